package com.nornetro.dukkubitwo.sendbirdUtils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * Files of the chat: what a picked file is (its local path, MIME type and size, for sending), and
 * the text caches of the chat screens.
 */
public class FileUtils {

    /**
     * The local "path", "mime" type and "size" (an Integer) of a file given by a file:// or
     * content:// Uri; a content item with no file path of its own is copied into the cache first.
     * Null when the Uri can't be read.
     */
    public static Hashtable<String, Object> getFileInfo(Context context, Uri uri) {
        if (uri == null) return null;
        try {
            String path = null;
            String name = null;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                        if (data >= 0) path = cursor.getString(data);
                        int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        if (display >= 0) name = cursor.getString(display);
                    }
                }
                if (path == null || !new File(path).isFile()) {
                    String safeName = name != null ? new File(name).getName() : "";
                    if (safeName.isEmpty() || safeName.equals(".") || safeName.equals("..")) {
                        safeName = "file_" + System.currentTimeMillis();
                    }
                    File dir = new File(context.getCacheDir(), "picked_" + System.nanoTime());
                    if (!dir.mkdir()) throw new IOException("cannot create " + dir);
                    File copy = new File(dir, safeName);
                    try (InputStream in = context.getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(copy)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    }
                    path = copy.getPath();
                }
            }
            File file = new File(path);
            if (!file.isFile()) return null;

            String mime = context.getContentResolver().getType(uri);
            if (mime == null) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
            if (mime == null) mime = "application/octet-stream";

            Hashtable<String, Object> info = new Hashtable<>();
            info.put("path", path);
            info.put("mime", mime);
            info.put("size", (int) file.length());
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    public static String loadFromFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }

    public static void saveToFile(File file, String data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void deleteFile(File file) {
        if (file.exists()) file.delete();
    }
}
