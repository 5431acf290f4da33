/*
 * Carries a date and a system identifier, both strings marked for Gson, for an attendance
 * exception list request; the constructor forwards its ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤异常列表获取请求
 */
public class AttendanceExceptionListRequest extends BaseRequest {
    /**
     * The date is passed as text and is never parsed or checked here.
     */
    @Expose
    private String date;
    @Expose
    private String sysId;

    public AttendanceExceptionListRequest(ApiResult builder) {
        super(builder);
    }

    public String getDate() {
        return date;
    }

    public String getSysId() {
        return sysId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
