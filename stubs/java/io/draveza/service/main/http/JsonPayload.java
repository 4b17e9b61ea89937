/*
 * Stand-in of the Draveza SDK's request body (outside code): named values sent as one JSON object;
 * a file goes as its bytes in Base64.
 */
package io.draveza.service.main.http;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonPayload {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String name, String value) {
        values.put(name, value);
    }

    public void put(String name, File file) {
        values.put(name, file);
    }

    public String toJson() throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                json.put(e.getKey(), v instanceof File ? Base64.getEncoder().encodeToString(Files.readAllBytes(((File) v).toPath())) : v);
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        return json.toString();
    }
}
