/*
 * Holds one day's attendance summary: the date, the time worked, the punch count, the handling and
 * explanation state, and a type and status pair whose codes are listed beside the fields. Every
 * value is a string, so codes are matched as text.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 这个是考勤信息类
 */

public class Attendance {
    private String date;//日期
    private String attndTime;//考勤时长
    private String punchTime;//打卡次数
    /**
     * A missing dealStatus stays null, so compare with "1".equals(dealStatus) rather than calling
     * equals on the field.
     */
    private String dealStatus;//处理状态（1：已处理 0：未处理）
    private String explainType;//解释类型（用来审核解释的）
    /**
     * type selects which code list applies to status, so the same code means different things: 3
     * is going out under the first list but maternity leave under the second.
     */
    private String type;//1.日常考勤（0：未出勤 1：迟到 2：早退 3：外出 6：事假 15休假 18：婚假 19：陪产假，20：产假 29：其他 ）,
    // 2. 假期（0：事假 1：调休假 2：病假 3：产假 4：婚假 5：陪产假  6：工伤假 7：年休假 8：丧假 9：其他）
    private String status;//状态（type=1时0：正常，type=2有状态，状态参考class=1表字段）
    private int typeItem;

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getExplainType() {
        return explainType;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setExplainType(String explainType) {
        this.explainType = explainType;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
