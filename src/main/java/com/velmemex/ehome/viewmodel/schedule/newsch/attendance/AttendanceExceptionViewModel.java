/*
 * Describes one attendance record in the exception list and holds the lookup tables that turn its
 * server codes into display text and colours. A static initializer fills the maps once: codes
 * 00–04 get normal labels in the hint colour, 11–15 get abnormal labels in red, letter statuses
 * get their own labels, and explain types Y/N/P/F get appeal-state labels. The display fields are
 * separate from the raw codes and are set through their own setters.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.attendance;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 考勤异常
 */
public class AttendanceExceptionViewModel extends ModelAdapter {

    /**
     * Codes 00–04 are the normal states; each one is keyed in both attendanceStatus and
     * attendanceStatus_Txt_Color.
     */
    public static final String NORMAL = "00";//正常
    public static final String NORMAL_GO_OUT = "01";//公出
    public static final String NORMAL_BUSINESS_TRIP = "02";//出差
    public static final String NORMAL_PAID_LEAVE = "03";//调休
    public static final String NORMAL_ASK_FOR_LEAVE = "04";//请假

    /**
     * Codes 11–15 are the abnormal states; the static block maps every one of them to
     * R.color.common_red.
     */
    public static final String ABNORMAL_ABSENTEEISM = "11";//旷工
    public static final String ABNORMAL_ABSENT = "12";//缺勤
    public static final String ABNORMAL_COME_LATE = "13";//迟到
    public static final String ABNORMAL_LEAVE_EARLY = "14";//早退
    public static final String ABNORMAL_WORKING_HOURS = "15";//工时未满

    /**
     * Explain types are single letters; "N" is also the value of STATUS_N, so a code can only be
     * read correctly against the map that belongs to its field.
     */
    public static final String EXPLAIN_TYPE_Y = "Y";//可申述
    public static final String EXPLAIN_TYPE_N = "N";//不允许申述
    public static final String EXPLAIN_TYPE_P = "P";//申述待处理
    public static final String EXPLAIN_TYPE_F = "F";//申述完成

    /**
     * These reuse "00", "01" and "02", the same strings as NORMAL, NORMAL_GO_OUT and
     * NORMAL_BUSINESS_TRIP, so looking an appeal code up in attendanceStatus would return a
     * normal-state label.
     */
    public static final String EXPLAIN_APPEAL_UNSTART = "00";//未开放申述
    public static final String EXPLAIN_APPEAL_IN_PROGRESS = "01";//正在申述
    public static final String EXPLAIN_APPEAL_OVER = "02";//已结束申述

    /**
     * Letter codes key attendanceExceptionStatus; STATUS_LE is two letters and starts with
     * STATUS_L, so a match must compare the whole string, not the first character.
     */
    public static final String STATUS_A = "A";//缺勤
    public static final String STATUS_O = "O";//公出
    public static final String STATUS_B = "B";//出差
    public static final String STATUS_E = "E";//早退
    public static final String STATUS_L = "L";//迟到
    public static final String STATUS_N = "N";//正常
    public static final String STATUS_C = "C";//调休
    public static final String STATUS_LE = "LE";//请假

    /**
     * 签到排班规则类型
     */
    public static final String EXPLAIN_SIGN_RULE_TYPE_FIXED = "01";
    public static final String EXPLAIN_SIGN_RULE_TYPE_TIME = "02";

    /**
     * Values for signType; "O" is the same string as STATUS_O, so the two kinds of code must not
     * share a lookup.
     */
    public static final String EXPLAIN_SIGN_TYPE_In = "I";

    public static final String EXPLAIN_SIGN_TYPE_OUT = "O";

    /**
     * Literal label texts, documented on getDisplayExplainStatus as the values that
     * displayExplainStatus takes.
     */
    public static final String ATTENDANCE_STATE_APPEAL = "申述";//申述

    public static final String ATTENDANCE_STATE_APPEAL_DETAIL = "详情";//详情

