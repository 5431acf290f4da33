/*
 * Holds one week-plan entry for data binding, with the same three fields as the month-plan model.
 * Each setter stores its value and then notifies the field's BR id so bound views read it again.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.text.Html;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 周计划
 */
public class LookWeekPlanViewModel extends ModelAdapter {
    /**
     * 问题内容
     */
    private String planIssuesContent;
    /**
     * 时间
     */
    private String selectPlanTime;
    /**
     * 序号
     */
    private int serialNumber;

    public String getPlanIssuesContent() {
        return planIssuesContent;
    }

    public String getSelectPlanTime() {
        return selectPlanTime;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setPlanIssuesContent(String planIssuesContent) {
        // Only the HTML-cleaned text is stored: line breaks are kept as <br /> first, and markup
        // is stripped, so "x<b>y</b>" becomes "xy". The argument must not be null.
        this.planIssuesContent = Html.fromHtml(planIssuesContent.replace("\n","<br />")).toString();
        notifyPropertyChanged(BR.planIssuesContent);
    }

    public void setSelectPlanTime(String selectPlanTime) {
        this.selectPlanTime = selectPlanTime;
        notifyPropertyChanged(BR.selectPlanTime);
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
        notifyPropertyChanged(BR.serialNumber);
    }
}
