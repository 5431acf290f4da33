/*
 * Carries a sysId and userName as Gson-exposed string fields of a BaseRequest subtype; the
 * constructor takes only an ApiResult, so both fields stay null until their setters run.
 */
package com.velmemex.ehome.request.cpf.osys.member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class OsysMemberListRequest extends BaseRequest {

    @Expose
    private String sysId;
    @Expose
    private String userName;

    /**
     * The ApiResult goes unchanged to the BaseRequest constructor; no field is filled here.
     */
    public OsysMemberListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getSysId() {
        return this.sysId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
