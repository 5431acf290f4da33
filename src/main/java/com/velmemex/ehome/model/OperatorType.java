package com.velmemex.ehome.model;

import com.google.gson.annotations.Expose;

/**
 * One operator role of a task list query (JobListRequest.operatorTypes), sent as {"type": "n"}.
 */
public class OperatorType {
    @Expose
    private String type;

    public OperatorType() {
    }

    public OperatorType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
