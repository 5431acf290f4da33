/*
 * Adds one bindable ListViewModel to the timeline header model; setListViewModel raises
 * BR.listViewModel so a bound list picks up the replacement.
 */
package com.velmemex.ehome.viewmodel.schedule.newsch;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.TimeLineHeaderViewModel;

public class ScheduleMainViewModel extends TimeLineHeaderViewModel {

    private ListViewModel listViewModel;

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }
}
