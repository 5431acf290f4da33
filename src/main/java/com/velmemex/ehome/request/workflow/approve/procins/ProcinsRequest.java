/*
 * Wraps one processInstanceId for BaseRequest, with the same shape as ApproveCancelRequest; the
 * field is Gson-exposed and null until set.
 */
package com.velmemex.ehome.request.workflow.approve.procins;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ProcinsRequest extends BaseRequest {

    @Expose
    private String processInstanceId;

    /**
     * Forwards the ApiResult and leaves processInstanceId null.
     */
    public ProcinsRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }
}
