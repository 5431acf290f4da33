/*
 * Carries a single processInstanceId over BaseRequest, exposed to Gson and null until
 * setProcessInstanceId is called.
 */
package com.velmemex.ehome.request.workflow.approve.procins;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApproveCancelRequest extends BaseRequest {
    @Expose
    private String processInstanceId;

    /**
     * Forwards the ApiResult to BaseRequest and sets nothing else.
     */
    public ApproveCancelRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }
}
