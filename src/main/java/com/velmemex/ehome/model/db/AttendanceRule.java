/*
 * Maps one attendance rule record to the LiteOrm table clock_data. Each of its own columns is a
 * String, so the code checks no format for date or ruleTime. It also carries the switchService and
 * selfId columns inherited from BaseTable.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.Table;

/**
 * 打卡数据表
 */
@Table("clock_data")
public class AttendanceRule extends BaseTable {

    private String _id;

    private String date;

    private String orgId;

    private String ruleTime;

    private String userId;

    public String getDate() {
        return date;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRuleTime() {
        return ruleTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setDate(String date) {
        this.date = date;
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
