/*
 * Builds multipart/form-data POST requests by hand and sends them to the server address from the
 * app's resources with the path set by setFunction, returning the response body as one string, or
 * fail on any exception. A caller creates an instance with hidx and optionally a list of image
 * URIs, adds text fields with addParams and file lists with setImages, sets the path, then calls
 * one of the three upload methods. Each upload writes hidx first, then its own fixed set of fields
 * read from params, then images or files, then the closing delimiter, and reads the whole reply.
 * The instance fields params, images, multi_uris, function, conn and url are shared by all three
 * methods, and the static server address is reset by every constructor. Each upload does blocking
 * network and file I/O on the calling thread.
 */
package com.nornetro.dukkubitwo.http;

import android.net.Uri;
import android.util.Log;

import com.nornetro.dukkubitwo.NornetroApplication;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONObject;

/**
 * Holds one request's inputs; the upload methods all read the same params and images, and each
 * call opens its own new connection, so one instance can send more than one request from the same
 * data.
 */
public class ImageUploader {
    /**
     * Boundary for uploadContract and uploadNaverFiles; the same string goes in the Content-Type
     * header and before every part, and it must not occur inside any field value or file bytes, or
     * the server would split the body there.
     */
    private final static String BOUNDARY_FA = "__@@_Nornetro_2.0_@@__";
    /**
     * Boundary used only by uploadImage; its header and body delimiters both use this constant, so
     * they match.
     */
    private final static String BOUNDARY = "__==@@_Dukkubi_2.0_@@==__";

    /**
     * Static, so every instance shares it, and each constructor overwrites it with the
     * server_address string resource. URLs are built by plain concatenation of this value and
     * function, so one of the two has to supply the slash between host and path.
     */
    private static String API_SERVER = "";

    /**
     * Replaced by each upload call with a fresh connection and disconnected at the end of that
     * call; two uploads running at once on one instance would both write this field.
     */
    private HttpURLConnection conn;
    private URL url;

    /**
     * Read at the start of each upload, so setFunction must be called before it to reach a
     * specific path.
     */
    private String function;
    /**
     * Sent as the first part, hidx, of every request. It is written with writeBytes, which keeps
     * only the low byte of each char, so it should hold ASCII only.
     */
    private String hidx;
    /**
     * Text fields for uploadContract and uploadNaverFiles. Each reads a fixed list of keys with
     * getString, which throws when a key is absent, and the catch turns that into the result fail,
     * so every key a method reads has to be added first.
     */
    private JSONObject params;
    private ArrayList<Uri> images;
    /**
     * File lists keyed by part name, used only by uploadNaverFiles; null until setImages first
     * stores a list, and that method sends no file parts while it stays null.
     */
    private HashMap<String,ArrayList<Uri>> multi_uris;

