/*
 * Reports true when BuildProperties returns a value for any of three property lookups. Returns
 * false otherwise, including when loading the properties throws IOException.
 */
package com.velmemex.ehome.util;

import java.io.IOException;

public final class RootChecker {

    public static boolean isRooted() {
        // get from build info
        boolean found = false;
        try {
            BuildProperties buildProps = BuildProperties.load();

            if (buildProps.getProperty("", null) != null || buildProps.getProperty("", null) != null
                    || buildProps.getProperty("ro.miui.internal.storage", null) != null) {
                found = true;
            }
        } catch (IOException e) {
        }

        return found;
    }
}
