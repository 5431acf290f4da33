/*
 * Turns attendance complaint records into list-item view models for an approval list. Each record
 * is copied field by field and given a title built from the user name. It also gets a status text
 * and colour derived from its deal-status code. The output keeps input order and size, and the
 * second argument is ignored.
 */
package com.velmemex.ehome.callback;

import android.graphics.Color;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.AttendanceExplainDetails;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤申述(审批)列表ViewModel转换器
 */

public class AttendanceComplaintConverter implements Converter2<List<AttendanceExplainDetails>, List<AttendanceComplaintViewModel>, Object> {
    @Override
    public List<AttendanceComplaintViewModel> convert(List<AttendanceExplainDetails> obj1, Object obj2) {
        // An empty input gives an empty list, while a null input list throws NullPointerException
        // in the for-each loop.
        List<AttendanceComplaintViewModel> attendanceComplaintViewModels = new ArrayList<>();
        String dealStatus;
        for(AttendanceExplainDetails complaint : obj1) {
            AttendanceComplaintViewModel attendanceComplaintViewModel = new AttendanceComplaintViewModel();
            attendanceComplaintViewModel.setOrgId(complaint.getOrgId());
            attendanceComplaintViewModel.setDate(complaint.getDate());
            attendanceComplaintViewModel.setAttndTime(complaint.getAttndTime());
            attendanceComplaintViewModel.setUserId(complaint.getUserId());
            attendanceComplaintViewModel.setComplaintTime(complaint.getExplainTime());
            // The title is the user name followed by a fixed suffix meaning "'s attendance
            // complaint".
            attendanceComplaintViewModel.setComplaintTitle(complaint.getUserName() + "的考勤申述");

            // Codes map to labels: N normal, E early leave, LE leave, C time off in lieu, O out on
            // business, B business trip, A absent, L late. Any other code falls to the pending
            // label, and a null code throws NullPointerException in the string switch.
            switch(complaint.getDealStatus()) {
                case "N":
                    dealStatus = "正常";
                    break;
                case "E":
                    dealStatus = "早退";
                    break;
                case "LE":
                    dealStatus = "请假";
                    break;
                case "C":
                    dealStatus = "调休";
                    break;
                case "O":
                    dealStatus = "公出";
                    break;
                case "B":
                    dealStatus = "出差";
                    break;
                case "A":
                    dealStatus = "缺勤";
                    break;
                case "L":
                    dealStatus = "迟到";
                    break;

                default:
                    dealStatus = "待我审批";
                    break;
            }

            // Only the default branch yields the pending label, so this test separates unresolved
            // complaints from resolved ones. For example, code L gives 处理为【迟到】 (handled as late)
            // in #c3c3c3, while an unknown code gives 待我审批 in #01aef0.
            if ("待我审批".equals(dealStatus)) {
                attendanceComplaintViewModel.setComplaintStatus(dealStatus);
                attendanceComplaintViewModel.setComplaintStatusColor(Color.parseColor("#01aef0"));
            } else {
                attendanceComplaintViewModel.setComplaintStatus("处理为【" + dealStatus +"】");
                attendanceComplaintViewModel.setComplaintStatusColor(Color.parseColor("#c3c3c3"));
            }

            attendanceComplaintViewModels.add(attendanceComplaintViewModel);
        }
        return attendanceComplaintViewModels;
    }
}
