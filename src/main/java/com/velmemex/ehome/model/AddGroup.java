package com.velmemex.ehome.model;

/**
 * Reply to creating a group: the new group's id.
 */
public class AddGroup {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
