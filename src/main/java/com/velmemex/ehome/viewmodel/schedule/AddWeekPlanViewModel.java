/*
 * Holds one editable week-plan entry for data binding, shaped like the month-plan model. The
 * sequence number, delete-button flag and plan text have @Bindable getters, and their setters
 * signal BR ids. Begin and end dates are stored silently. The plan text is written either by
 * setPlanIssuesContent, which stores an HTML-flattened copy and notifies, or by the TextWatcher
 * callback afterTextChanged, which stores the editor's raw text without notifying.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 创建周计划模型
 */
public class AddWeekPlanViewModel extends ModelAdapter implements TextWatcher {
    /**
     * 计划内容
     */
    private String planIssuesContent;

    /**
     * 序号
     */
    private int serialNumber;

    /**
     * 是否展示删除按钮
     */
    private boolean showDeleteBtn;
    /**
     * 开始日期
     */
    private String beginDate;
    /**
     * 截止日期
     */
    private String endDate;

    /**
     * 选择的计划执行时间
     */
    private String selectPlanTime;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSelectPlanTime() {
        return selectPlanTime;
    }

    @Bindable
    public String getPlanIssuesContent() {
        return planIssuesContent;
    }

    @Bindable
    public int getSerialNumber() {
        return serialNumber;
    }

    @Bindable
    public boolean isShowDeleteBtn() {
        return showDeleteBtn;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Keeps line breaks by turning "\n" into <br /> before Html.fromHtml, which strips tags and
     * decodes entities; "x &amp; y\nz" is stored as "x & y" and "z" on two lines. A null argument
     * throws NullPointerException at replace, with the field already set to null.
     */
    public void setPlanIssuesContent(String planIssuesContent) {
        this.planIssuesContent = planIssuesContent;
        this.planIssuesContent = Html.fromHtml(planIssuesContent.replace("\n", "<br />")).toString();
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

    public void setShowDeleteBtn(boolean showDeleteBtn) {
        this.showDeleteBtn = showDeleteBtn;
        notifyPropertyChanged(BR.showDeleteBtn);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Copies the text exactly as typed, skipping the HTML pass and any notification, so bound
        // views are not refreshed while editing.
        planIssuesContent = editable.toString();
    }
}
