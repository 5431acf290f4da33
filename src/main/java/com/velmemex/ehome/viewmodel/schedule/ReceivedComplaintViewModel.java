/*
 * Backs the received-complaint screen with a list model and a flag saying whether complaint data
 * exists. Both setters notify bound views with literal ids.
 */
package com.velmemex.ehome.viewmodel.schedule;

import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ReceivedComplaintViewModel extends ModelAdapter {

    /**
     * list controller model
     */
    ListViewModel listViewModel;

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(175);
    }

    /**
     * 是否有考勤申诉数据
     */
    private boolean attendanceComplaintData;

    public boolean isAttendanceComplaintData() {
        return attendanceComplaintData;
    }

    public void setAttendanceComplaintData(boolean attendanceComplaintData) {
        this.attendanceComplaintData = attendanceComplaintData;
        notifyPropertyChanged(17);
    }

}
