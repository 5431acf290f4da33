/*
 * Builds an ACTION_VIEW intent for a local file path, typed by the MIME type the platform maps
 * from the file's lowercased extension.
 */
package com.velmemex.ehome.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Intents that open a local file with an app for its type.
 */
public class FileOpenUtil {

    public static Intent getOpenFileIntent(String filePath) {
        File file = new File(filePath);
        // Lowercased so that "Report.PDF" is looked up as "pdf".
        String extension = AppUtils.getFileExtension(file.getName()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), mimeType != null ? mimeType : "*/*");
        return intent;
    }

    /**
     * Delegates unchanged to getOpenFileIntent.
     */
    public static Intent getOpenIntent(String filePath) {
        return getOpenFileIntent(filePath);
    }
}
