/*
 * Converts OrgMember records into group member view models, one per record in order, keeping name
 * and user id and marking every row non-admin regardless of the source record. The second argument
 * is not read.
 */
package com.velmemex.ehome.mapper.group;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.viewmodel.group.GroupMemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberToGroupMemberMapper implements Converter2<List<OrgMember>, List<GroupMemberViewModel>, Object> {
    public OrgMemberToGroupMemberMapper() {
    }

    @Override
    public List<GroupMemberViewModel> convert(List<OrgMember> list, Object o) {
        List<GroupMemberViewModel> viewModels = new ArrayList<>();
        for (OrgMember orgMember : list) {
            GroupMemberViewModel viewModel = new GroupMemberViewModel();
            viewModel.setUserName(orgMember.getUserName());
            viewModel.setUserId(orgMember.getUserId());
            viewModel.setAdmin(false);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
