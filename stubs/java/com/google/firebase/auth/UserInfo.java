/* Stand-in of Firebase Authentication's provider profile (see FirebaseAuth). */
package com.google.firebase.auth;

public interface UserInfo {

    String getUid();

    String getEmail();
}
