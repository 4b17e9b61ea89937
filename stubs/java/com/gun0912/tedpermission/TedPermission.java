/*
 * Stand-in for TedPermission 2.x (a permission-request library; not served). check() hands the
 * request to the platform's permission state (Context.checkSelfPermission) and calls the listener:
 * granted when every permission asked for is granted, else denied with the ones that are not.
 * It shows no dialog of its own; the denied message is kept only.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private CharSequence deniedMessage;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedMessage(CharSequence deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            if (listener == null) throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
            }
            if (denied.isEmpty()) listener.onPermissionGranted();
            else listener.onPermissionDenied(denied);
        }
    }
}
