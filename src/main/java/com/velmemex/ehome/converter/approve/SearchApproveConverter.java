/*
 * Maps each ApproveModel to a SearchApproveViewModel with form add URL, id, name, category and
 * key, in input order.
 */
package com.velmemex.ehome.converter.approve;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ApproveModel;
import com.velmemex.ehome.viewmodel.approve.SearchApproveViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchApproveConverter implements Converter2<List<ApproveModel>, List<SearchApproveViewModel>, Object> {

    @Override
    public List<SearchApproveViewModel> convert(List<ApproveModel> approvalModelList, Object o) {
        List<SearchApproveViewModel> viewModels = new ArrayList<SearchApproveViewModel>();
        SearchApproveViewModel viewModel = null;
        for (ApproveModel approval : approvalModelList) {
            viewModel = new SearchApproveViewModel();
            viewModel.setFormAddUrl(approval.getFormAddUrl());
            viewModel.setId(approval.getId());
            viewModel.setName(approval.getName());
            // The category is passed through unchanged, so a missing one does not become OTHER_ID
            // as it does in ApproveModelConverter.
            viewModel.setCategory(approval.getCategory());
            viewModel.setKey(approval.getKey());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
