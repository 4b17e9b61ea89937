/*
 * Stand-in of the Draveza SDK's HTTP client (outside code): plain HttpURLConnection requests, made
 * on the caller's thread (the SDK's worker), the result handed to the ResponseHandler.
 */
package io.draveza.service.main.http;

import android.content.Context;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpClient implements HttpSender {
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int timeout = 20000;

    @Override
    public void post(Context context, String url, HttpEntity entity, String contentType, ResponseHandler handler) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            entity.writeTo(body);
            request("POST", url, body.toByteArray(), contentType, handler);
        } catch (IOException e) {
            handler.onFailure(0, null, e);
        }
    }

    @Override
    public void post(String url, JsonPayload payload, ResponseHandler handler) {
        try {
            request("POST", url, payload.toJson().getBytes(StandardCharsets.UTF_8), "application/json", handler);
        } catch (IOException e) {
            handler.onFailure(0, null, e);
        }
    }

    @Override
    public void get(String url, ResponseHandler handler) {
        request("GET", url, null, null, handler);
    }

    private void request(String method, String url, byte[] body, String contentType, ResponseHandler handler) {
        int status = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            for (Map.Entry<String, String> h : headers.entrySet()) connection.setRequestProperty(h.getKey(), h.getValue());
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status < 300) handler.onSuccess(status, text);
            else handler.onFailure(status, text, null);
        } catch (IOException e) {
            handler.onFailure(status, null, e);
        }
    }

    @Override
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public void setMaxRetriesAndTimeout(int retries, int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
