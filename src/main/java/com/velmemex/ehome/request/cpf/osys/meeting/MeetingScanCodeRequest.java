/*
 * Sends the codeMeeting string for the attendee QR-code lookup as a BaseRequest; the constructor
 * forwards the ApiResult, and codeMeeting is null until set.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 参会二维码信息
 */

public class MeetingScanCodeRequest extends BaseRequest {
    public MeetingScanCodeRequest(ApiResult result) {
        super(result);
    }

    /**
     * codeMeeting : string
     */
    @Expose private String codeMeeting;

    public String getCodeMeeting() {
        return codeMeeting;
    }

    public void setCodeMeeting(String codeMeeting) {
        this.codeMeeting = codeMeeting;
    }
}
