/*
 * Looks up one meeting's details by meetingId; the constructor hands the ApiResult to BaseRequest,
 * and the single exposed field is null until setMeetingId is called.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 查询会议详情
 */

public class MeetingDetailRequest extends BaseRequest {
    public MeetingDetailRequest(ApiResult result) {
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
