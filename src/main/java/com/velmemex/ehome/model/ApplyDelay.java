/*
 * Holds the one applicantionId string returned after a delay request is submitted, with a plain
 * getter and setter.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 申请延期返回字段类
 */

public class ApplyDelay {
    /**
     * applicantionId : d0c8982ba9444f89b21f80d2619f5cd6
     */

    private String applicantionId;

    public String getApplicantionId() {
        return applicantionId;
    }

    public void setApplicantionId(String applicantionId) {
        this.applicantionId = applicantionId;
    }
}
