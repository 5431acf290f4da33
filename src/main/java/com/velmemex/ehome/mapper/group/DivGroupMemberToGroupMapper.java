/*
 * Produces group member view models from DivGroupMember records in input order, copying user id
 * and name and deriving the admin flag from the record's marker. The extra convert argument is
 * ignored, and an empty list yields an empty result.
 */
package com.velmemex.ehome.mapper.group;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.DivGroupMember;
import com.velmemex.ehome.viewmodel.group.GroupMemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class DivGroupMemberToGroupMapper implements Converter2<List<DivGroupMember>, List<GroupMemberViewModel>, Object> {
    public DivGroupMemberToGroupMapper() {
    }

    @Override
    public List<GroupMemberViewModel> convert(List<DivGroupMember> list, Object o) {
        List<GroupMemberViewModel> viewModels = new ArrayList<>();
        for (DivGroupMember groupMember : list) {
            GroupMemberViewModel viewModel = new GroupMemberViewModel();
            viewModel.setUserId(groupMember.getUserId());
            viewModel.setUserName(groupMember.getUserName());
            // Only the exact string "T" makes the row an admin; null, empty or any other value
            // leaves the flag false, and a null marker cannot throw here.
            if ("T".equals(groupMember.getIsAdmin())) {
                viewModel.setAdmin(true);
            } else
                viewModel.setAdmin(false);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