    /**
     * These are mutable static HashMaps shared by every instance; any later put or remove changes
     * lookups for the whole app.
     */
    public static Map<String, String> attendanceStatus = new HashMap<>();
    /**
     * Values are R.color resource ids, not colour values, so they must be resolved through
     * resources before being applied to a view.
     */
    public static Map<String, Integer> attendanceStatus_Txt_Color = new HashMap<>();
    public static Map<String, String> attendanceExceptionStatus = new HashMap<>();

    public static Map<String, String> explainTypeMap = new HashMap<>();

    static {
        // A code absent from a map, for example "05" or null, makes get return null because
        // HashMap supplies no default.
        attendanceStatus.put(NORMAL, "正常");
        attendanceStatus.put(NORMAL_GO_OUT, "公出");
        attendanceStatus.put(NORMAL_BUSINESS_TRIP, "出差");
        attendanceStatus.put(NORMAL_PAID_LEAVE, "调休");
        attendanceStatus.put(NORMAL_ASK_FOR_LEAVE, "请假");

        attendanceStatus.put(ABNORMAL_ABSENTEEISM, "旷工");
        attendanceStatus.put(ABNORMAL_ABSENT, "缺勤");
        attendanceStatus.put(ABNORMAL_COME_LATE, "迟到");
        attendanceStatus.put(ABNORMAL_LEAVE_EARLY, "早退");
        attendanceStatus.put(ABNORMAL_WORKING_HOURS, "工时未满");

        // The colour depends only on the range: every normal code gets the hint colour and every
        // abnormal code gets red.
        attendanceStatus_Txt_Color.put(NORMAL, R.color.common_tv_hint_color);
        attendanceStatus_Txt_Color.put(NORMAL_GO_OUT, R.color.common_tv_hint_color);
        attendanceStatus_Txt_Color.put(NORMAL_BUSINESS_TRIP, R.color.common_tv_hint_color);
        attendanceStatus_Txt_Color.put(NORMAL_PAID_LEAVE, R.color.common_tv_hint_color);
        attendanceStatus_Txt_Color.put(NORMAL_ASK_FOR_LEAVE, R.color.common_tv_hint_color);


        attendanceStatus_Txt_Color.put(ABNORMAL_ABSENTEEISM, R.color.common_red);
        attendanceStatus_Txt_Color.put(ABNORMAL_ABSENT, R.color.common_red);
        attendanceStatus_Txt_Color.put(ABNORMAL_COME_LATE, R.color.common_red);
        attendanceStatus_Txt_Color.put(ABNORMAL_LEAVE_EARLY, R.color.common_red);
        attendanceStatus_Txt_Color.put(ABNORMAL_WORKING_HOURS, R.color.common_red);

        attendanceExceptionStatus.put(STATUS_A, "缺勤");
        attendanceExceptionStatus.put(STATUS_L, "迟到");
        attendanceExceptionStatus.put(STATUS_E, "早退");
        attendanceExceptionStatus.put(STATUS_N, "正常");
        attendanceExceptionStatus.put(STATUS_O, "公出");
        attendanceExceptionStatus.put(STATUS_B, "出差");
        attendanceExceptionStatus.put(STATUS_LE, "请假");
        attendanceExceptionStatus.put(STATUS_C, "调休");

        explainTypeMap.put(EXPLAIN_TYPE_Y, "允许申述");
        explainTypeMap.put(EXPLAIN_TYPE_N, "不允许申述");
        explainTypeMap.put(EXPLAIN_TYPE_P, "申述待处理");
        explainTypeMap.put(EXPLAIN_TYPE_F, "申述完成");
    }

    /**
     * 日期
     */
    private String date;

    private String orgShort;

    /**
     * 上下班状态
     * signType
     *
     * @see #EXPLAIN_SIGN_TYPE_In
     * @see #EXPLAIN_SIGN_TYPE_OUT
     */
    private String signType;

    /**
     * 上下班时间
     */
    private String attndTime;

