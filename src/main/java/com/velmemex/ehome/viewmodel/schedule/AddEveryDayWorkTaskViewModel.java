package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;
import android.text.Html;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 创建每日工作任务模型
 */
public class AddEveryDayWorkTaskViewModel extends ModelAdapter {
    /**
     * 工作内容
     */
    private String workContent;

    /**
     * 工作描述
     */
    private String workDescribe;

    /**
     * 工作项目
     */
    private String workProjectName;

    /**
     * Only the three bound fields exist here, and every setter notifies its own BR id, so each
     * bound view refreshes on any change.
     */
    @Bindable
    public String getWorkContent() {
        return workContent;
    }

    @Bindable
    public String getWorkDescribe() {
        return workDescribe;
    }

    @Bindable
    public String getWorkProjectName() {
        return workProjectName;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
        notifyPropertyChanged(BR.workContent);
    }

    /**
     * Newlines become <br /> so they survive Html.fromHtml as line breaks instead of being folded
     * into spaces. Tags are stripped and entities decoded, so "a &amp; b\nc" is stored as "a & b"
     * and "c" on two lines. A null argument throws NullPointerException.
     */
    public void setWorkDescribe(String workDescribe) {
        this.workDescribe = Html.fromHtml(workDescribe.replace("\n", "<br />")).toString();
        notifyPropertyChanged(BR.workDescribe);
    }

    public void setWorkProjectName(String workProjectName) {
        this.workProjectName = workProjectName;
        notifyPropertyChanged(BR.workProjectName);
    }
}
