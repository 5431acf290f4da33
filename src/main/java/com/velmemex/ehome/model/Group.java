package com.velmemex.ehome.model;

/**
 * A custom group (群组): id, name and remark (the announcement line).
 */
public class Group {

    private String groupId;

    private String groupName;

    private String remark;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRemark() {
        return remark;
    }
}
