/*
 * Carries one work-log entry for the schedule list: date, title, type, time and operation
 * descriptions, a colour for the operation text that defaults to the hint colour, the owning user,
 * and flags for overdue and other-user entries. Setters for title, dateDesc, opDesc, its colour
 * and userName notify bindings; the others only store. The int constructor passes its argument to
 * the inherited setViewType.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.work.log;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 新版智能日程 工作日志ViewModel
 */
public class WorkLogViewModel extends ModelAdapter {

    /**
     * 工作日志视图类型
     */
    public static final int WORK_LOG_VIEW_TYPE = 1;


    /**
     * 日期
     */
    private String date;

    /**
     * 是否逾期
     */
    private boolean overdue;

    private String isUnfill;

    /**
     * 标题
     */
    private String title;

    /**
     * 类型
     */
    private String type;

    /**
     * 时间描述
     */
    private String dateDesc;

    /**
     * 操作描述
     */
    private String opDesc;

    /**
     * 操作描述颜色
     */
    private int opDescTextColor = R.color.common_tv_hint_color;

    /**
     * 操作
     */
    private String op;

    /**
     * 是否他人
     */
    private boolean other;

    private String userId;

    private String userName;

    @SuppressWarnings("unused")
    private String isFinish;

    public WorkLogViewModel() {

    }

    @SuppressWarnings({"SameParameterValue", "unused"})
    public WorkLogViewModel(int viewType) {
        // Sets the view type at construction, so it is in place before any binding reads this
        // entry.
        setViewType(viewType);
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public int getOpDescTextColor() {
        return opDescTextColor;
    }

    public boolean isOther() {
        return other;
    }

    public String getDate() {
        return date;
    }

    public String getDateDesc() {
        return dateDesc;
    }

    public String getOpDesc() {
        return opDesc;
    }

    @SuppressWarnings("unused")
    public String getOp() {
        return op;
    }

    @SuppressWarnings("unused")
    public boolean isOverdue() {
        return overdue;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * 设置时间描述
     */
    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
        notifyPropertyChanged(74);
    }

    /**
     * 设置操作描述
     */
    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
        notifyPropertyChanged(218);
    }

    /**
     * Takes an R.color resource id, like the default, not a resolved colour value.
     */
    public void setOpDescTextColor(int opDescTextColor) {
        this.opDescTextColor = opDescTextColor;
        notifyPropertyChanged(219);
    }

    public void setOp(String op) {
        this.op = op;
    }

    /**
     * other, date and overdue are stored without notifying, so changing them on an already bound
     * entry does not refresh its view.
     */
    public void setOther(boolean other) {
        this.other = other;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        // userName notifies through its BR constant, while userId is stored silently, so only the
        // name updates a bound view in place.
        notifyPropertyChanged(BR.userName);
    }
}
