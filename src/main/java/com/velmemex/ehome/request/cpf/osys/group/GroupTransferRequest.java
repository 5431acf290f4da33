/*
 * Carries a groupId and a heirId as Strings on top of BaseRequest, both marked @Expose for Gson.
 * Nothing here compares the two, so the same id can be set in both fields.
 */
package com.velmemex.ehome.request.cpf.osys.group;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 转让群
 */
public class GroupTransferRequest extends BaseRequest {
    public GroupTransferRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String groupId;

    @Expose
    private String heirId;

    public String getGroupId() {
        return groupId;
    }

    public String getHeirId() {
        return heirId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setHeirId(String heirId) {
        this.heirId = heirId;
    }
}
