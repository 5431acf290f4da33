/*
 * Reads the system build.prop file from the Android root directory into a Properties object when
 * load() is called, passing on any IOException from opening or reading it. getProperty then
 * answers from that snapshot, returning the default for missing keys.
 */
package com.velmemex.ehome.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        this.properties = new Properties();
        FileInputStream in = new FileInputStream(new File(
                Environment.getRootDirectory(), "build.prop"));
        try {
            this.properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProperties load() throws IOException {
        return new BuildProperties();
    }

    public String getProperty(String key, String defaultValue) {
        return this.properties.getProperty(key, defaultValue);
    }
}
