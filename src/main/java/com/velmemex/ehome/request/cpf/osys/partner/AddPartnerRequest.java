/*
 * Carries partnerId, partnerSysId and sysId as Gson-exposed strings on a BaseRequest subtype, each
 * with a getter and setter; the constructor only forwards its ApiResult, so all three start null.
 */
package com.velmemex.ehome.request.cpf.osys.partner;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class AddPartnerRequest extends BaseRequest {

    /**
     * partnerSysId and sysId are separate fields, so setting one leaves the other unchanged;
     * nothing here checks that they differ or match.
     */
    @Expose
    private String partnerId;

    @Expose
    private String partnerSysId;

    @Expose
    private String sysId;

    public AddPartnerRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public String getPartnerSysId() {
        return this.partnerSysId;
    }

    public String getSysId() {
        return this.sysId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerSysId(String partnerSysId) {
        this.partnerSysId = partnerSysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
