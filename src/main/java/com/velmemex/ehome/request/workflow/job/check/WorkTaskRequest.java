/*
 * Wraps a single checkId string, stored as given with no null check and included in Gson output
 * through its @Expose mark.
 */
package com.velmemex.ehome.request.workflow.job.check;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class WorkTaskRequest extends BaseRequest {
    @Expose
    private String checkId;

    public WorkTaskRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getCheckId() {
        return this.checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
