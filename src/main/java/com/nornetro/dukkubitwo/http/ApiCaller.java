/*
 * Sends one HTTP GET or POST request to a base URL taken from string resources and returns the
 * response body as a UTF-8 string. Call setMethod first, because addParams branches on it: for
 * "get" each value becomes an encoded path segment on function, except the "build" key, which
 * turns earlier values into a listing filter; for "post" values collect into a JSON body.
 * getResponse then picks the URL, opens the connection, adds headers (the login uidx when present)
 * and reads the body. All request state lives in the instance and is never reset, so one instance
 * serves one request.
 */
package com.nornetro.dukkubitwo.http;

import android.text.TextUtils;
import android.util.Log;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

import org.json.JSONObject;

public class ApiCaller {

    /**
     * Set by the constructor; the overload used picks the base URL for this instance only.
     */
    private String API_SERVER = "";
    /**
     * Only the exact lowercase strings "get" and "post" match the switches in addParams and
     * getResponse; function is the path appended to API_SERVER and grows with each GET parameter.
     */
    private String method = "", function = "";
    private URL url;
    private JSONObject params = new JSONObject();
    private HttpURLConnection conn;
    /**
     * Holds every GET value as a string so the "build" key can read them back; every key read in
     * that branch must be added before "build".
     */
    HashMap<String, String> queryParams = new HashMap<String, String>();
    /**
     * Stays null until a "build" parameter arrives; once set, getResponse builds the houses filter
     * URL from it and ignores function.
     */
    private StringBuilder mStringBuilder;

