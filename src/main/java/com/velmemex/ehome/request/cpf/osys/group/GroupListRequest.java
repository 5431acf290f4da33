/*
 * Carries one sysId String on top of BaseRequest. The constructor forwards its ApiResult to the
 * superclass, and sysId is assigned only through setSysId.
 */
package com.velmemex.ehome.request.cpf.osys.group;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 获取群列表
 */
public class GroupListRequest extends BaseRequest {
    public GroupListRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String sysId;

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
