/* Stand-in for lite-common's FileUtil (com.litesuits.common, not served): file deletion. */
package com.litesuits.common.utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** Deletes a file, or a folder with all it holds; true when nothing is left. */
    public static boolean deleteFile(File file) throws IOException {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
