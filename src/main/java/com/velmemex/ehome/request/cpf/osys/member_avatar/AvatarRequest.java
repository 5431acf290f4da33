/*
 * Holds a sysId and userId for a BaseRequest subtype, each marked with Gson's @Expose and null
 * until set, since the constructor only forwards its ApiResult to the superclass.
 */
package com.velmemex.ehome.request.cpf.osys.member_avatar;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class AvatarRequest extends BaseRequest {

    @Expose
    private String sysId;

    @Expose
    private String userId;

    public AvatarRequest(ApiResult apiResult) {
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
