/* Stand-in of Firebase Authentication's signed-in user (see FirebaseAuth). */
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {

    public abstract List<? extends UserInfo> getProviderData();

    public abstract String getDisplayName();
}
