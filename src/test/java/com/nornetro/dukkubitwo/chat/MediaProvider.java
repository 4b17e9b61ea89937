package com.nornetro.dukkubitwo.chat;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The device's picture store for tests: pictures kept as files in one folder, as MediaStore would. */
public class MediaProvider extends ContentProvider {
    private final Map<Long, File> files = new TreeMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private File file(Uri uri) {
        File folder = new File(getContext().getCacheDir(), "Camera");
        folder.mkdirs();
        return files.computeIfAbsent(ContentUris.parseId(uri), id -> new File(folder, "media" + id + ".jpg"));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID});
        List<Long> ids = new ArrayList<>();
        try {
            ids.add(ContentUris.parseId(uri));
        } catch (NumberFormatException allPictures) {
            ids.addAll(files.keySet());
        }
        String[] columns = projection != null ? projection : cursor.getColumnNames();
        MatrixCursor projected = new MatrixCursor(columns);
        for (long id : ids) {
            File f = file(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
            List<Object> all = java.util.Arrays.asList(id, f.getPath(), f.getName(), f.length(), "Camera", 1);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = cursor.getColumnIndex(columns[i]) < 0 ? null : all.get(cursor.getColumnIndex(columns[i]));
            projected.addRow(row);
        }
        return projected;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(uri, files.size() + 1);
        file(item);
        return item;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }
}

