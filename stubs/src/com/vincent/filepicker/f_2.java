// Stand-in for MultiTypeFilePicker's Util (com.vincent.filepicker, not served), under the
// obfuscated name the app uses: c(path) gives an icon for the file's type, b(bytes) a size text.
package com.vincent.filepicker;

import java.util.Locale;

public class f_2 {

    /** Icon for the file type told by the name's suffix (placeholder framework icons). */
    public static int c(String path) {
        String name = path == null ? "" : path.toLowerCase(Locale.US);
        if (name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$")) {
            return android.R.drawable.ic_menu_gallery;
        }
        if (name.matches(".*\\.(mp4|3gp|avi|mkv|mov|mp3|amr|wav|aac|m4a)$")) {
            return android.R.drawable.ic_media_play;
        }
        if (name.matches(".*\\.(zip|rar|apk)$")) {
            return android.R.drawable.ic_menu_save;
        }
        return android.R.drawable.ic_menu_agenda;
    }

    /** Size in B, KB, MB or GB with one decimal. */
    public static String b(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
