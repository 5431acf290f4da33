/*
 * Gathers five string fields, isHide, number, orgId, sysId and userId, on a BaseRequest subtype,
 * each marked with Gson's @Expose and reached through a getter and setter pair. The constructor
 * only forwards its ApiResult, so every field starts null and no setter checks its input.
 */
package com.velmemex.ehome.request.cpf.osys.member_base;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class PricacyUpdateRequest extends BaseRequest {

    /**
     * isHide is a plain String, so any text the caller sets is carried unchanged; nothing here
     * limits it to a flag value.
     */
    @Expose
    private String isHide;

    @Expose
    private String number;

    @Expose
    private String orgId;

    @Expose
    private String sysId;

    @Expose
    private String userId;

    public PricacyUpdateRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getIsHide() {
        return this.isHide;
    }

    public String getNumber() {
        return this.number;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getSysId() {
        return this.sysId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
