package com.velmemex.ehome.model.syn;

/**
 * Pushed model, read from the push uri's query: the approval whose result is pushed.
 */
public class SynCopyApprovalTask extends BaseSyncModel {
    private String processInstanceId;

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }
}
