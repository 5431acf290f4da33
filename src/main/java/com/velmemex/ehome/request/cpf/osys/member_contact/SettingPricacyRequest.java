package com.velmemex.ehome.request.cpf.osys.member_contact;

import com.frame.http.annotation.RequestParam;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * Both ids are written only through the setters below and stay null until then.
 */
public class SettingPricacyRequest extends BaseRequest {

    @RequestParam
    private String sysId;

    @RequestParam
    private String userId;

    public SettingPricacyRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
