/*
 * Carries an enterprise id and a sysId as plain Strings on top of BaseRequest. Both are filled
 * only through their setters, and nothing here checks their values, so an unset field stays null.
 */
package com.velmemex.ehome.request.cpf.osys.attention_enterprise;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 关注企业
 */
public class AddEnterpriseAttentionRequest extends BaseRequest {
    public AddEnterpriseAttentionRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String enterpriseNumId;
    @Expose
    private String sysId;

    public String getEnterpriseNumId() {
        return enterpriseNumId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setEnterpriseNumId(String enterpriseNumId) {
        this.enterpriseNumId = enterpriseNumId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