    public ApiCaller() {
        API_SERVER = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address);
        Log.d("빌드타입 : ", "release==============");
    }

    /**
     * The areFactory value is never read, so passing false also selects the web address.
     */
    public ApiCaller(boolean areFactory) {
        API_SERVER = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address_web);
    }

    /**
     * A null value throws on toString, and a missing filter key makes get return null so equals
     * throws; either exception is caught and printed, leaving any filter half built.
     */
    public void addParams(String name, Object value) {
        try {
            switch (method) {
                case "get": {
                    queryParams.put(name, value.toString());
                    if (name.equals("build")) {
                        mStringBuilder = new StringBuilder();
                        // Bounds are inserted unencoded, e.g. sw_lat 37.1, ne_lat 37.2, sw_lng
                        // 127.0, ne_lng 127.1 give "latitude:37.1~37.2||longitude:127.0~127.1".
                        mStringBuilder.append("latitude:" + queryParams.get("sw_lat") + "~" + queryParams.get("ne_lat") + "||longitude:" + queryParams.get("sw_lng") + "~" + queryParams.get("ne_lng"));
                        // The clause is skipped only when both bounds equal "999"; deposit_from
                        // "0" with deposit_to "999" still adds "||checkDeposit:0~999".
                        if (!queryParams.get("deposit_from").equals("999") || !queryParams.get("deposit_to").equals("999")) {
                            mStringBuilder.append("||checkDeposit:" + queryParams.get("deposit_from") + "~" + queryParams.get("deposit_to"));
                        }
                        if (!queryParams.get("monthly_fee_from").equals("999") || !queryParams.get("monthly_fee_to").equals("999")) {
                            mStringBuilder.append("||checkMonth:" + queryParams.get("monthly_fee_from") + "~" + queryParams.get("monthly_fee_to"));
                        }
                        // Only the exact value "1" adds this clause; any other value leaves it
                        // out.
                        if (queryParams.get("isManagerFee").equals("1")) {
                            mStringBuilder.append("||isManagerFee;[\"add\"]");
                        }
                        // Empty strings skip the clause; other values are URL-encoded inside the
                        // brackets, so a space becomes "+" here, unlike in path segments.
                        if (!queryParams.get("building_type").equals("")) {
                            mStringBuilder.append("||buildingType;[" + URLEncoder.encode(queryParams.get("building_type"), "UTF-8") + "]");
                        }
                        if (!queryParams.get("contract_type").equals("")) {
                            mStringBuilder.append("||contractType;[" + URLEncoder.encode(queryParams.get("contract_type"), "UTF-8") + "]");
                        }
                        if (!queryParams.get("room_type").equals("")) {
                            mStringBuilder.append("||roomType;[" + URLEncoder.encode(queryParams.get("room_type"), "UTF-8") + "]");
                        }
                        if (!queryParams.get("room_size").equals("")) {
                            mStringBuilder.append("||realSize;[" + URLEncoder.encode(queryParams.get("room_size"), "UTF-8") + "]");
                        }
                        if (!queryParams.get("option").equals("")) {
                            mStringBuilder.append("||additional_options;[" + URLEncoder.encode(queryParams.get("option"), "UTF-8") + "]");
                        }
                        if (!queryParams.get("floor").equals("")) {
                            mStringBuilder.append("||roomCount_etc;[" + URLEncoder.encode(queryParams.get("floor"), "UTF-8") + "]");
                        }
                        // These start with "&", so once appended after "houses?filter=" they
                        // become separate query parameters; pageIndex comes from page_id.
                        mStringBuilder.append("&pageSize=20");
                        mStringBuilder.append("&pageIndex=" + queryParams.get("page_id"));
                        mStringBuilder.append("&safetyFirst=true");
                    } else {
                        // Each value is appended as a path segment, e.g. function "rooms" plus
                        // value 5 gives "rooms/5".
                        function += "/" + URLEncoder.encode(new String(value.toString()), "UTF-8");
                        // URLEncoder writes spaces as "+" and a literal "+" as "%2B", so this
                        // replace only turns spaces into "%20", e.g. "a b" becomes "a%20b".
                        function = function.replace("+", "%20");
                    }
                }
                break;
                case "post": {
                    // Values collect in one JSON object sent as the body; adding the same name
                    // twice keeps the last value.
                    params.put(name, value);
                    MDEBUG.d("apicall addParams : " + params);
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On any exception the stack trace is printed and whatever bytes were read so far, often none,
     * are returned as the string.
     */
    public String getResponse() {
        String url_api = (mStringBuilder == null) ? API_SERVER + function : API_SERVER + "houses?filter=" + mStringBuilder;
        StringBuffer messageBuffer = new StringBuffer();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            switch (method) {
                case "get": {
                    // Drops one trailing slash, e.g. a base ending in "/" with an empty function
                    // loses that final "/".
                    if (url_api.endsWith("/") == true) {
                        url_api = url_api.substring(0, url_api.length() - 1);
                    }

                    url = new URL(url_api);
                    MDEBUG.d("apicall get url : " + url);
                    String protocol = url.getProtocol();
                    if (protocol.toLowerCase().equals("https")) {
                        // Installs a fresh default TLS socket factory before every HTTPS
                        // connection; the hostname check delegates to the platform default.
                        initSslContext();
                        HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                        https.setHostnameVerifier(hostnameVerifier);
                        conn = https;
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }

                    // A redirect response is read as the result instead of being followed.
                    conn.setInstanceFollowRedirects(false);
                    conn.setRequestMethod("GET");
                    conn.setDoInput(true);
                    // Only the connect timeout is set, at 5000 ms.
                    conn.setConnectTimeout(5000);
                    conn.setRequestProperty("from-app", "true");

                    // The uidx header is sent only when the logged-in uidx is non-empty.
                    if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                        conn.setRequestProperty("X-peterpanz-uidx", NornetroApplication.loginData.getUidx());
                    }

                }
                break;
                case "post": {
                    url = new URL(url_api);
                    MDEBUG.d("ApiCaller post url : " + url);
                    String protocol = url.getProtocol();
                    if (protocol.toLowerCase().equals("https")) {
                        initSslContext();
                        HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
                        https.setHostnameVerifier(hostnameVerifier);
                        conn = https;
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }

                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(5000);
                    conn.setRequestProperty("content-type", "application/json");
                    conn.setRequestProperty("from-app", "true");
                    if (!TextUtils.isEmpty(NornetroApplication.loginData.getUidx())) {
                        conn.setRequestProperty("X-peterpanz-uidx", NornetroApplication.loginData.getUidx());
                    }
                    MDEBUG.d("=========================" + params);
                    // Writing the JSON text of params is what sends the request body before the
                    // response is read.
                    OutputStream os = conn.getOutputStream();
                    os.write(params.toString().getBytes());
                    os.flush();
                    os.close();

                }
                break;

            }

            // HttpURLConnection throws here for error statuses of 400 and above, so those end in
            // the catch and an empty result.
            BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
            DataInputStream in = new DataInputStream(bis);

            // getContentLength returns -1 when the length is unknown; then the stream is read
            // until it ends.
            long size = conn.getContentLength();

            if (size == -1) {
                int ch;
                while ((ch = in.read()) != -1)
                    bytes.write(ch);
            } else {
                // With a known length exactly size reads are made; reads past an early end return
                // -1 and are skipped.
                for (int i = 0; i < size; i++) {
                    int ch = in.read();
                    if (ch != -1)
                        bytes.write(ch);
                }
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            conn.disconnect();
        }
        messageBuffer.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));

        MDEBUG.d("messagebuffer.toString() : " + messageBuffer.toString());

        return messageBuffer.toString();
    }

    /**
     * Delegates every check to the platform's default hostname verifier.
     */
    final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Replaces the process-wide default socket factory used by every later HttpsURLConnection; if
     * setup throws, the trace is printed and the previous default stays.
     */
    private static void initSslContext() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Uses the platform's default trust managers to validate server certificates.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole path, so calling it after GET addParams discards the segments they
     * appended.
     */
    public void setFunction(String function) {
        this.function = function;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
