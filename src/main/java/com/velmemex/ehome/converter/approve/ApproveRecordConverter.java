/*
 * Maps each ApprovalRecord to an ApproveRecordViewModel holding end time, end user name and
 * approve action, one view model per record in the same order; the second argument is never read.
 */
package com.velmemex.ehome.converter.approve;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ApprovalRecord;
import com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApproveRecordConverter implements Converter2<List<ApprovalRecord>, List<ApproveRecordViewModel>, Object> {

    @Override
    public List<ApproveRecordViewModel> convert(List<ApprovalRecord> approvalRecordList, Object o) {
        List<ApproveRecordViewModel> viewModels = new ArrayList<ApproveRecordViewModel>();
        ApproveRecordViewModel viewModel = null;
        // A null list throws at this loop, and an empty list gives an empty result.
        for (ApprovalRecord approval : approvalRecordList) {
            viewModel = new ApproveRecordViewModel();
            viewModel.setEndTime(approval.getEndTime());
            viewModel.setEndUserName(approval.getEndUserName());
            viewModel.setApproveAction(approval.getApproveAction());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
