/*
 * Gathers the filters and paging values for a project list request: status, organization code,
 * project name, number and type code, plus page and page size, all as strings marked for Gson. The
 * constructor only forwards its ApiResult to BaseRequest, and every field starts null until its
 * setter is called.
 */
package com.velmemex.ehome.request.cpf.oc.project;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:工程列表信息请求
 */
public class OrgProjectSpecificListRequest extends BaseRequest {

    @Expose
    private String status;  //工程状态
    @Expose
    private String orgId;  //单位代码
    /**
     * Page and page size are text, so a caller writes for example "3" and "10".
     */
    @Expose
    private String _page;
    @Expose
    private String _pageSize;
    /**
     * Name, number and type code are separate filters; none of them is checked or required here.
     */
    @Expose
    private String projectName;
    @Expose
    private String projectNum;
    @Expose
    private String projectTypeId;  // 工程类型代码

    public OrgProjectSpecificListRequest(ApiResult builder) {
        super(builder);
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public String getStatus() {
        return status;
    }

    public String get_page() {
        return _page;
    }

    public String get_pageSize() {
        return _pageSize;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }
}
