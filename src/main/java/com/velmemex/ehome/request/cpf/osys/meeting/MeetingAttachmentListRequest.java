/*
 * Asks for a meeting's attachment list by meetingId, as a BaseRequest whose constructor only
 * forwards the ApiResult; meetingId is the sole exposed field and is null until set.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 查询会议附件列表
 */

public class MeetingAttachmentListRequest extends BaseRequest {
    public MeetingAttachmentListRequest(ApiResult result) {
        super(result);
    }

    /**
     * meetingId : string
     */
    @Expose private String meetingId;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
