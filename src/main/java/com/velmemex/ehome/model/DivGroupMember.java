package com.velmemex.ehome.model;

/**
 * A member of a custom group; isAdmin is "T" for the group owner.
 */
public class DivGroupMember {

    private String userId;

    private String userName;

    private String isAdmin;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIsAdmin() {
        return isAdmin;
    }
}
