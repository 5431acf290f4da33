/*
 * Groups one day's punch records for an organisation: the org id and short name, the punch rule
 * type and a list of AttendanceExceptionTimes entries, one for each sign-in or sign-out in the
 * sample. The setter stores the list and the getter returns it as is, so callers share that list
 * object, and an absent list stays null; check it before looping.
 */
package com.velmemex.ehome.model;

import java.util.List;

/**
 * @类描述 这个是考勤有问题的类
 */

public class AttendanceException {

    /**
     * orgId : 9b71e4f99e6846cfafd72ee42d0fff3d
     * orgShort : 大数军团（虚拟部门01）
     * punchRuleType : 1
     * punchTimeList : [{"signType":"1","punchTime":"2017-03-27 08:00:00","attndStatus":"3","attndReportId":"1f24ac5b220647878a7ae886bbf840d1","appealProcess":"0","isAllowAppeal":"1"},{"signType":"2","punchTime":"2017-03-27 18:00:01","attndStatus":"0","attndReportId":"","appealProcess":"","isAllowAppeal":"0"}]
     */

    private String orgId;
    private String orgShort;
    private String punchRuleType;
    /**
     * Each entry decides through its own isAllowAppeal value whether it can be appealed.
     */
    private List<AttendanceExceptionTimes> punchTimeList;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public String getPunchRuleType() {
        return punchRuleType;
    }

    public List<AttendanceExceptionTimes> getPunchTimeList() {
        return punchTimeList;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
    }

    public void setPunchRuleType(String punchRuleType) {
        this.punchRuleType = punchRuleType;
    }

    public void setPunchTimeList(List<AttendanceExceptionTimes> punchTimeList) {
        this.punchTimeList = punchTimeList;
    }
}
