/*
 * Holds a group id and an array of user ids for adding members to a group, as a BaseRequest whose
 * constructor only forwards the ApiResult.
 */
package com.velmemex.ehome.request.cpf.osys.meeting;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 群组添加成员
 */

public class AddMembersRequest extends BaseRequest {
    public AddMembersRequest(ApiResult result) {
        super(result);
    }


    /**
     * groupId : string
     * userIds : [string,string]
     */
    @Expose private String groupId;
    @Expose private String[] userIds; //人员id，字符串数组形式

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String[] getUserIds() {
        return userIds;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show up in this
     * request; null is stored as is.
     */
    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
}
