/*
 * Carries one system identifier, marked for Gson, for a system detail request; the constructor
 * forwards its ApiResult to BaseRequest, and nothing here checks the identifier.
 */
package com.velmemex.ehome.request.cpf.osys;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:系统详情信息
 */
public class SysInfoRequest extends BaseRequest {

    @Expose
    private String sysId;

    public SysInfoRequest(ApiResult builder) {
        super(builder);
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
