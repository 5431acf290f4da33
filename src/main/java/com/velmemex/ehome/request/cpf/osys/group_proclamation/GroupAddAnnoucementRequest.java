/*
 * Carries a proclamation text and a targetId as Strings on top of BaseRequest, each with a getter
 * and setter and no check on length or emptiness.
 */
package com.velmemex.ehome.request.cpf.osys.group_proclamation;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 添加群组公告
 */
public class GroupAddAnnoucementRequest extends BaseRequest {
    public GroupAddAnnoucementRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String proclamation;

    public String getProclamation() {
        return proclamation;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setProclamation(String proclamation) {
        this.proclamation = proclamation;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Expose
    private String targetId;
}
