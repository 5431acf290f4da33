/*
 * Request reporting progress on one job: a numeric progress value, a text description and a
 * work-hour string, all @Expose fields filled through setters after construction.
 */
package com.velmemex.ehome.request.workflow.job.progress;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class JobUpdateProgressRequest extends BaseRequest {
    public JobUpdateProgressRequest(ApiResult apiResult) {
        super(apiResult);
    }

    @Expose
    private String jobId;

    /**
     * A primitive, so it reads 0 until set and is never null; no range is enforced here.
     */
    @Expose
    private int progress;

    @Expose
    private String progressDes;

    /**
     * Held as text, so any hour format passes through unchanged.
     */
    @Expose
    private String workHour;

    public String getJobId() {
        return jobId;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressDes() {
        return progressDes;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressDes(String progressDes) {
        this.progressDes = progressDes;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }
}
