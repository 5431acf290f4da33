package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;
import android.text.Html;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 查看日报内容模型
 */
public class LookDayWorkViewModel extends ModelAdapter {
    /**
     * 今日完成工作
     */
    private String todayRealityWork;

    /**
     * 工作安排
     */
    private String workSchedule;

    /**
     * 明日工作计划
     */
    private String tomorrowWorkPlan;

    @Bindable
    public String getTodayRealityWork() {
        return todayRealityWork;
    }

    @Bindable
    public String getTomorrowWorkPlan() {
        return tomorrowWorkPlan;
    }

    @Bindable
    public String getWorkSchedule() {
        return workSchedule;
    }

    /**
     * Each setter turns newlines into <br /> before Html.fromHtml, so line breaks survive while
     * tags are stripped and entities decoded. For example, "x &lt; y\nz" is stored as "x < y" and
     * "z" on two lines. A null argument throws NullPointerException at replace.
     */
    public void setTodayRealityWork(String todayRealityWork) {
        this.todayRealityWork = Html.fromHtml(todayRealityWork.replace("\n", "<br />")).toString();
        notifyPropertyChanged(BR.todayRealityWork);
    }

    public void setTomorrowWorkPlan(String tomorrowWorkPlan) {
        this.tomorrowWorkPlan = Html.fromHtml(tomorrowWorkPlan.replace("\n", "<br />")).toString();
        notifyPropertyChanged(BR.tomorrowWorkPlan);
    }

    public void setWorkSchedule(String workSchedule) {
        this.workSchedule = Html.fromHtml(workSchedule.replace("\n", "<br />")).toString();
        notifyPropertyChanged(BR.workSchedule);
    }
}
