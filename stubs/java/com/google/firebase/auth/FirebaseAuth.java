/* Stand-in of Firebase Auth (not served; sign-in isn't rebuilt): nobody is signed in. */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
