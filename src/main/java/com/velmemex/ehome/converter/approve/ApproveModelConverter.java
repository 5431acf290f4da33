/*
 * Maps each ApproveModel to an ApproveModelViewModel, copying form add URL, id, name and key, and
 * supplying a fixed category when the source has none.
 */
package com.velmemex.ehome.converter.approve;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ApproveModel;
import com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApproveModelConverter implements Converter2<List<ApproveModel>, List<ApproveModelViewModel>, Object> {

    @Override
    public List<ApproveModelViewModel> convert(List<ApproveModel> approvalModelList, Object o) {
        List<ApproveModelViewModel> viewModels = new ArrayList<ApproveModelViewModel>();
        ApproveModelViewModel viewModel = null;
        for (ApproveModel approval : approvalModelList) {
            viewModel = new ApproveModelViewModel();
            viewModel.setFormAddUrl(approval.getFormAddUrl());
            viewModel.setId(approval.getId());
            viewModel.setName(approval.getName());
            // TextUtils.isEmpty counts both null and an empty string as missing, so either becomes
            // the category OTHER_ID; SearchApproveConverter copies the category without this
            // fallback.
            if (TextUtils.isEmpty(approval.getCategory())) {
                viewModel.setCategory("OTHER_ID");
            } else {
                viewModel.setCategory(approval.getCategory());
            }
            viewModel.setKey(approval.getKey());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
