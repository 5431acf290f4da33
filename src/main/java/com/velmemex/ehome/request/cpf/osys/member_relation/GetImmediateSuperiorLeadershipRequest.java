/*
 * Holds a sysId and userId as Gson-exposed strings on a BaseRequest subtype; the constructor only
 * forwards its ApiResult, so both stay null until the setters run.
 */
package com.velmemex.ehome.request.cpf.osys.member_relation;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class GetImmediateSuperiorLeadershipRequest extends BaseRequest {

    @Expose
    private String sysId;

    @Expose
    private String userId;

    /**
     * The ApiResult is passed unchanged to BaseRequest; neither field is set here.
     */
    public GetImmediateSuperiorLeadershipRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getSysId() {
        return this.sysId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
