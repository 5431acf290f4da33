/*
 * Holds a sysId and userId marked with Gson's @Expose on a BaseRequest subtype, filled only
 * through setters after the constructor forwards its ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.member_contact;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class SettingPricacyRequest extends BaseRequest {

    @Expose
    private String sysId;

    @Expose
    private String userId;

    public SettingPricacyRequest(ApiResult apiResult) {
        super(apiResult);
    }

    /**
     * With no getters, outside code can write these fields but only reflective access, such as
     * Gson's, reads them back.
     */
    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
