package com.velmemex.ehome.model.syn;

/**
 * Base of the pushed models that carry the push's title and content.
 */
public class BaseSyncModel {

    private String title;

    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
