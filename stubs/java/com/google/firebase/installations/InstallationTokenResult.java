/*
 * Stand-in of Firebase Installations' token result (see FirebaseInstallations): the token the
 * installation holds on this device.
 */
package com.google.firebase.installations;

public class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
