/*
 * Backs an attendance view-pager page with a list model whose setter notifies under
 * BR.listViewModel.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ViewPagerAttendanceViewModel extends ModelAdapter {
    /**
     * Three distinct int codes, 1 to 3, named for today-rest, clock-detail and attendance-list
     * day-detail items. A new code must not reuse these values.
     */
    public static final int DAY_DETAIL_ITEM_TODAY_REST = 1;
    public static final int DAY_DETAIL_ITEM_CLOCK_DETAIL = 2;
    public static final int DAY_DETAIL_ITEM_ATTENDANCE_LIST = 3;

    private ListViewModel listViewModel;

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

}
