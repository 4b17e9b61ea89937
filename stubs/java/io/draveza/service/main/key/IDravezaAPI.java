/* Stand-in of the Draveza SDK's API description (outside code): the key and the collector's URLs. */
package io.draveza.service.main.key;

public interface IDravezaAPI {
    String getAPIKey();
    String getSessionOpenUrl(String appKey, String sessionId);
    String getSessionCloseUrl(String appKey, String sessionId);
    String getUploadScreenInfoUrl();
    String getUploadScreenShotUrl();
    String getUploadObjectScreenShotUrl();
    String getUploadIconUrl();
    String getUploadScrollScreenShotUrl(String sessionId);
}
