/*
 * Holds an attendance rule result for one user in one organisation: the org id, the user id and
 * the rule times. All three are strings with plain getters and setters, and nothing here parses
 * ruleTime into separate times.
 */
package com.velmemex.ehome.model;

/**
 * @类描述：这个是考勤整回的规则
 */

public class AttendanceRuleModel {

    /**
     * orgId : MTMzMDY4NA
     * userId : MTE5MjMzMA
     * ruleTime : ["2017-04-25 17:34:00","2017-04-25 18:00:00","2017-05-05 08:00:00","2017-05-05 17:30:00"]
     */

    private String orgId;
    private String userId;
    private String ruleTime;

    public String getOrgId() {
        return orgId;
    }

    public String getRuleTime() {
        return ruleTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setRuleTime(String ruleTime) {
        this.ruleTime = ruleTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
