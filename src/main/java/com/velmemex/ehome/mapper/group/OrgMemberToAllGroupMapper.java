/*
 * Builds all-members view models from OrgMember records, one per record in input order, copying
 * name, user id and sys id. Unlike the DivGroupMember mapper it sets no admin flag, and it turns
 * swipe off on every row. The second argument is unused.
 */
package com.velmemex.ehome.mapper.group;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.viewmodel.group.AllGroupMemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberToAllGroupMapper implements Converter2<List<OrgMember>, List<AllGroupMemberViewModel>, Object> {
    public OrgMemberToAllGroupMapper() {
    }

    @Override
    public List<AllGroupMemberViewModel> convert(List<OrgMember> list, Object o) {
        List<AllGroupMemberViewModel> viewModels = new ArrayList<>();
        for (OrgMember orgMember : list) {
            AllGroupMemberViewModel viewModel = new AllGroupMemberViewModel();
            viewModel.setUserName(orgMember.getUserName());
            viewModel.setUserId(orgMember.getUserId());
            viewModel.setSysId(orgMember.getSysId());
            viewModel.setSwipeEnable(false);
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
