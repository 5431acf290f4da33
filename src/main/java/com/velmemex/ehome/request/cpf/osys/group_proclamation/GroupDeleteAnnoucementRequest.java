/*
 * Carries one proclamationId String on top of BaseRequest. The constructor forwards its ApiResult
 * to the superclass, and the id, marked @Expose for Gson, stays null until it is set.
 */
package com.velmemex.ehome.request.cpf.osys.group_proclamation;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 删除群组公告
 */
public class GroupDeleteAnnoucementRequest extends BaseRequest {
    public GroupDeleteAnnoucementRequest(ApiResult mApiResult) {
        super(mApiResult);
    }

    @Expose
    private String proclamationId;

    public String getProclamationId() {
        return proclamationId;
    }

    public void setProclamationId(String proclamationId) {
        this.proclamationId = proclamationId;
    }
}
