/*
 * Carries an orgId and a sysId as the body of a request; both are Gson-exposed Strings that stay
 * null until their setters are called.
 */
package com.velmemex.ehome.request.workflow.approve.model_type;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovalModelTypeListRequest extends BaseRequest {
    @Expose
    private String orgId;

    @Expose
    private String sysId;

    /**
     * Passes the ApiResult straight to BaseRequest; the fields are filled only afterwards through
     * setters.
     */
    public ApprovalModelTypeListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
