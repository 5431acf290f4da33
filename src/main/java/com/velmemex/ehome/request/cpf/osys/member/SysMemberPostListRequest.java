/*
 * Carries a sysId and userId as Gson-exposed strings of a BaseRequest subtype; the constructor
 * sets neither, so each stays null until its setter runs.
 */
package com.velmemex.ehome.request.cpf.osys.member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class SysMemberPostListRequest extends BaseRequest {

    @Expose
    private String sysId;

    @Expose
    private String userId;

    public SysMemberPostListRequest(ApiResult apiResult) {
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
