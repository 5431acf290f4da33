package com.velmemex.ehome.model.web;

/**
 * A member picked for a web page, handed back to the page as JSON.
 */
public class ChooseUserModel {

    private String userId;
    private String userName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
