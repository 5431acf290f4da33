/*
 * Searches external storage through the MediaStore files table for paths ending in the given
 * suffixes, and returns the matches as MediaFile objects. loadMedia runs query on a new plain
 * thread and posts the list back with the activity's runOnUiThread, so the callback runs on the
 * main thread even when nothing is found. query builds one LIKE clause per suffix, and matches
 * re-checks every returned path before it becomes a MediaFile.
 */
package com.velmemex.ehome.media;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.velmemex.ehome.media.callback.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device's files whose names end with one of the given suffixes ("doc", "pdf" ...)
 * through the MediaStore files table, on a worker thread, and hands them to the callback on the
 * activity's main thread.
 */
public class MediaLoader {

    public void loadMedia(final Activity activity, final String[] suffixes, final ResultCallback<MediaFile> callback) {
        new Thread() {
            @Override
            public void run() {
                final List<MediaFile> files = query(activity, suffixes);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(files);
                    }
                });
            }
        }.start();
    }

    private List<MediaFile> query(Activity activity, String[] suffixes) {
        List<MediaFile> files = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        String[] args = new String[suffixes.length];
        for (int i = 0; i < suffixes.length; i++) {
            // For suffixes {"doc", "pdf"}, the selection is "_data LIKE ? OR _data LIKE ?" with
            // the args "%.doc" and "%.pdf". An empty array gives an empty selection and no args.
            selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
            args[i] = "%." + suffixes[i];
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, columns, selection.toString(), args, null);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // LIKE is looser than a suffix test, because "_" or "%" inside a suffix act as
                // wildcards and case handling is left to the database, so each path is checked
                // again. With no suffixes, no row passes.
                if (path == null || !matches(path, suffixes)) {
                    continue;
                }
                // The size column is read as a long and kept as its decimal text.
                files.add(new MediaFile(path, new File(path).getName(), String.valueOf(cursor.getLong(1))));
            }
        } catch (RuntimeException e) {
            // no readable media store: nothing found
        } finally {
            // The cursor is closed on every path, including after a caught query failure, which
            // leaves the list empty or partly filled.
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }

    private boolean matches(String path, String[] suffixes) {
        // Locale.ROOT keeps lower-casing independent of the device language.
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith("." + suffix.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
