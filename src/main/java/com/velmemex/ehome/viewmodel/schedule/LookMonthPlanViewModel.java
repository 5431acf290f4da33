/*
 * Holds one month-plan entry for data binding: issue text, time text and serial number. Each
 * setter stores its value, then calls notifyPropertyChanged with that field's BR id so bound views
 * read the getter again.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.text.Html;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 月度计划
 */
public class LookMonthPlanViewModel extends ModelAdapter {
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
        this.planIssuesContent = planIssuesContent;
        // Newlines are turned into <br /> so they survive HTML parsing, and toString drops markup
        // and decodes entities. For example, "a\nb&amp;c" is stored as "a\nb&c". A null argument
        // throws at replace. This line replaces the raw value stored just above.
        this.planIssuesContent=Html.fromHtml(planIssuesContent.replace("\n","<br />")).toString();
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
