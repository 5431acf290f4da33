/*
 * Maps each attendance punch record to a detail view model, in input order. Each view model gets
 * the punch time, equipment name and a shortened mobile device name. The second argument is
 * ignored.
 */
package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.AttendanceDetail;
import com.velmemex.ehome.viewmodel.schedule.AttendanceDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤明细ViewModel转换器
 */

public class AttendanceDetailConverter implements Converter2<List<AttendanceDetail>, List<AttendanceDetailViewModel>, Object> {

    @Override
    public List<AttendanceDetailViewModel> convert(List<AttendanceDetail> obj1, Object obj2) {
        List<AttendanceDetailViewModel> attendanceDetailViewModels = new ArrayList<>();

        for (AttendanceDetail attendanceDetail : obj1) {
            AttendanceDetailViewModel attendanceDetailViewModel = new AttendanceDetailViewModel();
            attendanceDetailViewModel.setClockTime(attendanceDetail.getPunchTime());
            attendanceDetailViewModel.setEqpName(attendanceDetail.getEqpName());
            String mobileDevice = attendanceDetail.getMobileDevice();
            // indexOf gives -1 when there is no bracket, which the check below uses to keep the
            // full name. For example, Phone(ABC) becomes Phone. A null device name throws
            // NullPointerException here.
            int bracketIndex = mobileDevice.indexOf("(");
            //去掉设备名中"("起的后缀，没有"("时保留原名
            attendanceDetailViewModel.setMobileDevice(bracketIndex >= 0 ? mobileDevice.substring(0, bracketIndex) : mobileDevice);
            attendanceDetailViewModels.add(attendanceDetailViewModel);
        }

        return attendanceDetailViewModels;
    }
}
