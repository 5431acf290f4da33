/*
 * Tags a request with an int type and an optional group id; the one-argument constructor leaves
 * groupId null, and no no-argument constructor exists.
 */
package com.velmemex.ehome.model;

public class GroupBettering {

    public static final int BETTERING_TYPE_SELECT = 0;//精选项目列表
    public static final int BETTERING_TYPE_LIST_FRESH = 2;//刷新列表

    public GroupBettering(int betteringType) {
        this.betteringType = betteringType;
    }
    public GroupBettering(String groupId, int betteringType) {
        this.groupId = groupId;
        this.betteringType = betteringType;
    }

    private String groupId;
    private int betteringType;

    public int getBetteringType() {
        return betteringType;
    }

    public void setBetteringType(int betteringType) {
        this.betteringType = betteringType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The three type constants are 0, 2 and 1 in declaration order; setBetteringType accepts any
     * int without checking it against them.
     */
    public static final int BETTERING_TYPE_FRESH = 1;//含有该id的精选项目


}
