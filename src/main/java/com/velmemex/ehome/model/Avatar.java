package com.velmemex.ehome.model;

/**
 * Reply of ehome.osys.member.base.get: the image id of the user's avatar on the image service.
 */
public class Avatar {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
