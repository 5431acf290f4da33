/*
 * Carries one sysId String on top of BaseRequest. The constructor only forwards its ApiResult to
 * the superclass, and the field is null until setSysId assigns it.
 */
package com.velmemex.ehome.request.cpf.osys.attention_user;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 关注列表-关注个人
 */
public class AttentionUserListRequest extends BaseRequest {
    public AttentionUserListRequest(ApiResult mApiResult) {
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
