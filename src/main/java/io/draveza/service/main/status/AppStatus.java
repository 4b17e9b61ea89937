/*
 * Holds one app status record: a status code, a timestamp, and lists of allowed and blocked
 * version strings, all set through the constructor and read by AppStatusManager.
 */
package io.draveza.service.main.status;

import java.util.ArrayList;

import io.draveza.service.main.Core;

public class AppStatus {
    int status;
    long timestamp;
    /**
     * Built once when the class is first loaded, so Core's API key must be in place by then; a
     * later change of key does not alter this URL.
     */
    public static String statusUrl = "https://status.example/production/status/" + Core.getInstance().api.getAPIKey() + "/app";
    ArrayList<String> blockedVersions;
    ArrayList<String> allowedVersions;

    public AppStatus(int status,  long timestamp, ArrayList<String> allowedVersions, ArrayList<String> blockedVersions) {
        this.status = status;
        this.timestamp = timestamp;
        this.allowedVersions = allowedVersions;
        this.blockedVersions = blockedVersions;
    }

    public ArrayList<String> getBlockedVersions() {
        return blockedVersions;
    }

    public void setUpdated(boolean b) {
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<String> getAllowedVersions() {
        return allowedVersions;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
