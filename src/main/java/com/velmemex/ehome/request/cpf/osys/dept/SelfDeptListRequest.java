/*
 * Carries one sysId String on top of BaseRequest. Its constructor only forwards the ApiResult, and
 * the field stays null until setSysId runs.
 */
package com.velmemex.ehome.request.cpf.osys.dept;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class SelfDeptListRequest extends BaseRequest {
    public SelfDeptListRequest(ApiResult mApiResult) {
        super(mApiResult);
    }
    @Expose
    private String sysId;

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
