/*
 * Maps enterprise contacts to ServiceMessageViewModel entries, one per contact in input order,
 * copying the user name and id and stamping each entry with the String parameter as its enterprise
 * id.
 */
package com.velmemex.ehome.mapper.enterprise;

import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.EnterpriseContact;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceMessageMapper implements Converter2<List<EnterpriseContact>, List<ServiceMessageViewModel>, String> {

    @Override
    public List<ServiceMessageViewModel> convert(List<EnterpriseContact> enterpriseContactList, String parameter) {
        List<ServiceMessageViewModel> serviceMessageViewModelList = new ArrayList<>();
        for (EnterpriseContact enterpriseContact : enterpriseContactList) {
            ServiceMessageViewModel serviceMessageViewModel = new ServiceMessageViewModel();
            serviceMessageViewModel.setName(enterpriseContact.getUserName());
            serviceMessageViewModel.setUserId(enterpriseContact.getUserId());
            // The id is MyApp.pendingMessage, then ";", then the user id, so user id 42 yields
            // pendingMessage followed by ";42"; two contacts with the same user id get the same
            // id.
            serviceMessageViewModel.setId(MyApp.pendingMessage + ";" +enterpriseContact.getUserId());
            serviceMessageViewModel.setEnId(parameter);
            serviceMessageViewModelList.add(serviceMessageViewModel);
        }
        return serviceMessageViewModelList;
    }
}
