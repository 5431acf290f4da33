package com.velmemex.ehome.model.web;

import com.google.gson.annotations.Expose;

/**
 * A member picked for a web page, handed back to the page as JSON.
 */
public class ChooseUserModel {

    @Expose
    private String userId;
    @Expose
    private String userName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
