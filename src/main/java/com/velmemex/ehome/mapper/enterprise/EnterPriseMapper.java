/*
 * Turns a list of EnterPrise records into a new list of EnterPriseViewModel objects, one per
 * record in the same order, copying the enterprise number name and id, the attention id, and the
 * organization id and name.
 */
package com.velmemex.ehome.mapper.enterprise;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.EnterPrise;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;

import java.util.ArrayList;
import java.util.List;

public class EnterPriseMapper implements Converter2<List<EnterPrise>, List<EnterPriseViewModel>, Object> {

    @Override
    public List<EnterPriseViewModel> convert(List<EnterPrise> enterPriseList, Object parameter) {
        List<EnterPriseViewModel> enterPriseViewModelList = new ArrayList<>();
        for (EnterPrise enterPrise : enterPriseList) {
            EnterPriseViewModel enterPriseViewModel = new EnterPriseViewModel();
            enterPriseViewModel.setEnterpriseNumName(enterPrise.getEnterpriseNumName());
            enterPriseViewModel.setEnterpriseNumId(enterPrise.getEnterpriseNumId());
            enterPriseViewModel.setAttentionId(enterPrise.getAttentionId());
            enterPriseViewModel.setOrgId(enterPrise.getOrgId());
            enterPriseViewModel.setOrgName(enterPrise.getOrgName());
            enterPriseViewModelList.add(enterPriseViewModel);
        }
        return enterPriseViewModelList;
    }
}
