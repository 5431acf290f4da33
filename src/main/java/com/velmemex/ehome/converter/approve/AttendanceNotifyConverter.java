/*
 * Turns attendance records into notification list items of type 3, labelled 考勤 and shown with the
 * attendance icon, using the attendance report id as target id and copying title, content, time
 * and unread state.
 */
package com.velmemex.ehome.converter.approve;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.syn.AttendanceModel;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;

import java.util.ArrayList;
import java.util.List;

public class AttendanceNotifyConverter implements Converter2<List<AttendanceModel>, List<JobNotifyViewModel>, Object> {

    @Override
    public List<JobNotifyViewModel> convert(List<AttendanceModel> attendanceModelList, Object o) {
        List<JobNotifyViewModel> viewModels = new ArrayList<JobNotifyViewModel>();
        JobNotifyViewModel viewModel = null;

        for (AttendanceModel temp : attendanceModelList) {
            // One log line is written per record, before its view model is built.
            com.logging.core.Logger.log("审批Title:" + temp.getTitle());
            viewModel = new JobNotifyViewModel();
            viewModel.setTargetId(temp.getAttndReportId());
            viewModel.setTitle(temp.getTitle());
            viewModel.setContent(temp.getContent());
            viewModel.setUnReadPoint(temp.isUnRead());
            viewModel.setTime(temp.getTime());
            viewModel.setMessageType("考勤");
            // Type 3 keeps attendance items apart from the approval items that
            // ProcessTaskNotifyConverter and ProcinsNotifyConverter build with type 2.
            viewModel.setType(3);
            viewModel.setResId(R.drawable.ic_notify_work_attendance);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
