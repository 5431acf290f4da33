package com.velmemex.ehome.viewmodel.task;

import android.text.Html;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * One progress entry. Every setter except setProgressId raises a change notification.
 */
public class ProgressHistoryViewModel extends ModelAdapter {

    /**
     * jobType : String
     * modifyTime : 修改时间
     * progress : 进度
     * progressDes : 进度描述
     * workHour : 总工时
     */

    private String jobType;
    private String modifyTime;
    private String progress;
    private String progressDes;
    private String progressId;
    private String workHour;

    public String getJobType() {
        return jobType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getProgress() {
        return progress;
    }

    public String getProgressDes() {
        return progressDes;
    }

    public String getProgressId() {
        return progressId;
    }

    public String getWorkHour() {
        return workHour;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
        notifyPropertyChanged(165);
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
        notifyPropertyChanged(192);
    }

    public void setProgress(String progress) {
        this.progress = progress;
        notifyPropertyChanged(258);
    }

    /**
     * progressDes must not be null. Newlines become <br /> first because HTML parsing collapses
     * raw newlines into spaces. Html.fromHtml then turns the breaks back into newlines and drops
     * tags, so "a\nb &amp; c" is stored as "a", newline, "b & c".
     */
    public void setProgressDes(String progressDes) {
        String strProgressDes = progressDes.replace("\n","<br />");
        progressDes = Html.fromHtml(strProgressDes).toString();
        this.progressDes = progressDes;

        notifyPropertyChanged(259);
    }

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public void setWorkHour(String workHour) {
        this.workHour = workHour;
        notifyPropertyChanged(400);
    }
}
