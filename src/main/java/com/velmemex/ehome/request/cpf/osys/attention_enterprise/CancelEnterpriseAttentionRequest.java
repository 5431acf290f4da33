/*
 * Carries a single attentionId String on top of BaseRequest. The ApiResult given to the
 * constructor is passed straight to the superclass, and the id stays null until setAttentionId is
 * called.
 */
package com.velmemex.ehome.request.cpf.osys.attention_enterprise;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 取消关注企业
 */
public class CancelEnterpriseAttentionRequest extends BaseRequest {
    public CancelEnterpriseAttentionRequest(ApiResult mApiResult) {
        super(mApiResult);
    }
    @Expose
    private String attentionId;

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }
}
