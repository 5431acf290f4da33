/*
 * Holds one month-report row for data binding: the plan time, the executed content, a remark, a
 * sequence number, a hint text, a submitted flag and a status, each with a setter that signals its
 * BR id. The instance is also a TextWatcher. Its afterTextChanged writes the watched editor's text
 * into remark, not into planIssuesContent, and does so without notifying. The month item id is
 * read and written with no notification.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 创建月报告模型
 */
public class AddMonthReportViewModel extends ModelAdapter implements TextWatcher {
    /**
     * 实际执行内容
     */
    private String planIssuesContent;

    /**
     * 开始时间
     */
    private String planTime;
    /**
     * remark 备注
     */
    private String remark;

    /**
     * 序号
     */
    private int serialNumber;

    /**
     * 备注提示文字
     */
    private String contentHint;

    /**
     * 已填报
     */
    private boolean submittedSuccessful;

    /**
     * A plain int with no range check; setStatus signals BR.status on every call, even when the
     * value does not change.
     */
    private int status;

    /**
     * Identifier for this month item; it is set and read without notification, so changing it
     * never refreshes a binding.
     */
    private String monthItemId;


    public String getPlanTime() {
        return planTime;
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

    @Bindable
    public int getStatus() {
        return status;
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
     * Newlines are turned into <br /> and the result is passed through Html.fromHtml, so line
     * breaks survive while tags and entities are flattened. A null argument throws
     * NullPointerException at replace.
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

    /**
     * Notifies BR.submittedSuccessful on every call, so bindings on isSubmittedSuccessful re-read
     * the flag even when it is unchanged.
     */
    public void setSubmittedSuccessful(boolean submittedSuccessful) {
        this.submittedSuccessful = submittedSuccessful;
        notifyPropertyChanged(BR.submittedSuccessful);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public String getMonthItemId() {
        return monthItemId;
    }

    public void setMonthItemId(String monthItemId) {
        this.monthItemId = monthItemId;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An emptied field clears the remark, so clearing the editor also clears the remark
        // through this watcher. Non-empty text is stored raw, without notifying,
        // so the edit field is not rewritten while typing.
        if (!TextUtils.isEmpty(editable.toString())) {
            remark = editable.toString();
        } else {
            remark = "";
        }
    }
}
