/*
 * Holds an organization identifier and an icon identifier, both marked for Gson, for an icon
 * lookup; the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.icon;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:功能图标获取请求
 */
public class IconGetRequest extends BaseRequest {
    /**
     * Neither identifier is checked, so either may stay null.
     */
    @Expose
    private String orgId;
    @Expose
    private String iconId;

    public IconGetRequest(ApiResult builder) {
        super(builder);
    }

    public String getIconId() {
        return iconId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
