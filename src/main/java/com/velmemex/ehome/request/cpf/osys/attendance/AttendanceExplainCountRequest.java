/*
 * Carries one unchecked system identifier, marked for Gson, for an attendance explain count
 * request; the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤解释次数获取请求
 */
public class AttendanceExplainCountRequest extends BaseRequest {
    @Expose
    private String sysId;

    public AttendanceExplainCountRequest(ApiResult builder) {
        super(builder);
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
