/*
 * Turns DivGroupMember records into all-members view models, one per record in input order,
 * copying name and user id and setting the admin flag from the record's admin marker. The second
 * convert argument is not read, and the input list must be non-null.
 */
package com.velmemex.ehome.mapper.group;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.DivGroupMember;
import com.velmemex.ehome.viewmodel.group.AllGroupMemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class DivGroupMemberToAllMapper implements Converter2<List<DivGroupMember>, List<AllGroupMemberViewModel>, Object> {
    public DivGroupMemberToAllMapper() {
    }

    @Override
    public List<AllGroupMemberViewModel> convert(List<DivGroupMember> list, Object o) {
        List<AllGroupMemberViewModel> viewModels = new ArrayList<>();
        for (DivGroupMember groupMember : list) {
            AllGroupMemberViewModel viewModel = new AllGroupMemberViewModel();
            viewModel.setUserName(groupMember.getUserName());
            viewModel.setUserId(groupMember.getUserId());
            // The literal is on the left, so a null isAdmin gives false instead of throwing; any
            // value other than exactly "T", such as "t" or "F", also gives false.
            if ("T".equals(groupMember.getIsAdmin())) {
                viewModel.setAdmin(true);
            } else
                viewModel.setAdmin(false);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
