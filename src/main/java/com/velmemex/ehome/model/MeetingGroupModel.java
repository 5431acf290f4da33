package com.velmemex.ehome.model;

/**
 * 发起会议群组返回: the chat group made for a meeting.
 */
public class MeetingGroupModel {

    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
