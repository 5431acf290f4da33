/*
 * Has the same nine string fields and accessors as WorkTaskAudit in this package: id, jobId,
 * checkResult, checkReason, checkTime, checker, checkerId, orgId and sysId. The two classes share
 * no supertype, so values move between them only by copying field by field. Each setter stores its
 * argument unchecked, and every field starts null.
 */
package com.velmemex.ehome.model;

public class WorkTaskModel {

    public WorkTaskModel() {
    }

    private String id;

    private String jobId;

    /**
     * Free text; no fixed set of results is checked.
     */
    private String checkResult;

    private String checkReason;

    /**
     * Text, so no time format is enforced.
     */
    private String checkTime;

    private String checker;

    private String checkerId;

    private String orgId;

    private String sysId;

    public String getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public String getCheckReason() {
        return checkReason;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getChecker() {
        return checker;
    }

    public String getCheckerId() {
        return checkerId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    public void setCheckerId(String checkerId) {
        this.checkerId = checkerId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
