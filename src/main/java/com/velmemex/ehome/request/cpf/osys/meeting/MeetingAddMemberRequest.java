/*
 * Pairs a meeting id with the user ids to add to that meeting, as a BaseRequest built from an
 * ApiResult. It has the same shape as AddMembersRequest but is keyed by meetingId.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 添加会议成员
 */

public class MeetingAddMemberRequest extends BaseRequest {
    public MeetingAddMemberRequest(ApiResult result) {
        super(result);
    }


    /**
     * meetingId : string
     * userIds : [string,string]
     */
    @Expose private String meetingId; //会议id
    @Expose private String[] userIds;//人员id，字符串数组形式

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String[] getUserIds() {
        return userIds;
    }

    /**
     * Keeps the given array reference rather than a copy; a null or empty array is stored as is.
     */
    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
}
