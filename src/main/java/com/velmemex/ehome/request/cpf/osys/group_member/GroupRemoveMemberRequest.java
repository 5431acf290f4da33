/*
 * Holds the two string ids that one member removal needs, a group id and a user id, each stored by
 * its own setter and null until set.
 */
package com.velmemex.ehome.request.cpf.osys.group_member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * 群组-删除成员 (ehome.osys.group.member.delete)
 */
public class GroupRemoveMemberRequest extends BaseRequest {
    /**
     * Hands the result object to BaseRequest unchanged.
     */
    public GroupRemoveMemberRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String groupId;

    @Expose
    private String userId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
