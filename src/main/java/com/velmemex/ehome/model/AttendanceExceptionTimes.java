/*
 * Describes one punch within an attendance day: whether it is a sign-in or a sign-out, when it
 * happened, its attendance status, and the appeal details tied to it. Instances are the items of
 * AttendanceException's punch list, and every field is a plain string.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 这个是考勤打卡的时间类
 */

public class AttendanceExceptionTimes {
    /**
     * signType : 1
     * punchTime : 2017-03-27 08:00:00
     * attndStatus : 3
     * attndReportId : 1f24ac5b220647878a7ae886bbf840d1
     * appealProcess : 0
     * isAllowAppeal : 1
     */

    private String signType;//签退/签退 1为签到 2位签退
    private String punchTime;//考勤打卡时间
    private String attndStatus;//考勤状态
    /**
     * attndReportId can be empty when there is no appeal record, as with the sign-out entry in the
     * sample, so check for an empty string before querying appeal records.
     */
    private String attndReportId;//申诉的报告id,可以查询申诉记录
    private String appealProcess;//申诉的处理过程
    /**
     * Compare as text, for example "1".equals(isAllowAppeal).
     */
    private String isAllowAppeal;//是否允许申诉 1表示可以申诉， 0表示不能申诉

    public String getAppealProcess() {
        return appealProcess;
    }

    public String getAttndReportId() {
        return attndReportId;
    }

    public String getAttndStatus() {
        return attndStatus;
    }

    public String getIsAllowAppeal() {
        return isAllowAppeal;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public String getSignType() {
        return signType;
    }

    public void setAppealProcess(String appealProcess) {
        this.appealProcess = appealProcess;
    }

    public void setAttndReportId(String attndReportId) {
        this.attndReportId = attndReportId;
    }

    public void setAttndStatus(String attndStatus) {
        this.attndStatus = attndStatus;
    }

    public void setIsAllowAppeal(String isAllowAppeal) {
        this.isAllowAppeal = isAllowAppeal;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
