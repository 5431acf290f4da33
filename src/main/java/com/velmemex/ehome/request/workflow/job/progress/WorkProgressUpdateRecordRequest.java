/*
 * Request holding a job id, a sysId and a begin/end time window, all @Expose strings set after
 * construction, with the ApiResult passed on to BaseRequest.
 */
package com.velmemex.ehome.request.workflow.job.progress;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class WorkProgressUpdateRecordRequest extends BaseRequest {

    /**
     * Times are plain strings: neither their format nor a begin-before-end order is checked here,
     * and either may stay null.
     */
    @Expose
    private String beginTime;
    @Expose
    private String endTime;
    @Expose
    private String jobId;
    @Expose
    private String sysId;

    public WorkProgressUpdateRecordRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getJobId() {
        return jobId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