    /**
     * 上下班实际打卡时间
     */
    private String punchTime;

    /**
     * type and status hold raw codes as received; this class applies no mapping to them, and their
     * setters do not notify.
     */
    private String type;

    private String status;

    /**
     * 是否可申述
     */
    private boolean canExplain;

    /**
     * 申述状态
     */
    private String explainStatus;

    private String explainType;

    private String attndReportId;

    private String orgId;

    /**
     * 用于显示的打卡异常类型文本
     *
     */
    public String getDisplayStatus() {
        return displayStatus;
    }

    /**
     * Marked unused only for the IDE; a data binding expression in a layout can still call this
     * getter.
     */
    @SuppressWarnings("unused")
    public int getDisplayStatusTextResId() {
        return displayStatusTextResId;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * 用于显示的打卡异常类型文本(详情) resId
     */
    @SuppressWarnings("unused")
    public int getDisplayExplainStatusTextResId() {
        return displayExplainStatusTextResId;
    }

    public boolean isCanExplain() {
        return canExplain;
    }

    /**
     * 用于显示打卡异常类型(详情)文本
     *
     * @see #ATTENDANCE_STATE_APPEAL
     * @see #ATTENDANCE_STATE_APPEAL_DETAIL
     */
    public String getDisplayExplainStatus() {
        return displayExplainStatus;
    }

    public String getAttndTime() {
        return attndTime;
    }

    public String getPunchTime() {
        return punchTime;
    }

    @SuppressWarnings("unused")
    public String getExplainStatus() {
        return explainStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    @SuppressWarnings("WeakerAccess")
    public String getDate() {
        return date;
    }

    @SuppressWarnings("unused")
    public String getExplainType() {
        return explainType;
    }

    @SuppressWarnings("unused")
    public String getAttndReportId() {
        return attndReportId;
    }

    @SuppressWarnings("unused")
    public String getOrgId() {
        return orgId;
    }

    /**
     * Like the other display setters, this one calls notifyPropertyChanged, so a view bound to it
     * refreshes right away.
     */
    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
        notifyPropertyChanged(90);
    }

    /**
     * canExplain is set directly and not derived from explainType, so the two can disagree unless
     * the caller updates both.
     */
    public void setCanExplain(boolean canExplain) {
        this.canExplain = canExplain;
        notifyPropertyChanged(31);
    }

    public void setDisplayExplainStatus(String displayExplainStatus) {
        this.displayExplainStatus = displayExplainStatus;
        notifyPropertyChanged(87);
    }

    public void setDisplayStatusTextResId(int displayStatusTextResId) {
        this.displayStatusTextResId = displayStatusTextResId;
        notifyPropertyChanged(91);
    }

    public void setDisplayExplainStatusTextResId(int displayExplainStatusTextResId) {
        this.displayExplainStatusTextResId = displayExplainStatusTextResId;
        notifyPropertyChanged(88);
    }

    /**
     * Stores without notifying, so a view bound to explainStatus does not refresh from this call.
     */
    public void setExplainStatus(String explainStatus) {
        this.explainStatus = explainStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExplainType(String explainType) {
        this.explainType = explainType;
    }

    public void setAttndReportId(String attndReportId) {
        this.attndReportId = attndReportId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Of the raw fields, only orgShort, signType, attndTime and punchTime notify on set, so only
     * these update a bound row in place.
     */
    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
        notifyPropertyChanged(233);
    }

    public void setSignType(String signType) {
        this.signType = signType;
        notifyPropertyChanged(326);
    }

    public void setAttndTime(String attndTime) {
        this.attndTime = attndTime;
        notifyPropertyChanged(20);
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
        notifyPropertyChanged(266);
    }

    /**
     * displayStatus holds text while displayStatusTextResId holds a resource id; both change only
     * through their setters.
     */
    private String displayStatus;
    private int displayStatusTextResId;
    private String displayExplainStatus;
    private int displayExplainStatusTextResId;


}
