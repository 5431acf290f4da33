/*
 * Turns process task details into notification items of type 2, labelled 审批 and shown with the
 * approve icon, copying title, content, time and unread state and logging each title first.
 */
package com.velmemex.ehome.converter.approve;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ProcessTaskDetails;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProcessTaskNotifyConverter implements Converter2<List<ProcessTaskDetails>, List<JobNotifyViewModel>, Object> {

    @Override
    public List<JobNotifyViewModel> convert(List<ProcessTaskDetails> processTaskDetailsList, Object o) {
        List<JobNotifyViewModel> viewModels = new ArrayList<JobNotifyViewModel>();
        JobNotifyViewModel viewModel = null;

        for (ProcessTaskDetails temp : processTaskDetailsList) {
            com.logging.core.Logger.log("审批Title:" + temp.getTitle());
            viewModel = new JobNotifyViewModel();
            viewModel.setTitle(temp.getTitle());
            viewModel.setContent(temp.getContent());
            viewModel.setUnReadPoint(temp.isUnRead());
            // The process instance id is stored both as target id and as process instance id, so
            // code reading either field finds it.
            viewModel.setTargetId(temp.getProcessInstanceId());
            viewModel.setProcessInstanceId(temp.getProcessInstanceId());
            // Of the three converters that build JobNotifyViewModel, only this one fills the
            // process instance task id.
            viewModel.setProcessInstanceTaskId(temp.getTaskId());
            viewModel.setTime(temp.getTime());
            viewModel.setType(2);
            viewModel.setMessageType("审批");
            viewModel.setResId(R.drawable.ic_notify_work_approve);
            viewModels.add(viewModel);
        }

        return viewModels;
    }
}
