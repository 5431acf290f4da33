/*
 * Body of a group update. The caller sets groupId to pick the group and any of name, remark and
 * mode to change it; the ApiResult goes to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.osys.group;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * 群组-修改 (ehome.osys.group.update): name, remark and mode of a custom group.
 */
public class UpdateCustomGroupRequest extends BaseRequest {
    /**
     * The fields have no initialisers, so placing this constructor above them changes nothing.
     * Each field stays null until its setter runs.
     */
    public UpdateCustomGroupRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String groupId;

    @Expose
    private String groupName;

    @Expose
    private String remark;

    /**
     * mode is stored as the given String; this class does not check its value.
     */
    @Expose
    private String mode;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
