/*
 * Holds the one id string sent back when an attendance explanation is added, with a plain getter
 * and setter.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 添加考勤解释的时候返回的消息
 */

public class AddAttendanceExplain {

    /**
     * explainId : de49ec6e748f40e4829704b270c80000
     */

    private String explainId;

    public String getExplainId() {
        return explainId;
    }

    public void setExplainId(String explainId) {
        this.explainId = explainId;
    }
}
