/*
 * Maps each Approval to a FinishApproveViewModel with name, start user name, task id and process
 * instance id; unlike ApproveConverter it keeps the starter's name and drops the process
 * definition id.
 */
package com.velmemex.ehome.converter.approve;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel;

import java.util.ArrayList;
import java.util.List;

public class FinishApproveConverter implements Converter2<List<Approval>, List<FinishApproveViewModel>, Object> {

    @Override
    public List<FinishApproveViewModel> convert(List<Approval> approvalList, Object o) {
        List<FinishApproveViewModel> viewModels = new ArrayList<FinishApproveViewModel>();
        FinishApproveViewModel viewModel = null;
        // Result order matches input order, and the second argument is never read.
        for (Approval approval : approvalList) {
            viewModel = new FinishApproveViewModel();
            viewModel.setName(approval.getName());
            viewModel.setStartUserName(approval.getStartUserName());
            viewModel.setTaskId(approval.getTaskId());
            viewModel.setProcessInstanceId(approval.getProcessInstanceId());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
