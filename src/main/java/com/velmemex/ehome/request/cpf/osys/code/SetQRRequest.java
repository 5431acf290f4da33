/*
 * Carries one sysId String on top of BaseRequest. The ApiResult passed to the constructor goes
 * straight to the superclass, and sysId stays null until it is set.
 */
package com.velmemex.ehome.request.cpf.osys.code;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class SetQRRequest extends BaseRequest {

    public SetQRRequest(ApiResult mApiResult) {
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
