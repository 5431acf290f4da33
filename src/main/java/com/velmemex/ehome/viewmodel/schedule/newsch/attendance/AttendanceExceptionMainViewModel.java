/*
 * Holds the bindable state for the attendance-exception block of the schedule timeline: a title, a
 * no-data flag, the timeline view type and a ViewPagerModel for the paged content. Each setter
 * stores its value and calls notifyPropertyChanged so bound views refresh.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.attendance;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.activity.schedule.ScheduleActivity;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

/**
 * 考勤异常组件 ViewModel
 */
public class AttendanceExceptionMainViewModel extends ModelAdapter {

    /**
     * 考勤异常视图类型
     */
    public static final int ATTENDANCE_EXCEPTION_VIEW_TYPE = 2;

    /**
     * Returns the static ScheduleActivity.screenMargin rather than the marginLeft field, so every
     * instance reports the same shared value no matter what setMarginLeft stored.
     */
    public float getMarginLeft() {
        return ScheduleActivity.screenMargin;
    }

    public boolean isNoData() {
        return noData;
    }

    public int getTimeLineViewType() {
        return timeLineViewType;
    }

    public ViewPagerModel getViewPagerModel() {
        return viewPagerModel;
    }

    public String getTitle() {
        return title;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        notifyPropertyChanged(186);
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        notifyPropertyChanged(208);
    }


    public void setTimeLineViewType(int timeLineViewType) {
        this.timeLineViewType = timeLineViewType;
        notifyPropertyChanged(348);
    }

    public void setViewPagerModel(ViewPagerModel viewPagerModel) {
        this.viewPagerModel = viewPagerModel;
        notifyPropertyChanged(BR.viewPagerModel);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    private boolean noData;
    private int timeLineViewType;
    private ViewPagerModel viewPagerModel;
    private String title;

    private float marginLeft;
}
