/*
 * Collects the filters for a paged approval-task listing: six Gson-exposed Strings and the int
 * pair _page and _pageSize. After construction with an ApiResult, callers set whichever filters
 * apply, and nothing here checks which combinations are valid or whether values are present.
 */
package com.velmemex.ehome.request.workflow.approve.task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * 分页获取审批任务列表
 */
public class AssigneeApproveListRequest extends BaseRequest {
    @Expose
    private String approve;

    @Expose
    private String assignee;

    @Expose
    private String candidateUserId;

    @Expose
    private String orgId;

    @Expose
    private String processInstanceId;

    @Expose
    private String sysId;

    /**
     * Starts at 0, the int default, since no initializer is given; unlike the job list requests it
     * does not begin at page 1.
     */
    @Expose
    private int _page;

    /**
     * Likewise 0 until set, so a caller who never calls set_pageSize leaves a size of 0 in the
     * request.
     */
    @Expose
    private int _pageSize;

    public AssigneeApproveListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getApprove() {
        return approve;
    }

    public String getAssignee() {
        return assignee;
    }

    public String getCandidateUserId() {
        return candidateUserId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getSysId() {
        return sysId;
    }

    public int get_page() {
        return _page;
    }

    public int get_pageSize() {
        return _pageSize;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setCandidateUserId(String candidateUserId) {
        this.candidateUserId = candidateUserId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void set_page(int _page) {
        this._page = _page;
    }

    public void set_pageSize(int _pageSize) {
        this._pageSize = _pageSize;
    }
}
