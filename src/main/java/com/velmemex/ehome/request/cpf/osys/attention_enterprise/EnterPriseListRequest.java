/*
 * Carries one sysId String on top of BaseRequest, marked @Expose for Gson. It is null until
 * setSysId runs, and no value is validated here.
 */
package com.velmemex.ehome.request.cpf.osys.attention_enterprise;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 关注列表-关注企业
 */
public class EnterPriseListRequest extends BaseRequest {
    public EnterPriseListRequest(ApiResult mApiResult) {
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
