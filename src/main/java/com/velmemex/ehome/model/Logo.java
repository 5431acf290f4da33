package com.velmemex.ehome.model;

/**
 * Reply of an organisation logo request: the image as Base64 text.
 */
public class Logo {

    private String logo;

    public String getLogo() {
        return logo;
    }
}
