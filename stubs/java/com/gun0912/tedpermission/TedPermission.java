/*
 * Stand-in of TedPermission 2.x (not served). It checks the asked permissions against what the app
 * holds and tells the listener: granted when all are held, else denied with the missing ones. It
 * shows no system prompt (no device here to answer one).
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class TedPermission {
    private final Context context;
    private PermissionListener listener;
    private String[] permissions = new String[0];
    private CharSequence deniedMessage;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public TedPermission setDeniedMessage(CharSequence message) {
        this.deniedMessage = message;
        return this;
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void check() {
        ArrayList<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (listener == null) return;
        if (denied.isEmpty()) listener.onPermissionGranted();
        else listener.onPermissionDenied(denied);
    }
}
