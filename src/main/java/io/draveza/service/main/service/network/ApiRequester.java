/*
 * Maps numeric request types to endpoint URLs from an IDravezaAPI and sends requests through two
 * shared HTTP clients. getRequestUrl resolves the session open, close and scroll-screenshot URLs
 * and falls back to getUploadUrl for upload types. getClient picks a client on each send and sets
 * headers, retries and timeouts on it. Both clients are static, so these settings apply to every
 * later request through this class.
 */
package io.draveza.service.main.service.network;

import android.content.Context;
import android.text.TextUtils;

import io.draveza.service.main.Core;
import io.draveza.service.main.RecorderHook;
import io.draveza.service.main.http.HttpClient;
import io.draveza.service.main.http.HttpSender;
import io.draveza.service.main.http.JsonPayload;
import io.draveza.service.main.http.ResponseHandler;
import io.draveza.service.main.key.IDravezaAPI;
import io.draveza.service.main.key.TDCAPI;
import io.draveza.service.main.screen.Session;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class ApiRequester implements RecorderHook {

  private static HttpClient defaultClient = new HttpClient();
  /**
   * Keeps its own headers and settings, apart from defaultClient.
   */
  private static HttpClient closeClient = new HttpClient();

  /**
   * Only types 124, 125, 127 and 128 have upload URLs; any other type, such as 126, yields an
   * empty string.
   */
  private static String getUploadUrl(int type, IDravezaAPI api) {
    String result;
    switch (type) {
      case 124:
        result = api.getUploadScreenInfoUrl();
        break;
      case 125:
        result = api.getUploadScreenShotUrl();
        break;
      case 127:
        result = api.getUploadObjectScreenShotUrl();
        break;
      case 128:
        result = api.getUploadIconUrl();
        break;
      default:
        result = "";
        break;
    }
    return result;
  }

  /**
   * Example: type 122 maps to the close URL. Type 125 hits the default case and gets an empty
   * string, then the fallback returns the screenshot upload URL. An unmapped type such as 200 ends
   * as an empty string.
   */
  private static String getRequestUrl(int type, IDravezaAPI api, String sessionId) {
    String url;
    switch (type) {
      case 120:
        url = api.getSessionOpenUrl(Core.getInstance().getAppKey(), sessionId);
        break;
      case 121:
      case 122:
      case 123:
        url = api.getSessionCloseUrl(Core.getInstance().getAppKey(), sessionId);
        break;
      case 129:
        url = api.getUploadScrollScreenShotUrl(sessionId);
        break;
      default:
        url = "";
        break;
    }
    // types without a session url fall back to the upload urls
    if (TextUtils.isEmpty(url)) {
      url = getUploadUrl(type, api);
    }
    return url;
  }

  /**
   * Posts the JSON entity to the URL for this type; an unmapped type posts to an empty URL.
   */
  public static void send(int type, Context context, IDravezaAPI api, String sessionId, StringEntity entity,
                          ResponseHandler loopjHttpResponseHandler) {
    String url = getRequestUrl(type, api, sessionId);
    HttpSender client = getClient(type, api);
    client.post(context, url, (HttpEntity) entity, "application/json", loopjHttpResponseHandler);
  }

  /**
   * Resolves upload URLs only, so the session types 120 to 123 and 129 resolve to an empty URL
   * here.
   */
  public static void sendWithUrl(int type, Context context, IDravezaAPI api, StringEntity entity,
                                 ResponseHandler loopjHttpResponseHandler) {
    String url = getUploadUrl(type, api);
    HttpSender client = getClient(type, api);
    client.post(context, url, (HttpEntity) entity, "application/json", loopjHttpResponseHandler);
  }

  /**
   * Takes the API and session id from the session itself.
   */
  public static void sendData(int type, Session session, JsonPayload requestParams, ResponseHandler loopjHttpResponseHandler) {
    String url = getRequestUrl(type, session.getApi(), session.getSessionId());
    HttpSender client = getClient(type, session.getApi());
    client.post(url, requestParams, loopjHttpResponseHandler);
  }

  /**
   * Type -1 always selects defaultClient; this sends a GET to the URL the caller supplies.
   */
  public static void sendString(String requestUrl, Session session, ResponseHandler loopjHttpResponseHandler) {
    HttpSender client = getClient(-1, session.getApi());
    client.get(requestUrl, loopjHttpResponseHandler);
  }

  public static void sendString(String requestUrl, IDravezaAPI api, ResponseHandler loopjHttpResponseHandler) {
    HttpSender client = getClient(-1, api);
    client.get(requestUrl, loopjHttpResponseHandler);
  }

  private static HttpSender getClient(int type, IDravezaAPI api) {
    HttpSender client = null;
    try {
      // request type 122 uses its own client instance
      switch (type) {
        case 122:
          client = closeClient;
          break;
        default:
          client = defaultClient;
          break;
      }
      // The project-key header is added only when the API is a TDCAPI.
      if (api instanceof TDCAPI) {
        client.addHeader("TDCProjectKey", ((TDCAPI) api).getTDCProjectKey());
      }
      if (client != null) {
        // Sets the retry count to 0.
        client.setMaxRetriesAndTimeout(0, 2000);
        client.setTimeout(20000);
      }
      client.addHeader("Connection", "Keep-Alive");
    } catch (Exception e) {
    }
    return client;
  }
}
