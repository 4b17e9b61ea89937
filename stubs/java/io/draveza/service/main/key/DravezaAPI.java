/*
 * Stand-in of the Draveza SDK's API key (outside code): the app's key and the collector's URLs,
 * under the address that Core.host holds (a setting: the backend replacement here).
 */
package io.draveza.service.main.key;

import io.draveza.service.main.Core;

import java.io.Serializable;

public class DravezaAPI implements IDravezaAPI, Serializable {
    private final String apiKey;

    public DravezaAPI(String apiKey) {
        this.apiKey = apiKey;
    }

    private static String url(String path) {
        return Core.getInstance().host + path;
    }

    @Override public String getAPIKey() { return apiKey; }
    @Override public String getSessionOpenUrl(String appKey, String sessionId) { return url("apps/" + appKey + "/sessions/" + sessionId + "/open"); }
    @Override public String getSessionCloseUrl(String appKey, String sessionId) { return url("apps/" + appKey + "/sessions/" + sessionId + "/close"); }
    @Override public String getUploadScreenInfoUrl() { return url("upload/screen"); }
    @Override public String getUploadScreenShotUrl() { return url("upload/screenshot"); }
    @Override public String getUploadObjectScreenShotUrl() { return url("upload/object"); }
    @Override public String getUploadIconUrl() { return url("upload/icon"); }
    @Override public String getUploadScrollScreenShotUrl(String sessionId) { return url("sessions/" + sessionId + "/scroll"); }
}
