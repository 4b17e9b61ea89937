/*
 * Stand-in for TedPermission 2.x (a permission-request library; not served): the listener that
 * check() calls with the outcome.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
