/*
 * Body for adding one member to a group: the group's id and the member's id and name, each set
 * through a setter. The ApiResult goes to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys.group_member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * 群组-添加成员 (ehome.osys.group.member.add)
 */
public class GroupAddMemberRequest extends BaseRequest {
    public GroupAddMemberRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String groupId;

    @Expose
    private String userId;

    /**
     * userName is sent along with userId; this class does not check that the two belong together.
     */
    @Expose
    private String userName;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
