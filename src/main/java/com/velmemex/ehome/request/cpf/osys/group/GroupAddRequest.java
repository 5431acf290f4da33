/*
 * Carries a groupName and a sysId as Strings on top of BaseRequest. Both are @Expose fields for
 * Gson, filled only through their setters, with no check on length or emptiness.
 */
package com.velmemex.ehome.request.cpf.osys.group;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 创建群组
 */
public class GroupAddRequest extends BaseRequest {
    public GroupAddRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String groupName;

    @Expose
    private String sysId;

    public String getGroupName() {
        return groupName;
    }

    public String getSysId() {
        return sysId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
