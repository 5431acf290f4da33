package com.velmemex.ehome.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.Locale;

/**
 * Small text and device helpers.
 */
public class AppUtils {

    /** Keeps the digits, '-', ':' and spaces of a date or week text ("(23周)" gives "23"), trimmed. */
    public static String stripSpecialChars(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("[^\\p{N}\\-: ]", "").trim();
    }

    /** Whether the name ends with "." and one of the extensions, ignoring case. */
    public static boolean endsWithAny(String[] extensions, String fileName) {
        String extension = getFileExtension(fileName).toLowerCase(Locale.ROOT);
        for (String candidate : extensions) {
            if (candidate.equalsIgnoreCase(extension)) {
                return true;
            }
        }
        return false;
    }

    /** The text after the last '.', or "" when there is none. */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** Asks the network and GPS providers for location updates (needs the location permission). */
    public static void requestLocation(Activity activity, LocationListener listener) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener);
            }
        }
    }
}
