/*
 * Carries a groupId and a meetingId as the two exposed fields of a BaseRequest. The constructor
 * forwards the ApiResult, and both fields stay null until their setters run, with no check that
 * either is set.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 会议添加群组
 */

public class UpdateMeetingRequest extends BaseRequest {
    public UpdateMeetingRequest(ApiResult result) {
        super(result);
    }


    /**
     * groupId : string
     * meetingId : string
     */
    @Expose private String groupId;
    @Expose private String meetingId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
