package com.velmemex.ehome;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The phone's pictures, as the media store lists them to the photo picker. */
public class Pictures extends ContentProvider {
    private static String[] paths;

    /** The media store lists these files (newest first) from now on in this test. */
    public static void offer(String... files) {
        paths = files;
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String path : paths) cursor.addRow(new Object[]{path});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
