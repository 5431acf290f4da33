/*
 * Maps each partner record to a partner view model in input order; the second argument is ignored.
 */
package com.velmemex.ehome.mapper.partner;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Partner;
import com.velmemex.ehome.viewmodel.partner.PartnerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 【合作伙伴】映射类（model转viewModel）
 */

public class PartnerConverter implements Converter2<List<Partner>, List<PartnerViewModel>, Object> {
    @Override
    public List<PartnerViewModel> convert(List<Partner> obj1, Object obj2) {
        List<PartnerViewModel> partnerViewModels = new ArrayList<>();
        for(Partner partner : obj1) {
            PartnerViewModel partnerViewModel = new PartnerViewModel();

            // The partner's id and name fill the view model's user id and user name fields, so
            // code reading these view models sees partners through user fields. The partner system
            // id and name go to their own fields.
            partnerViewModel.setUserId(partner.getPartnerId());
            partnerViewModel.setUserName(partner.getPartnerName());
            partnerViewModel.setPartnerSysId(partner.getPartnerSysId());
            partnerViewModel.setPartnerSysName(partner.getPartnerSysName());

            partnerViewModels.add(partnerViewModel);
        }
        return partnerViewModels;
    }
}
