/*
 * Holds one Gson-exposed sysId on a BaseRequest subtype; it stays null until setSysId runs, since
 * the constructor only forwards its ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.member_contact_appointor;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class TargetRequest extends BaseRequest {

    @Expose
    private String sysId;

    public TargetRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getSysId() {
        return this.sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
