/*
 * Maps each ApproveTypeModel to an ApproveTypeModelViewModel with its name, id and model count,
 * the count parsed from a string.
 */
package com.velmemex.ehome.converter.approve;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ApproveTypeModel;
import com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApproveTypeConverter implements Converter2<List<ApproveTypeModel>, List<ApproveTypeModelViewModel>, Object> {

    @Override
    public List<ApproveTypeModelViewModel> convert(List<ApproveTypeModel> approvalTypeList, Object o) {
        List<ApproveTypeModelViewModel> viewModels = new ArrayList<ApproveTypeModelViewModel>();
        ApproveTypeModelViewModel viewModel = null;
        for (ApproveTypeModel approvalType : approvalTypeList) {
            viewModel = new ApproveTypeModelViewModel();
            viewModel.setName(approvalType.getName());
            // A null or empty count is skipped, leaving the view model's own default; the string
            // 12 becomes int 12, while 3a makes Integer.parseInt throw NumberFormatException and
            // stops the whole conversion.
            if (!TextUtils.isEmpty(approvalType.getModelCount())) {
                viewModel.setApproveModelCount(Integer.parseInt(approvalType.getModelCount()));
            }
            viewModel.setId(approvalType.getId());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
