/*
 * Stand-in of Firebase Authentication (not served; a sign-in service is not rebuilt here). No
 * provider can sign in on this host: a provider sign-in fails, there is never a pending result,
 * and no user is signed in after signOut().
 */
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(
                new Exception("sign-in with " + provider.getProviderId() + " is not available here"));
    }

    public void signOut() {
        currentUser = null;
    }
}
