package com.velmemex.ehome.viewmodel.member;

/**
 * An avatar address; the tag names whose avatar it is (the requested user id or path).
 */
public class AvatarViewModel {

    private String tag;
    private String url;

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
