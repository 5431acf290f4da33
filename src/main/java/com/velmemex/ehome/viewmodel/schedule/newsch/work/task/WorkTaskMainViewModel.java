/*
 * Holds the state for a work-task screen: hours, a nested ListViewModel, a no-data flag, a
 * timeline view type and a title. Each setter stores its value and then calls
 * notifyPropertyChanged, some with a generated BR constant and others with a plain integer id.
 * Each getter returns what the last setter stored, except getMarginLeft.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch.work.task;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.activity.schedule.ScheduleActivity;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class WorkTaskMainViewModel extends ModelAdapter{
    private float hours;
    public static final int WORK_TASK_VIEW_TYPE=4;
    private boolean noData;
    private ListViewModel listViewModel;
    private float marginLeft;
    private int timeLineViewType;
    private String title;

    public float getHours() {
        return hours;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    /**
     * Ignores the marginLeft field and returns the static ScheduleActivity.screenMargin, so every
     * instance reports the same value.
     */
    public float getMarginLeft() {
        return ScheduleActivity.screenMargin;
    }

    public int getTimeLineViewType() {
        return timeLineViewType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNoData() {
        return noData;
    }

    public void setHours(float hours) {
        this.hours = hours;
        notifyPropertyChanged(140);
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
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

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
