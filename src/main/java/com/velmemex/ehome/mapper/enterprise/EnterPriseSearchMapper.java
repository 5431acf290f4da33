/*
 * Builds search-result view models from EnterPrise records, one per record in input order,
 * carrying the organization name and id plus the enterprise number id and name, but, unlike
 * EnterPriseMapper, not the attention id.
 */
package com.velmemex.ehome.mapper.enterprise;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.EnterPrise;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseSearchViewModel;

import java.util.ArrayList;
import java.util.List;

public class EnterPriseSearchMapper implements Converter2<List<EnterPrise>, List<EnterPriseSearchViewModel>, Object> {

    @Override
    public List<EnterPriseSearchViewModel> convert(List<EnterPrise> enterPriseList, Object parameter) {
        List<EnterPriseSearchViewModel> enterPriseSearchViewModelList = new ArrayList<>();
        for (EnterPrise enterPrise : enterPriseList) {
            EnterPriseSearchViewModel enterPriseSearchViewModel = new EnterPriseSearchViewModel();
            enterPriseSearchViewModel.setOrgName(enterPrise.getOrgName());
            enterPriseSearchViewModel.setEnterpriseNumId(enterPrise.getEnterpriseNumId());
            enterPriseSearchViewModel.setOrgId(enterPrise.getOrgId());
            enterPriseSearchViewModel.setEnterpriseNumName(enterPrise.getEnterpriseNumName());
            enterPriseSearchViewModelList.add(enterPriseSearchViewModel);
        }
        return enterPriseSearchViewModelList;
    }

}
