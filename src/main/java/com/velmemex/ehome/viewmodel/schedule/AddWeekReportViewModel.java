/*
 * Holds one week-report row for data binding: plan time, executed content, remark, sequence
 * number, hint text, submitted flag, status and a week item id. Setters for the shown and edited
 * values signal their BR ids, and the week item id is stored without notification. As a
 * TextWatcher, the instance writes the watched editor's text into remark, not into
 * planIssuesContent.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 创建周报告模型
 */
public class AddWeekReportViewModel extends ModelAdapter implements TextWatcher {
    /**
     * 执行内容
     */
    private String planIssuesContent;

    /**
     * 计划执行时间
     */
    private String planTime;

    /**
     * 序号
     */
    private int serialNumber;

    /**
     * 备注
     */
    private String remark;

    /**
     * 编辑提示文案
     */
    private String contentHint;

    /**
     * 是否填报成功
     */
    private boolean submittedSuccessful;

    /**
     * A plain int with no range check; setStatus signals BR.status on each call, whether or not
     * the value changed.
     */
    private int status;
    /**
     * Identifier for this week item, carried with a plain getter and setter that signal no change.
     */
    private String weekItemId;

    public String getPlanTime() {
        return planTime;
    }

    public int getStatus() {
        return status;
    }

    @Bindable
    public String getContentHint() {
        return contentHint;
    }

    @Bindable
    public String getPlanIssuesContent() {
        return planIssuesContent;
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    @Bindable
    public int getSerialNumber() {
        return serialNumber;
    }

    @Bindable
    public boolean isSubmittedSuccessful() {
        return submittedSuccessful;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
        notifyPropertyChanged(BR.planTime);
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
        notifyPropertyChanged(BR.contentHint);
    }

    /**
     * The stored value has newlines turned into <br /> and is then passed through Html.fromHtml,
     * so breaks survive and markup is flattened. A null argument throws NullPointerException at
     * replace.
     */
    public void setPlanIssuesContent(String planIssuesContent) {
        this.planIssuesContent = planIssuesContent;
        this.planIssuesContent = Html.fromHtml(planIssuesContent.replace("\n", "<br />")).toString();
        notifyPropertyChanged(BR.planIssuesContent);
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
        notifyPropertyChanged(BR.serialNumber);
    }

    public void setSubmittedSuccessful(boolean submittedSuccessful) {
        this.submittedSuccessful = submittedSuccessful;
        notifyPropertyChanged(BR.submittedSuccessful);

    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Unlike the month-report watcher, this one has no empty check: empty or not, the editor
        // text is copied into remark as it is, with no notification.
        remark = editable.toString();
    }

    public String getWeekItemId() {
        return weekItemId;
    }

    public void setWeekItemId(String weekItemId) {
        this.weekItemId = weekItemId;
    }
}
