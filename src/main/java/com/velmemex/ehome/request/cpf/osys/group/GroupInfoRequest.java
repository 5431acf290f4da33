/*
 * Carries one groupId String on top of BaseRequest, marked @Expose for Gson. It is null until
 * setGroupId is called, and no value is checked.
 */
package com.velmemex.ehome.request.cpf.osys.group;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 获取群组详情
 */
public class GroupInfoRequest extends BaseRequest {
    public GroupInfoRequest(ApiResult mApiResult) {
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
