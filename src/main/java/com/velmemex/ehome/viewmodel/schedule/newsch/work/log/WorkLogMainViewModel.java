/*
 * Holds the bindable state for the work-log block of the schedule timeline: a title, a no-data
 * flag, the timeline view type and a ListViewModel holding the entries. Each setter stores its
 * value and calls notifyPropertyChanged. The left margin comes from ScheduleActivity's static
 * screen margin, the same value that AttendanceExceptionMainViewModel returns.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.work.log;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.activity.schedule.ScheduleActivity;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * 新版智能日程 工作日志 ViewModel
 */
public class WorkLogMainViewModel extends ModelAdapter {

    /**
     * 工作日志组件视图类型
     */
    public static final int WORK_LOG_VIEW_TYPE = 1;

    /**
     * 列表视图 ViewModel
     */
    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    /**
     * timeLineViewType is a per-instance field set by callers; it is not tied to the
     * WORK_LOG_VIEW_TYPE constant, which this class never applies.
     */
    public int getTimeLineViewType() {
        return timeLineViewType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNoData() {
        return noData;
    }

    /**
     * Reads the shared static value instead of the marginLeft field, so the margin is identical
     * across instances.
     */
    public float getMarginLeft() {
        return ScheduleActivity.screenMargin;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(175);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
        notifyPropertyChanged(208);
    }

    public void setTimeLineViewType(int timeLineViewType) {
        this.timeLineViewType = timeLineViewType;
        notifyPropertyChanged(348);
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
        notifyPropertyChanged(186);
    }

    private ListViewModel listViewModel;
    private String title;
    private boolean noData;
    private int timeLineViewType;

    private float marginLeft;

}
