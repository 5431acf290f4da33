/*
 * Carries one system identifier, marked for Gson, for a remind code request; the constructor
 * forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys.attendance;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤记事选项内容请求
 */
public class RemindCodeRequest extends BaseRequest {
    @Expose
    private String sysId;

    public RemindCodeRequest(ApiResult builder) {
        super(builder);
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
