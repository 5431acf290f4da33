/*
 * Backs the my-attendance screen: list models for the year-month choices, the organisation choices
 * and the attendance rows, a default spinner value, and a flag to hide the organisation part, each
 * set with a notifying setter. It also acts as a spinner's selection listener and passes each
 * selected position to a SpinnerItemSelected callback. That callback must be supplied through
 * setSpinnerItemSelected before any selection arrives.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.view.View;
import android.widget.AdapterView;

import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * 我的考勤
 */
public class MyAttendanceViewModel extends ModelAdapter implements AdapterView.OnItemSelectedListener {
    /**
     * 我的考勤 年月
     */
    private ListViewModel yearMonthListViewModel;

    public ListViewModel getYearMonthListViewModel() {
        return yearMonthListViewModel;
    }

    public void setYearMonthListViewModel(ListViewModel yearMonthListViewModel) {
        this.yearMonthListViewModel = yearMonthListViewModel;
        notifyPropertyChanged(406);
    }


    /**
     * Starting value for the year-month spinner; it stays 0 until set, and its setter notifies
     * with a literal id.
     */
    private int spinnerYearMonthDefaultValue;

    public int getSpinnerYearMonthDefaultValue() {
        return spinnerYearMonthDefaultValue;
    }

    public void setSpinnerYearMonthDefaultValue(int spinnerYearMonthDefaultValue) {
        this.spinnerYearMonthDefaultValue = spinnerYearMonthDefaultValue;
        notifyPropertyChanged(330);
    }

    /**
     * 组织 列表
     */
    private ListViewModel orgListViewModel;

    public ListViewModel getOrgListViewModel() {
        return orgListViewModel;
    }

    public void setOrgListViewModel(ListViewModel orgListViewModel) {
        this.orgListViewModel = orgListViewModel;
        notifyPropertyChanged(231);
    }

    /**
     * list view model
     */
    private ListViewModel myAttendanceListViewModel;

    public ListViewModel getMyAttendanceListViewModel() {
        return myAttendanceListViewModel;
    }

    public void setMyAttendanceListViewModel(ListViewModel myAttendanceListViewModel) {
        this.myAttendanceListViewModel = myAttendanceListViewModel;
        notifyPropertyChanged(196);
    }

    /**
     * 是否隐藏组织
     */
    private boolean hideOrg;

    public boolean isHideOrg() {
        return hideOrg;
    }

    public void setHideOrg(boolean hideOrg) {
        this.hideOrg = hideOrg;
        notifyPropertyChanged(138);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Passes on only the adapter view and the position; the row view and row id are dropped.
        // With no callback set, this throws a NullPointerException.
        spinnerItemSelected.onItemSelected(adapterView, i);
    }

    /**
     * A cleared selection has no effect here, so the callback only ever sees real selections.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Callback that the screen supplies to react to a chosen spinner position.
     */
    public interface SpinnerItemSelected {
        void onItemSelected(AdapterView<?> adapterView, int i);
    }

    private SpinnerItemSelected spinnerItemSelected;

    public SpinnerItemSelected getSpinnerItemSelected() {
        return spinnerItemSelected;
    }

    public void setSpinnerItemSelected(SpinnerItemSelected spinnerItemSelected) {
        this.spinnerItemSelected = spinnerItemSelected;
    }
}
