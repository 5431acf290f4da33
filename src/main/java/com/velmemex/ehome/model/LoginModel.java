/*
 * Carries the token set and user id from a login or refresh reply. All five fields are Strings
 * with getters only.
 */
package com.velmemex.ehome.model;

/**
 * Reply of the login (ehome.ac.login.get) and of the token refresh (ehome.token.refresh.update).
 */
public class LoginModel {

    private String accessToken;

    private String accessTokenKey;

    /**
     * expiresIn is a String, so any expiry arithmetic must parse it first.
     */
    private String expiresIn;

    private String refreshToken;

    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenKey() {
        return accessTokenKey;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }
}
