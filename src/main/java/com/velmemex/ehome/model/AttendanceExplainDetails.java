/*
 * Serves both as a server response for one attendance-exception explanation and as a row in the
 * t_attendance_explain_details table through the litesuits ORM annotations. It records the day and
 * punch in question, who submitted the explanation and why, and how and by whom it was handled,
 * plus sysName and unRead, which mark whose message it is and whether it has been read. Every
 * value except notifyStatus and unRead is a string with a plain getter and setter, so codes are
 * matched as text.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * @类描述 考勤异常解释的详细类
 */

@Table("t_attendance_explain_details")
public class AttendanceExplainDetails extends BaseTable {
    /**
     * id : d8f50cf907074a19ae7c4266042ff55c
     * date : 2017-03-16
     * type : 4
     * punchTime : 2017-03-16 08:00:00
     * attndTime : 120
     * userId : MTcwMjA3NQ
     * orgId : b5fe8b0334644280a17cf58fe6a6d624
     * orgName : 设备部
     * explainTime : 2017-04-01 08:52:12
     * explainReason : 第三方士大夫
     * timeLen : 3
     * status : 1
     * dealTime : 2017-04-01 09:41:21
     * dealUserId : MTEwMDAxMg
     * dealStatus : 0
     * notifyStatus : 1
     * sccReason :
     */

    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;//解释记录ID
    /**
     * explainId is a separate field from the primary key id; because the key is assigned by the
     * code rather than generated by the database, id must be filled in before the record is saved.
     */
    private String explainId;
    private String date;//日期
    private String type;//1.日常考勤（0：未出勤 1：迟到 2：早退 3：外出 6：事假 15休假 18：婚假 19：陪产假，20：产假 29：其他 ,
    // 2. 假期（0：事假 1：调休假 2：病假 3：产假 4：婚假 5：陪产假  6：工伤假 7：年休假 8：丧假 9：其他）
    private String punchTime;//打卡时间
    private String attndTime;//考勤时长
    private String userId;//员工ID
    private String userName;//员工姓名
    private String orgId;//申请提交人所在部门ID
    private String orgName;//申请提交人所在部门名称
    /**
     * explainTime and dealTime keep the yyyy-MM-dd HH:mm:ss text form of the sample, and nothing
     * here parses them.
     */
    private String explainTime;//提交时间
    private String explainReason;//申请理由
    private String timeLen;//时间长度（事假为分钟数，请假、休假等为天）
    /**
     * status codes arrive as text, and a null status matches none of them, so compare with
     * "3".equals(status).
     */
    private String status;//状态（1：未审核 2，不通过 3，通过 4，撤销）
    private String dealTime;//考勤处理时间
    private String dealUserId;//考勤处理用户
    private String dealUserName;
    /**
     * dealStatus is tracked separately from status, so the fields allow a record to be approved
     * (3) while still unhandled (0).
     */
    private String dealStatus;//0为未处理，1为已经处理
    /**
     * notifyStatus is a primitive int, so a record with no value reads as 0, not null.
     */
    private int notifyStatus;//是否已经通知
    private String dealResoult;//处理结果
    /**
     * sysName, userName and dealUserName do not appear in the sample above, so a parsed record may
     * leave them null.
     */
    private String sysName;//该条记录是哪个用户的消息
    private String time;//时分秒的time，这个是传入服务器的参数，进行修改和删除的时候需要传
    /**
     * unRead starts as false on a new object, so a fresh record counts as read until
     * setUnRead(true) is called.
     */
    private boolean unRead;//是否未读

    public String getAttndTime() {
        return attndTime;
    }

    public String getDate() {
        return date;
    }

    public String getDealResoult() {
        return dealResoult;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDealUserId() {
        return dealUserId;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public String getExplainId() {
        return explainId;
    }

    public String getExplainReason() {
        return explainReason;
    }

    public String getExplainTime() {
        return explainTime;
    }

    public String getId() {
        return id;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSysName() {
        return sysName;
    }

    public String getTime() {
        return time;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isUnRead() {
        return unRead;
    }


    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDealResoult(String dealResoult) {
        this.dealResoult = dealResoult;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDealUserId(String dealUserId) {
        this.dealUserId = dealUserId;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    public void setExplainId(String explainId) {
        this.explainId = explainId;
    }

    public void setExplainReason(String explainReason) {
        this.explainReason = explainReason;
    }

    public void setExplainTime(String explainTime) {
        this.explainTime = explainTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
