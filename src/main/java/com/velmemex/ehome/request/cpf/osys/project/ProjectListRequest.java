/*
 * Holds a system id, optional project name and number filters, and paging values, all as strings.
 * Nothing is checked or derived; each setter only stores what it receives.
 */
package com.velmemex.ehome.request.cpf.osys.project;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

/**
 * Body of ehome.osys.org.project.self.list.get: the user's projects, filtered by name or number, one page at a time.
 */
public class ProjectListRequest extends BaseRequest {
    @Expose
    private String sysId;
    @Expose
    private String projectName;
    @Expose
    private String projectNum;
    /**
     * Unlike the int paging of the announcement list, page and page size here are strings, so a
     * caller passes values such as "1" and "20". With Gson's default settings an unset one stays
     * null and is left out of the JSON.
     */
    @Expose
    private String _page;
    @Expose
    private String _pageSize;

    public ProjectListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public void set_page(String _page) {
        this._page = _page;
    }

    public void set_pageSize(String _pageSize) {
        this._pageSize = _pageSize;
    }
}
