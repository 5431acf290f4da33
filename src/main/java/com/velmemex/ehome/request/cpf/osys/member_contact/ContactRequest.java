/*
 * Holds a sysId and userId as Gson-exposed strings on a BaseRequest subtype; both start null
 * because the constructor only passes its ApiResult up to the superclass.
 */
package com.velmemex.ehome.request.cpf.osys.member_contact;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class ContactRequest extends BaseRequest {

    @Expose
    private String sysId;

    @Expose
    private String userId;

    /**
     * No argument check is made here; the ApiResult is handed straight to BaseRequest.
     */
    public ContactRequest(ApiResult apiResult) {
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
