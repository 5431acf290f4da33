/*
 * Both checks share hasExtension, which matches the lower-cased text after the last dot against a
 * fixed list.
 */
package com.i.a;

import java.util.Locale;

/** Tells image and video files apart by their name's extension. */
public class FileTypeUtils {
    private static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEOS = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb"};

    private static boolean hasExtension(String name, String[] extensions) {
        // A null name is neither an image nor a video.
        if (name == null) {
            return false;
        }
        int dot = name.lastIndexOf('.');
        // Only the last dot counts and case is ignored, so "a.tar.PNG" gives "png". A name with no
        // dot gives an empty extension, which neither list holds, so the check returns false.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        for (String e : extensions) {
            if (e.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImageFile(String name) {
        return hasExtension(name, IMAGES);
    }

    public static boolean isVideoFile(String name) {
        return hasExtension(name, VIDEOS);
    }
}
