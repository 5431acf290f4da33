/*
 * Turns process instances into type 2 approval notification items whose title reports the outcome
 * and whose content names the starter and the process; unlike the other notification converters it
 * sets no target id.
 */
package com.velmemex.ehome.converter.approve;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;

import java.util.ArrayList;
import java.util.List;

public class ProcinsNotifyConverter implements Converter2<List<Procins>, List<JobNotifyViewModel>, Object> {

    @Override
    public List<JobNotifyViewModel> convert(List<Procins> procinsList, Object o) {
        List<JobNotifyViewModel> viewModels = new ArrayList<JobNotifyViewModel>();
        JobNotifyViewModel viewModel = null;
        for (Procins temp : procinsList) {
            viewModel = new JobNotifyViewModel();
            viewModel.setType(2);
            viewModel.setMessageType("审批");
            viewModel.setProcessInstanceId(temp.getProcessInstanceId());
            // Outcome D gives 审批不同意, A gives 审批同意, and any other value, null included, gives 未知状态;
            // calling equals on the literal keeps a null from throwing.
            if ("D".equals(temp.getApprove())) {
                viewModel.setTitle("审批不同意");
            } else if ("A".equals(temp.getApprove())) {
                viewModel.setTitle("审批同意");
            } else {
                viewModel.setTitle("未知状态");
            }
            viewModel.setTime(temp.getTime());
            viewModel.setUnReadPoint(temp.isUnRead());
            viewModel.setResId(R.drawable.ic_notify_work_approve);
            // Content is start user name, then 的, then name, so A and B give A的B; a null part
            // shows as the text null.
            viewModel.setContent(temp.getStartUserName() + "的" + temp.getName());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
