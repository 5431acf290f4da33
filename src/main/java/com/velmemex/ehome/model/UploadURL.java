package com.velmemex.ehome.model;

/**
 * Reply of an upload URL request: where to send the file.
 */
public class UploadURL {

    private String url;

    public String getUrl() {
        return url;
    }
}
