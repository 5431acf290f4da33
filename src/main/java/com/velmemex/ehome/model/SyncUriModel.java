package com.velmemex.ehome.model;

/**
 * Payload of a "PS" push: a title, a content and the uri whose query carries the model's fields.
 */
public class SyncUriModel {

    private String title;

    private String content;

    private String uri;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUri() {
        return uri;
    }
}
