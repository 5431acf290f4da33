/*
 * Carries the editable fields of a job keyed by jobId: title, remark, project and projectId, and a
 * start and end time. All are Gson-exposed Strings, so the times hold text in whatever format the
 * caller supplies, and nothing here checks that endTime follows startTime.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobUpdateRequest extends BaseRequest {
    @Expose
    private String endTime;

    @Expose
    private String jobId;

    /**
     * Set separately from projectId, so the two can disagree unless the caller keeps them matched.
     */
    @Expose
    private String project;

    @Expose
    private String projectId;

    @Expose
    private String remark;

    @Expose
    private String startTime;

    @Expose
    private String title;

    /**
     * Only forwards the ApiResult; fields left unset stay null.
     */
    public JobUpdateRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getEndTime() {
        return endTime;
    }

    public String getJobId() {
        return jobId;
    }

    public String getProject() {
        return project;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
