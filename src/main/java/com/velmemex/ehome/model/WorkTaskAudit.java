/*
 * Holds one audit result for a job: its id, the jobId, a checkResult with its checkReason, a
 * checkTime, the checker's name and id, and org and system ids. All nine fields are strings stored
 * and returned unchanged. checkResult is free text, so the set of possible results is fixed by
 * callers.
 */
package com.velmemex.ehome.model;

public class WorkTaskAudit {

    public WorkTaskAudit() {
    }

    private String id;
    private String jobId;
    /**
     * checkResult and checkReason are not tied together; a reason can be set with any result or
     * none.
     */
    private String checkResult;
    private String checkReason;
    /**
     * Text, so no time format or ordering is enforced.
     */
    private String checkTime;
    private String checker;
    /**
     * Kept apart from checker; setting one does not change the other.
     */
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
