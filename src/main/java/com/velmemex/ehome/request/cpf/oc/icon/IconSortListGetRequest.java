/*
 * Holds the organization identifier and module text for an icon sort list request, both marked for
 * Gson; the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.icon;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:图标排序列表获取请求
 */
public class IconSortListGetRequest extends BaseRequest {
    @Expose
    private String orgId;
    /**
     * Module is free text, and no set of allowed values is checked here.
     */
    @Expose
    private String module;

    public IconSortListGetRequest(ApiResult builder) {
        super(builder);
    }

    public String getModule() {
        return module;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
