package com.velmemex.ehome.model;

/**
 * A user who contacted an enterprise account.
 */
public class EnterpriseContact {

    private String userId;

    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
