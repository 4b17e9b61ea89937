/*
 * Stand-in of Firebase Installations' facade. The served library asks Google's installation
 * service for its token, which can't be had here (push isn't rebuilt): the token is made once per
 * process on this device, as the Messaging stand-in makes its own. Results come as completed Tasks
 * (play-services-tasks is served).
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations instance = new FirebaseInstallations();
    private final InstallationTokenResult token = new InstallationTokenResult(UUID.randomUUID().toString().replace("-", ""));

    public static FirebaseInstallations getInstance() {
        return instance;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forResult(token);
    }
}
