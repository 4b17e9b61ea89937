/* Stand-in of the Draveza SDK's HTTP sender (outside code): the requests the SDK makes. */
package io.draveza.service.main.http;

import android.content.Context;

import org.apache.http.HttpEntity;

public interface HttpSender {
    void post(Context context, String url, HttpEntity entity, String contentType, ResponseHandler handler);
    void post(String url, JsonPayload payload, ResponseHandler handler);
    void get(String url, ResponseHandler handler);
    void addHeader(String name, String value);
    void setMaxRetriesAndTimeout(int retries, int timeout);
    void setTimeout(int timeout);
}
