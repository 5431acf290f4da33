/*
 * Holds one Gson-exposed field, processDefinitionKey, on top of what BaseRequest carries, set and
 * read through a plain setter and getter.
 */
package com.velmemex.ehome.request.workflow.approve.procdef;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ProcdefRequest extends BaseRequest {

    @Expose
    private String processDefinitionKey;

    /**
     * Only forwards the ApiResult; processDefinitionKey stays null until set.
     */
    public ProcdefRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }
}
