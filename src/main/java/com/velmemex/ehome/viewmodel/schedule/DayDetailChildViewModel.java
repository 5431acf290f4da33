/*
 * Holds one row of a day-detail list that is either a parent header or a child entry, chosen by
 * the int type field. Header fields (week, date, hasChild, title, yearMonth) and child fields
 * (user id, ids, schedule content, work type and hours, buTian text and colour, task level,
 * responsible name) share the one class, and any of them can be set whatever the type. Only the
 * scheduleContent, workHours, buTianContent and buTianColor setters signal a BR id. The other
 * setters store without notification.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class DayDetailChildViewModel extends ModelAdapter {
    //1.item;2 task
    private int type;
    //父item类型
    private String week;
    //日期
    private String date;
    //父item是否包含子item
    private boolean hasChild;
    //父item标题
    private String title;
    //父item日期list
    private String yearMonth;

    //子item所需内容
    private String userId;
    /**
     * Plain string identifiers with no notification; nothing in this class links id, scheduleId
     * and userId to each other.
     */
    private String id;
    private String scheduleId;
    private String scheduleContent;
    private String workType;
    private String workHours;
    private String buTianContent;
    /**
     * An int colour paired with the buTianContent text; setBuTianColor signals BR.buTianColor so
     * the bound getter is re-read.
     */
    private int buTianColor;
    private String taskLevel;
    private String responsibleName;


    public int getType() {
        return type;
    }

    /**
     * Accepts any int. The field comment names 1 and 2, but nothing here limits the value to
     * those.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Bindable
    public String getScheduleContent() {
        return scheduleContent;
    }

    /**
     * Signals BR.scheduleContent on every call, so bindings on getScheduleContent refresh even
     * when the text is unchanged.
     */
    public void setScheduleContent(String scheduleContent) {
        this.scheduleContent = scheduleContent;
        notifyPropertyChanged(BR.scheduleContent);
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    @Bindable
    public String getWorkHours() {
        return workHours;
    }

    /**
     * Work hours are kept as a String, so no number parsing or range check happens here.
     */
    public void setWorkHours(String workHours) {
        this.workHours = workHours;
        notifyPropertyChanged(BR.workHours);
    }

    public String getBuTianContent() {
        return buTianContent;
    }

    public void setBuTianContent(String buTianContent) {
        this.buTianContent = buTianContent;
        notifyPropertyChanged(BR.buTianContent);
    }

    @Bindable
    public int getBuTianColor() {
        return buTianColor;
    }

    public void setBuTianColor(int buTianColor) {
        this.buTianColor = buTianColor;
        notifyPropertyChanged(BR.buTianColor);
    }

    public String getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(String taskLevel) {
        this.taskLevel = taskLevel;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

}
