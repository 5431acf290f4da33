package com.velmemex.ehome.parse.approve;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.converter.approve.ApproveConverter;
import com.velmemex.ehome.model.Approval;
import com.velmemex.ehome.model.ProcessTask;
import com.velmemex.ehome.viewmodel.approve.ApproveViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns an approval list reply into rows of the approve list: approval instances
 * (ehome.workflow.procins.list.get, ...his.procins.list.get) through ApproveConverter, to-do tasks
 * (ehome.workflow.task.list.get) with their instance, process name and task id.
 */
public class ApproveListParser implements Converter2<List<?>, List<ApproveViewModel>, Object> {

    @Override
    @SuppressWarnings("unchecked")
    public List<ApproveViewModel> convert(List<?> list, Object o) {
        if (list.isEmpty() || list.get(0) instanceof Approval) {
            return new ApproveConverter().convert((List<Approval>) list, o);
        }
        List<ApproveViewModel> viewModels = new ArrayList<ApproveViewModel>();
        for (ProcessTask task : (List<ProcessTask>) list) {
            ApproveViewModel viewModel = new ApproveViewModel();
            viewModel.setProcessInstanceId(task.getProcessInstanceId());
            viewModel.setName(task.getProcessName());
            viewModel.setProcessDefinitionId(task.getProcessDefinitionId());
            viewModel.setTaskId(task.getTaskId());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
