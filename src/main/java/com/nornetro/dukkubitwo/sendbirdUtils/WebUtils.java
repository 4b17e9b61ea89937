package com.nornetro.dukkubitwo.sendbirdUtils;

import android.os.AsyncTask;
import android.util.Patterns;

import com.nornetro.dukkubitwo.Utils.UrlPreviewInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Links in chat texts and their previews. */
public class WebUtils {

    /** The web links in a text, in order (a link without a scheme gets "http://"). */
    public static List<String> extractUrls(String input) {
        List<String> urls = new ArrayList<>();
        Matcher matcher = Patterns.WEB_URL.matcher(input);
        while (matcher.find()) {
            String url = matcher.group();
            if (!url.toLowerCase().startsWith("http://") && !url.toLowerCase().startsWith("https://")) {
                url = "http://" + url;
            }
            urls.add(url);
        }
        return urls;
    }

    /**
     * Fetches a page and reads its Open Graph tags (og:site_name, og:title, og:description,
     * og:image; the title tag when og:title is missing) into a preview. The result is null when the
     * page can't be read.
     */
    public static class UrlPreviewAsyncTask extends AsyncTask<String, Void, UrlPreviewInfo> {
        @Override
        protected UrlPreviewInfo doInBackground(String... params) {
            String url = params[0];
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                ByteArrayOutputStream page = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0 && page.size() < 512 * 1024) page.write(buffer, 0, n);
                }
                String html = new String(page.toByteArray(), StandardCharsets.UTF_8);
                String title = meta(html, "og:title");
                if (title.isEmpty()) {
                    Matcher m = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE).matcher(html);
                    if (m.find()) title = m.group(1).trim();
                }
                return new UrlPreviewInfo(url, meta(html, "og:site_name"), title, meta(html, "og:description"), meta(html, "og:image"));
            } catch (Exception e) {
                return null;
            }
        }

        private static String meta(String html, String property) {
            Matcher tag = Pattern.compile("<meta[^>]+property=[\"']" + Pattern.quote(property) + "[\"'][^>]*>", Pattern.CASE_INSENSITIVE).matcher(html);
            if (!tag.find()) return "";
            Matcher content = Pattern.compile("content=(?:\"([^\"]*)\"|'([^']*)')", Pattern.CASE_INSENSITIVE).matcher(tag.group());
            if (!content.find()) return "";
            return content.group(1) != null ? content.group(1) : content.group(2);
        }
    }
}
