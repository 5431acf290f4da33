/*
 * Backs one attendance row: a raw date, a display date, a nested list model of sign-in and
 * sign-out entries, and a rest flag. The display-date, list and flag setters notify bound views
 * with literal ids. setDate does not notify, so changing only the raw date leaves bound views as
 * they were.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * 考勤
 */
public class MyAttendanceItemViewModel extends ModelAdapter {
    /**
     * 日期
     */
    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 显示日期
     */
    private String showDate;

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
        notifyPropertyChanged(294);
    }

    /**
     * 签到签退的 list view model
     */
    private ListViewModel signInSignOutListViewModel;

    public ListViewModel getSignInSignOutListViewModel() {
        return signInSignOutListViewModel;
    }

    public void setSignInSignOutListViewModel(ListViewModel signInSignOutListViewModel) {
        this.signInSignOutListViewModel = signInSignOutListViewModel;
        notifyPropertyChanged(320);
    }

    /**
     * 是否显示 休息
     */
    private boolean showRest;

    public boolean isShowRest() {
        return showRest;
    }

    public void setShowRest(boolean showRest) {
        this.showRest = showRest;
        notifyPropertyChanged(308);
    }
}
