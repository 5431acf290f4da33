/*
 * Carries a date and a system identifier for an attendance rule request, both strings marked for
 * Gson; the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤规则获取请求
 */
public class AttendanceRuleRequest extends BaseRequest {
    /**
     * The date is kept as text, and no format is checked.
     */
    @Expose
    private String date;
    @Expose
    private String sysId;

    public AttendanceRuleRequest(ApiResult builder) {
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
