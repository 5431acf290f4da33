package com.velmemex.ehome.callback;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Attendance;
import com.velmemex.ehome.viewmodel.schedule.AttendanceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤ViewModel转换器
 * <p>
 * Model1(签到数据)与Model2(签退数据)转为ViewModel
 */


public class AttendanceConverter implements Converter2<List<Attendance>, List<AttendanceViewModel>, Object> {
    @Override
    public List<AttendanceViewModel> convert(List<Attendance> obj1, Object obj2) {
        List<AttendanceViewModel> attendanceViewModels = new ArrayList<>();
        AttendanceViewModel attendanceViewModel = null;

        for (int i=0;i<obj1.size();i++) {
            Attendance attend = obj1.get(i);
            String type = attend.getType();//I表示签到，O表示签退

            if ("I".equals(type)) {
                attendanceViewModel = new AttendanceViewModel();
                attendanceViewModel.setSignInTime(attend.getAttndTime());
                attendanceViewModel.setActualSignInTime(attend.getPunchTime());

                // The status code string is handed to the view model as it is.
                attendanceViewModel.setSignInStateColor(attend.getStatus());

                // Only A, L and N set a sign-in text, and L and N append the actual punch time.
                // For example, status L with punch time 09:05 gives 迟到 09:05. E and other codes
                // leave the text unset.
                switch (attend.getStatus()) {
                    case "A":
                        attendanceViewModel.setSignInState("未签到");//签到状态——缺勤
                        break;
                    case "L":
                        attendanceViewModel.setSignInState("迟到 " + attend.getPunchTime());//签到状态——迟到
                        break;
                    case "N":
                        attendanceViewModel.setSignInState("签到 " + attend.getPunchTime());//签到状态——正常
                        break;
                    case "E":
                    default:
                        break;
                }
            } else if ("O".equals(type)) {
                attendanceViewModel.setSignBackTime(attend.getAttndTime());
                attendanceViewModel.setActualSignBackTime(attend.getPunchTime());

                attendanceViewModel.setSignBackStateColor(attend.getStatus());

                // Mirrors the sign-in switch: A, E and N set a sign-back text, while L or other
                // codes leave it unset.
                switch (attend.getStatus()) {
                    case "A":
                        attendanceViewModel.setSignBackState("未签退");//签退状态——缺勤
                        break;
                    case "E":
                        attendanceViewModel.setSignBackState("早退 " + attend.getPunchTime());//签退状态——早退
                        break;
                    case "N":
                        attendanceViewModel.setSignBackState("签退 " + attend.getPunchTime());//签退状态——正常
                        break;
                    case "L":
                    default:
                        break;
                }

                // Appending only here adds each entry once, after both halves are filled.
                attendanceViewModels.add(attendanceViewModel);
            }
        }

        return attendanceViewModels;
    }
}
