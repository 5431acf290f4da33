/*
 * Carries a time window given by startTime and endTime, an orgId, a sysId and a list of operator
 * type Strings, all exposed to Gson. The times are plain Strings, so their format and order are
 * left to the caller.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class ProgressWorkTaskRequest extends BaseRequest {
    @Expose
    private String endTime;

    /**
     * A list of Strings rather than of OperatorType as in JobListRequest, so the list from a
     * JobListRequest cannot be passed here directly.
     */
    @Expose
    private List<String> operatorTypeIn;

    @Expose
    private String orgId;

    @Expose
    private String startTime;

    @Expose
    private String sysId;

    public ProgressWorkTaskRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getEndTime() {
        return endTime;
    }

    public List<String> getOperatorTypeIn() {
        return operatorTypeIn;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSysId() {
        return sysId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOperatorTypeIn(List<String> operatorTypeIn) {
        this.operatorTypeIn = operatorTypeIn;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
