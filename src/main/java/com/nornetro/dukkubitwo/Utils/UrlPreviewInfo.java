package com.nornetro.dukkubitwo.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/** The preview of a link sent in a chat; it travels as the message's data, in JSON. */
public class UrlPreviewInfo {
    private final String url;
    private final String siteName;
    private final String title;
    private final String description;
    private final String imageUrl;

    public UrlPreviewInfo(String url, String siteName, String title, String description, String imageUrl) {
        this.url = url;
        this.siteName = siteName;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public UrlPreviewInfo(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        url = json.getString("url");
        siteName = json.optString("site_name");
        title = json.optString("title");
        description = json.optString("description");
        imageUrl = json.optString("image");
    }

    public String toJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("url", url);
        json.put("site_name", siteName);
        json.put("title", title);
        json.put("description", description);
        json.put("image", imageUrl);
        return json.toString();
    }

    public String getUrl() {
        return url;
    }
}
