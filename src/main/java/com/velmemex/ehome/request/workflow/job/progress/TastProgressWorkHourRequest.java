/*
 * Request pairing a progress entry id with a work-hour value, both @Expose strings; unlike
 * JobUpdateProgressRequest it is keyed on the progress entry rather than the job and carries no
 * progress value.
 */
package com.velmemex.ehome.request.workflow.job.progress;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class TastProgressWorkHourRequest extends BaseRequest {

    public TastProgressWorkHourRequest(ApiResult apiResult) {
        super(apiResult);
    }

    @Expose
    //进度id
    private String progressId;
    @Expose
    //工时
    private String workHour;

    public String getProgressId() {
        return progressId;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }
}
