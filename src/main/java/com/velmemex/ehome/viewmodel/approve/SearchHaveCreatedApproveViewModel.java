/*
 * Carries one approval search result: its process instance id, name, start time, a form info URL
 * and an int type. The name and start-time setters notify bound views. The id, URL and type are
 * stored silently, so they should be set before the item is bound.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class SearchHaveCreatedApproveViewModel extends ModelAdapter {
    private String formInfoUrl;
    private String processInstanceId;
    private String processInstanceName;
    /**
     * The start time is kept as an unparsed string, and no date handling happens here.
     */
    private String processInstanceStartTime;
    private int type;

    public String getFormInfoUrl() {
        return formInfoUrl;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessInstanceName() {
        return processInstanceName;
    }

    public String getProcessInstanceStartTime() {
        return processInstanceStartTime;
    }

    public int getType() {
        return type;
    }

    /**
     * This stores without notifying; the URL is only handed out through getFormInfoUrl.
     */
    public void setFormInfoUrl(String formInfoUrl) {
        this.formInfoUrl = formInfoUrl;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setProcessInstanceName(String processInstanceName) {
        this.processInstanceName = processInstanceName;
        notifyPropertyChanged(254);
    }

    public void setProcessInstanceStartTime(String processInstanceStartTime) {
        this.processInstanceStartTime = processInstanceStartTime;
        notifyPropertyChanged(255);
    }

    public void setType(int type) {
        this.type = type;
    }
}
