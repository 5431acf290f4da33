/*
 * Holds one inspection check result: the check and job it belongs to, who checked it, the result
 * code, the reason and the time. Every field is a string with a plain getter and setter.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 审核信息模型
 */

public class AuditingModel {

    /**
     * id : 5a8814cd05f6476d8c91073048662fbd
     * jobId : 8c95ca9439e54d0dac609e072a00699f
     * checkerId : MTEwMDAxMg
     * checkResult : 2
     * checkReason : 阿斯顿阿拉伯恶意造成的
     * checkTime : 2017-06-20 11:57:42
     */

    private String id;//这个是点检的ID
    private String jobId;//这个是点检考勤项id
    /**
     * checker is not in the sample response, so it may stay null while checkerId is set; show a
     * fallback when the name is missing.
     */
    private String checker;//点检人
    private String checkerId;//点检人的id
    /**
     * checkResult is compared as text, for example "2" rather than 2; a null value matches no
     * code.
     */
    private String checkResult;//点检状态翻译看考勤规则表（class111），1表示正常的员工巡检，2、表示异常的考勤处理，3、未出勤 4、请假 5、休假 6、补班'
    private String checkReason;//原因
    private String checkTime;//时间

    public String getCheckReason() {
        return checkReason;
    }

    public String getCheckResult() {
        return checkResult;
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

    public String getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    public void setCheckReason(String checkReason) {
        this.checkReason = checkReason;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
