/*
 * Copies the name, short name and id of each organisation into an organisation view model, keeping
 * input order and logging each short name on the way. The second argument is ignored.
 */
package com.velmemex.ehome.mapper.org;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrgConverter implements Converter2<List<Org>, List<OrgViewModel>, Object> {
    @Override
    public List<OrgViewModel> convert(List<Org> obj1, Object obj2) {
        List<OrgViewModel> orgViewModels = new ArrayList<>();
        for (Org org : obj1) {
            // Writes one log line per organisation, so a long list produces as many entries.
            Logger.log("组织orgSHort：" + org.getOrgShort());
            OrgViewModel orgViewModel = new OrgViewModel();
            orgViewModel.setOrgName(org.getOrgName());
            orgViewModel.setOrgShort(org.getOrgShort());
            orgViewModel.setOrgId(org.getOrgId());
            orgViewModels.add(orgViewModel);
        }
        return orgViewModels;
    }

}
