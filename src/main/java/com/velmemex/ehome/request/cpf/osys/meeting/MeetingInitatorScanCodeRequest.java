/*
 * Holds a single meetingId for the initiator QR-code request, as a BaseRequest; the constructor
 * only forwards the ApiResult, and meetingId is null until set.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 二维码信息 (发起人扫码数据内容)
 */

public class MeetingInitatorScanCodeRequest extends BaseRequest {
    public MeetingInitatorScanCodeRequest(ApiResult result) {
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
