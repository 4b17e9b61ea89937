/* Stand-in of Firebase Authentication's sign-in result (see FirebaseAuth). */
package com.google.firebase.auth;

public interface AuthResult {

    Object getCredential();
}
