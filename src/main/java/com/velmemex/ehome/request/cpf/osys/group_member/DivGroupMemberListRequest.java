/*
 * Carries one groupId String on top of BaseRequest, marked @Expose for Gson. The constructor only
 * forwards its ApiResult, and groupId stays null until it is set.
 */
package com.velmemex.ehome.request.cpf.osys.group_member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 群组-成员
 */
public class DivGroupMemberListRequest extends BaseRequest {
    public DivGroupMemberListRequest(ApiResult mApiResult) {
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
