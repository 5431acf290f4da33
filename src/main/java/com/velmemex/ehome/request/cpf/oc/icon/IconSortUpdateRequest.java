/*
 * Carries an organization identifier, a module and a list of IconSort entries for an icon sort
 * update, all marked for Gson; the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.icon;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.model.IconSort;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

/**
 * Class:图标排序更新请求
 */
public class IconSortUpdateRequest extends BaseRequest {
    @Expose
    private String orgId;
    @Expose
    private String module;
    /**
     * The setter keeps the caller's list object itself, so later edits to that list change this
     * request.
     */
    @Expose
    private List<IconSort> icons;

    public IconSortUpdateRequest(ApiResult builder) {
        super(builder);
    }

    public List<IconSort> getIcons() {
        return icons;
    }

    public String getModule() {
        return module;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setIcons(List<IconSort> icons) {
        this.icons = icons;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