    /**
     * This constructor leaves the image list empty, so uploadImage and uploadContract send no
     * image parts unless the two-argument constructor is used.
     */
    public ImageUploader(String hidx) {
        this.function = "";
        this.hidx = hidx;
        this.params = new JSONObject();
        this.images = new ArrayList<>();

        this.images.addAll(images);

        // Reads the server address through the application's global context and stores it in the
        // static field, which changes it for every instance.
        API_SERVER = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address);
    }

    /**
     * Copies the given URIs into a new list, so later adds or removes on the caller's list don't
     * reach this uploader, though the Uri objects themselves are shared. A null list makes addAll
     * throw.
     */
    public ImageUploader(String hidx, ArrayList<Uri> uris) {
        this.function = "";
        this.hidx = hidx;
        this.params = new JSONObject();
        this.images = new ArrayList<>();

        this.images.addAll(uris);

        API_SERVER = NornetroApplication.getGlobalApplicationContext().getResources().getString(R.string.server_address);
    }

    /**
     * Stores one text field under key; a later call with the same key replaces the value. Any
     * exception from put is printed and ignored, which leaves the key absent, so the upload that
     * reads it later returns fail.
     */
    public <T> void addParams(String key, T value) {
        try {
            params.put(key, value);

            // only the key is logged, values may hold tokens
            MDEBUG.d("params key : " + key);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a MIME type by substring, not by suffix, testing jpg, png, bmp, jpeg, pdf in that
     * order, so the first hit wins: a.png.jpg gives image/jpg. Only all-lowercase or all-uppercase
     * extensions match, and for pdf only lowercase. With no match it returns null, and the upload
     * methods then write the text null after Content-Type.
     */
    public String getImageType(String filePath){
        String type = null;
        if(filePath.contains(".jpg") || filePath.contains(".JPG")){
            type = "image/jpg";
        }
        else if(filePath.contains(".png") || filePath.contains(".PNG")){
            type = "image/png";
        }
        else if(filePath.contains(".bmp") || filePath.contains(".BMP")){
            type = "image/bmp";
        }
        else if(filePath.contains(".jpeg") || filePath.contains(".JPEG")){
            type = "image/jpeg";
        }
        else if(filePath.contains(".pdf")){
            type = "application/pdf";
        }

        return type;
    }

    /**
     * Only stores the path; it is read when an upload method starts.
     */
    public void setFunction(String functionURL) {
        function = functionURL;
    }

    /**
     * Stores the list itself, not a copy, so changes the caller makes later show up in the next
     * uploadNaverFiles call. A second call with the same key replaces the first list, and a null
     * list returns early without removing an earlier one. A list is only sent when its key is
     * passed to uploadNaverFiles.
     */
    public void setImages(String key, ArrayList<Uri> mul_arr) {
        if(mul_arr == null) {
            return;
        }

        if(multi_uris == null) {
            multi_uris = new HashMap<>();
        }

        MDEBUG.d("setImages key : " + key);
        MDEBUG.d("setImages arr : " + mul_arr.size());

        multi_uris.put(key, mul_arr);
    }

    /**
     * Sends hidx, then the key, uidx and anum fields from params, then every entry of images, and
     * returns the joined response lines or fail. Remote entries go as image[i] text parts, while
     * local files all share the part name cfname and are told apart by filename: the file at index
     * 2 named photo.jpg gets filename 02photo.jpg.
     */
    public String uploadContract() {
        String functionURL = API_SERVER + function;
        String return_str;

        MDEBUG.d("uploadContract function : " + function);

        try {
            url = new URL(functionURL);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Cache-Control", "no-cache");
            // Because compression is asked for here, the reply may come gzip or deflate encoded,
            // and the code after the request unwraps it by the Content-Encoding header.
            conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
            conn.setRequestProperty("Accept", "*/*");
            // The boundary in this header must be the same constant the body writes below, or the
            // server cannot find the parts.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY_FA);
            conn.setRequestProperty("from-app", "true");
            // Only the connect timeout is set here; reading the reply waits as long as the
            // connection's default read timeout allows.
            conn.setConnectTimeout(60000);
            // Headers have to be set before connect; the connection refuses changes to them
            // afterwards.
            conn.connect();

            // No fixed-length or chunked streaming mode is set, so HttpURLConnection holds the
            // request body in memory and sends it when the reply is requested; the flush calls
            // below don't each put bytes on the network.
            DataOutputStream request = new DataOutputStream(conn.getOutputStream());

            // Each part is the delimiter line, its headers, a blank line, the value, then CRLF;
            // the next delimiter follows right after that CRLF.
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"hidx\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.writeBytes(hidx);
            request.writeBytes("\r\n");
            request.flush();

            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"key\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            // Field values are written through getBytes in the platform charset rather than
            // writeBytes, so non-ASCII text keeps all its bytes. If key was never added, getString
            // throws and the call returns fail.
            request.write(params.getString("key").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"uidx\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("uidx").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"anum\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("anum").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            String temp_str;
            // Part numbers follow positions in images, not a count of remote entries: a URL at 0
            // and a file at 1 give image[0] and a cfname part whose filename starts with 01.
            for(int i=0; i<images.size(); i++) {
                temp_str = images.get(i).toString();

                if(temp_str.startsWith("http://") || temp_str.startsWith("https://")){
                    // remote images are sent as their URL
                    request.writeBytes("--" + BOUNDARY_FA + "\r\n");
                    request.writeBytes("Content-Disposition: form-data; name=\"image[" + Integer.toString(i) + "]\"\r\n");
                    request.writeBytes("Content-Type: text/plain\r\n");
                    request.writeBytes("\r\n");
                    request.writeBytes(images.get(i).toString());
                    request.writeBytes("\r\n");
                    request.flush();
                } else {
                    File file = new File(images.get(i).getPath());
                    RandomAccessFile inputStream = new RandomAccessFile(file, "r");
                    byte[] buf;
                    try {
                        // The whole file is read into one array sized from its length before
                        // anything is written, so each file must fit in memory.
                        buf = new byte[(int) inputStream.length()];
                        inputStream.readFully(buf);
                    } finally {
                        inputStream.close();
                    }
                    request.writeBytes("--" + BOUNDARY_FA + "\r\n");
                    // The filename is the index padded to two digits and joined to the file name
                    // with no separator: index 5 and scan.png give 05scan.png, while index 12
                    // gives 12scan.png since the width is only a minimum.
                    request.writeBytes("Content-Disposition: form-data; name=\"cfname\"; filename=" + '\"' + (String.format("%02d", i)) + file.getName() + '\"' + "\r\n");
                    request.writeBytes("Content-Type: " + getImageType(file.getName()) + "\r\n");
                    request.writeBytes("\r\n");
                    request.write(buf);
                    request.writeBytes("\r\n");
                    request.flush();
                    inputStream.close();
                }
            }

            // The two trailing dashes mark the end of the multipart body.
            request.writeBytes("--" + BOUNDARY_FA + "--\r\n");
            request.flush();

            // Closing the stream finishes the request body before the reply is read.
            request.close();

            // read the response from the server
            InputStream responseStream = conn.getInputStream();
            // A gzip or deflate header picks the matching decoder; any other value, or no header,
            // leaves the stream as it is.
            if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                responseStream = new GZIPInputStream(responseStream);
            } else if ("deflate".equalsIgnoreCase(conn.getContentEncoding())) {
                responseStream = new InflaterInputStream(responseStream);
            }
            // The reply is decoded as UTF-8 whatever charset the server names.
            BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream,"UTF-8"));

            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line breaks, so a reply of the lines {"a": and 1} comes back as
            // {"a":1}.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            conn.disconnect();

            return_str = builder.toString();

        } catch (Exception e) {
            // Every failure ends here with the same result: a missing params key, an unreadable
            // file, a bad URL, or an HTTP error status that makes getInputStream throw. Callers
            // only see the string fail, the same text a server reply of fail would give.
            Log.e("parse error", e.toString());
            // conn is a field, so if building the URL fails it still holds the connection from an
            // earlier call, or null before the first one.
            if (conn != null) {
                conn.disconnect();
            }
            return_str = "fail";
        }

        return return_str;
    }


    /**
     * Sends hidx and then every entry of images as image[i] parts, remote ones as URL text and
     * local ones as files. It reads no params, so addParams has no effect on this request. It uses
     * BOUNDARY, sets no Accept-Encoding header, and is the only method with a read timeout.
     */
    public String uploadImage() {
        String functionURL = API_SERVER + function;
        String return_str;

        MDEBUG.d("처음 uploadImage functionURL : " + functionURL);
        MDEBUG.d("처음 uploadImage function : " + function);

        try {
            url = new URL(functionURL);
            MDEBUG.d("두번째 uploadImage url : " + url);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            conn.setRequestProperty("from-app", "true");
            conn.setConnectTimeout(60000);
            // With this read timeout, a server that sends nothing for 60 seconds makes the read
            // throw, and the call returns fail.
            conn.setReadTimeout(60000);
            conn.connect();

            // These logs only read header values back after connect; they don't change the
            // request.
            MDEBUG.d("uploadImage getRequestMethod : " + conn.getRequestMethod());
            MDEBUG.d("uploadImage Connection : " + conn.getRequestProperty("Connection"));
            MDEBUG.d("uploadImage Control : " + conn.getRequestProperty("Control"));
            MDEBUG.d("uploadImage Encoding : " + conn.getRequestProperty("Accept-Encoding"));
            MDEBUG.d("uploadImage Accept : " + conn.getRequestProperty("Accept"));
            MDEBUG.d("uploadImage Content : " + conn.getRequestProperty("Content-Type"));
            MDEBUG.d("uploadImage from : " + conn.getRequestProperty("from-app"));
            MDEBUG.d("uploadImage url : " + url.toString());

            DataOutputStream request = new DataOutputStream(conn.getOutputStream());

            request.writeBytes("--" + BOUNDARY + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"hidx\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.writeBytes(hidx);
            request.writeBytes("\r\n");
            request.flush();

            MDEBUG.d("uploadImage out : " + request.toString());
            MDEBUG.d("uploadImage out : " + hidx);

            String temp_str;
            for(int i=0; i<images.size(); i++) {
                temp_str = images.get(i).toString();
                MDEBUG.d("uploadImage images : " + images);
                if(temp_str.startsWith("http://") || temp_str.startsWith("https://")){
                    // remote images are sent as their URL
                    request.writeBytes("--" + BOUNDARY + "\r\n");
                    request.writeBytes("Content-Disposition: form-data; name=\"image[" + Integer.toString(i) + "]\"\r\n");
                    request.writeBytes("Content-Type: text/plain\r\n");
                    request.writeBytes("\r\n");
                    request.writeBytes(images.get(i).toString());
                    request.writeBytes("\r\n");
                    request.flush();
                    MDEBUG.d("uploadImage for in out : " + request.toString());
                } else {
                    File file = new File(images.get(i).getPath());
                    RandomAccessFile inputStream = new RandomAccessFile(file, "r");
                    byte[] buf;
                    try {
                        buf = new byte[(int) inputStream.length()];
                        inputStream.readFully(buf);
                    } finally {
                        inputStream.close();
                    }
                    request.writeBytes("--" + BOUNDARY + "\r\n");
                    // Local files here use the same image[i] name as remote entries, so the server
                    // gets one indexed series: a URL at 0 and a file a.png at 1 give image[0] as
                    // text and image[1] with filename 01a.png.
                    request.writeBytes("Content-Disposition: form-data; name=\"image[" + Integer.toString(i) + "]\";filename="+'\"' + (String.format("%02d", i)) + file.getName() + '\"'+"\r\n");
                    request.writeBytes("Content-Type: " + getImageType(file.getName()) + "\r\n");
                    request.writeBytes("\r\n");
                    request.write(buf);
                    request.writeBytes("\r\n");
                    request.flush();
                    inputStream.close();
                }
            }

            // The closing delimiter uses BOUNDARY, matching this request's Content-Type header.
            request.writeBytes("--" + BOUNDARY + "--\r\n");
            request.flush();

            request.close();

            // read the response from the server
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

            // The reply is read as UTF-8 just as the connection delivers it, with line breaks
            // dropped as in uploadContract.
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            conn.disconnect();

            return_str = builder.toString();

        } catch (Exception e) {
            Log.e("parse error", e.toString());
            if (conn != null) {
                conn.disconnect();
            }
            // Any exception gives fail, as in the other upload methods.
            return_str = "fail";
        }

        return return_str;
    }


    /**
     * Sends hidx, a fixed run of text fields read from params, two conditional fields, then for
     * each of keys in order the files setImages stored under it. Every field written without a
     * condition must be in params, or the call returns fail. withoutFee-discount__select is read
     * only when zero is 1, and recommend_version only when the logged-in user's type is user. keys
     * only selects file lists; it adds no text fields.
     */
    public String uploadNaverFiles(String... keys) {
        String functionURL = API_SERVER + function;
        String return_str;
        MDEBUG.d("function : " + function);
        try {
            url = new URL(functionURL);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Accept", "*/*");
            // Uses BOUNDARY_FA like uploadContract, but sets no Accept-Encoding header, and the
            // reply is read as plain UTF-8.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY_FA);
            conn.setRequestProperty("from-app", "true");
            conn.setConnectTimeout(60000);
            conn.connect();

            DataOutputStream request = new DataOutputStream(conn.getOutputStream());

            // hidx 추가
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"hidx\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.writeBytes(hidx);
            request.writeBytes("\r\n");
            request.flush();

            // uidx
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"uidx\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            // From here to cNaverId the part order in the body follows these blocks, and each
            // getString call also checks that the key exists: a missing key stops the upload with
            // fail.
            request.write(params.getString("uidx").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // product_type
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"product_type\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("product_type").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // verification_type
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"verification_type\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("verification_type").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // owner_name
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"owner_name\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("owner_name").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // ownerType
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"ownerType\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("ownerType").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // ownerPersonType
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"ownerPersonType\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("ownerPersonType").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // owner_relation
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"owner_relation\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("owner_relation").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // owner_telecom
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"owner_telecom\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("owner_telecom").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // owner_phone
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"owner_phone\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("owner_phone").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // seller_name
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"seller_name\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("seller_name").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // seller_phone
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"seller_phone\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("seller_phone").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // owner_sex
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"owner_sex\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("owner_sex").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // zero
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"zero\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("zero").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // The test is exact text equality, so only the string 1 adds the extra part; then
            // withoutFee-discount__select must also be in params.
            if (params.getString("zero").equals("1")){
                // withoutFee-discount__select, only sent when zero is "1"
                request.writeBytes("--" + BOUNDARY_FA + "\r\n");
                request.writeBytes("Content-Disposition: form-data; name=\"withoutFee-discount__select\"\r\n");
                request.writeBytes("Content-Type: text/plain\r\n");
                request.writeBytes("\r\n");
                request.write(params.getString("withoutFee-discount__select").getBytes());
                request.writeBytes("\r\n");
                request.flush();
            }

            // exps
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"exps\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("exps").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //client_name
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"client_name\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("client_name").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //office_phone
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"office_phone\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("office_phone").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //client_phone
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"client_phone\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("client_phone").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //추천인 관련
            //추천인 구분
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"recommend_owner_type\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("recommend_owner_type").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //추천인 이름
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"recommend_owner_name\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("recommend_owner_name").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //추천인 연락처
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"recommend_owner_phone\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("recommend_owner_phone").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //speed_house
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"speed_house\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("speed_house").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //recommend_house
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"recommend_house\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("recommend_house").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //smart_contract
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"smart_contract\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("smart_contract").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //ec_owner_name
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"ec_owner_name\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("ec_owner_name").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //ec_owner_phone
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"ec_owner_phone\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("ec_owner_phone").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //ec_send_alim
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"ec_send_alim\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("ec_send_alim").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // && stops after a false first test, so recommend_version is read, and must exist,
            // only when the user type is user; for that user the part is sent only when its value
            // is exactly 2. loginData is read at send time, not when params were added.
            if (NornetroApplication.loginData.getUser_type().equals("user") && params.getString("recommend_version").equals("2")){
                //recommend_version: 일반회원이고 추천인 버전이 2일 경우
                request.writeBytes("--" + BOUNDARY_FA + "\r\n");
                request.writeBytes("Content-Disposition: form-data; name=\"recommend_version\"\r\n");
                request.writeBytes("Content-Type: text/plain\r\n");
                request.writeBytes("\r\n");
                request.write(params.getString("recommend_version").getBytes());
                request.writeBytes("\r\n");
                request.flush();
            }
            //naver_accesstoken
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"naver_accesstoken\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("naver_accesstoken").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //naver_refreshtoken
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"naver_refreshtoken\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("naver_refreshtoken").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //naver_id
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"naver_id\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("naver_id").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            //cNaverId
            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
            request.writeBytes("Content-Disposition: form-data; name=\"cNaverId\"\r\n");
            request.writeBytes("Content-Type: text/plain\r\n");
            request.writeBytes("\r\n");
            request.write(params.getString("cNaverId").getBytes());
            request.writeBytes("\r\n");
            request.flush();

            // If setImages was never called, no file parts are sent even when keys are given.
            if(multi_uris != null) {
                File file;

                byte[] buf;
                RandomAccessFile inputStream;

                // Every given key is read, and the keys' order sets the part order. For example,
                // keys ("a","b") with only "b" set sends b[0] and b[1]. A list set under a key
                // that is not given is not sent.
                for(int i=0; i<keys.length; i++) {
                    // The list is looked up again on each use. Since setImages keeps the caller's
                    // list, it is sent as it is at this moment, not as it was when stored.
                    if(multi_uris.get(keys[i]) != null) {
                        for(int j=0; j<multi_uris.get(keys[i]).size(); j++) {
                            MDEBUG.d("ImageUploader multi_uris path : " + multi_uris.get(keys[i]).get(j).getPath());
                            // As in the other methods, the Uri path must name a readable local
                            // file. An http URL here is not sent as text: its path, such as
                            // /a.jpg, is opened as a local file, which normally fails the whole
                            // call.
                            file = new File(multi_uris.get(keys[i]).get(j).getPath());
                            inputStream = new RandomAccessFile(file, "r");
                            try {
                                buf = new byte[(int) inputStream.length()];
                                inputStream.readFully(buf);
                            } finally {
                                inputStream.close();
                            }

                            request.writeBytes("--" + BOUNDARY_FA + "\r\n");
                            // 형식: key[0..N]
                            request.writeBytes("Content-Disposition: form-data; name=\""+keys[i] +"[" + j + "]\"; filename=" + '\"' + (String.format("%02d", j)) + file.getName() + '\"' + "\r\n");
                            request.writeBytes("Content-Type: " + getImageType(file.getName()) + "\r\n");
                            request.writeBytes("\r\n");
                            request.write(buf);
                            request.writeBytes("\r\n");
                            request.flush();
                            inputStream.close();
                        }
                    }
                }
            }

            // The closing delimiter comes after all fields and files and ends the body.
            request.writeBytes("--" + BOUNDARY_FA + "--\r\n");
            request.flush();

            request.close();

            // read the response from the server
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));

            // Reply lines are joined without breaks, as in the other upload methods.
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            conn.disconnect();

            return_str = builder.toString();

        } catch (Exception e) {
            // Any failure here, from a missing field to an unreadable file or an error status,
            // ends in the same fail result.
            Log.e("parse error", e.toString());
            if (conn != null) {
                // As in the other methods, this may disconnect an earlier call's connection if
                // building the URL failed before a new one was opened.
                conn.disconnect();
            }
            return_str = "fail";
        }

        return return_str;
    }

}
