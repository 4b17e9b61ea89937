/* Stand-in of TedPermission 2.x's PermissionListener (TedPermission 2.x isn't served). */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
