/*
 * Carries three Strings on top of BaseRequest, attentionUserSysId, sysId and userId, each with a
 * plain getter and setter and each marked @Expose for Gson.
 */
package com.velmemex.ehome.request.cpf.osys.attention_user;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 关注-关注个人
 */
public class AddAttentionRequest extends BaseRequest {
    public AddAttentionRequest(ApiResult mApiResult) {
        super(mApiResult);
    }
    /**
     * The three fields are independent, so setting one never touches the others. Under Gson's
     * default settings, any field left null is left out of the output.
     */
    @Expose
    private String attentionUserSysId;
    @Expose
    private String sysId;
    @Expose
    private String userId;

    public String getAttentionUserSysId() {
        return attentionUserSysId;
    }

    public String getSysId() {
        return sysId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttentionUserSysId(String attentionUserSysId) {
        this.attentionUserSysId = attentionUserSysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
