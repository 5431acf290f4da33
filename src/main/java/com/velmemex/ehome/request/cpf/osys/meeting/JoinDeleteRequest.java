/*
 * Names one meeting and one attendee to drop from it, as two string ids that are set separately.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 删除会议成员
 */

public class JoinDeleteRequest extends BaseRequest {

    public JoinDeleteRequest(ApiResult result) {
        super(result);
    }

    /**
     * Both ids stay null until their setters are called.
     */
    @Expose private String meetingId; //会议id
    @Expose private String userId;//参会人id

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
