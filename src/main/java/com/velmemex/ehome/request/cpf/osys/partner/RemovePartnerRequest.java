/*
 * Holds one Gson-exposed partnerId on a BaseRequest subtype, with no sysId field; it stays null
 * until setPartnerId runs, since the constructor only forwards its ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.partner;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class RemovePartnerRequest extends BaseRequest {

    @Expose
    private String partnerId;

    public RemovePartnerRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

}
