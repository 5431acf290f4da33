/*
 * Maps each Approval to an ApproveViewModel carrying its process instance id, name, process
 * definition id and task id, in input order; the second argument is never read.
 */
package com.velmemex.ehome.converter.approve;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.viewmodel.approve.ApproveViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApproveConverter implements Converter2<List<Approval>, List<ApproveViewModel>, Object> {

    @Override
    public List<ApproveViewModel> convert(List<Approval> approvalList, Object o) {
        List<ApproveViewModel> viewModels = new ArrayList<ApproveViewModel>();
        ApproveViewModel viewModel = null;
        // A new view model is made on each pass, so no two list entries share one object.
        for (Approval approval : approvalList) {
            viewModel = new ApproveViewModel();
            viewModel.setProcessInstanceId(approval.getProcessInstanceId());
            viewModel.setName(approval.getName());
            viewModel.setProcessDefinitionId(approval.getProcessDefinitionId());
            viewModel.setTaskId(approval.getTaskId());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
