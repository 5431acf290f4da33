/*
 * Carries one attentionId String on top of BaseRequest, marked @Expose so that a Gson instance
 * limited to exposed fields writes it. If it is never set, it remains null.
 */
package com.velmemex.ehome.request.cpf.osys.attention_user;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 取消关注个人
 */
public class CancelAttentionRequest extends BaseRequest {
    public CancelAttentionRequest(ApiResult mApiResult) {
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
