/*
 * Carries one groupId String on top of BaseRequest with a getter and setter. The ApiResult goes
 * straight to the superclass, and no value is checked.
 */
package com.velmemex.ehome.request.cpf.osys.group_member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 退群
 */
public class LeaveCustomRequest extends BaseRequest {
    public LeaveCustomRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
