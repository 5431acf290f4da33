/*
 * Converts OrgMember records into search result view models, one per record in input order,
 * copying user id, name and post name and fixing view type 3. The Boolean argument is part of the
 * converter signature but is not read, and no no-group flag is set.
 */
package com.velmemex.ehome.mapper.member;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.viewmodel.member.SearchMemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberToSearchMemberMapper implements Converter2<List<OrgMember>, List<SearchMemberViewModel>,Boolean> {
    public OrgMemberToSearchMemberMapper() {
    }

    @Override
    public List<SearchMemberViewModel> convert(List<OrgMember> orgMembers, Boolean aBoolean) {
        List<SearchMemberViewModel> memberViewModels = new ArrayList<>();
        for (OrgMember orgMember : orgMembers) {
            SearchMemberViewModel model = new SearchMemberViewModel();
            model.setUserId(orgMember.getUserId());
            model.setViewType(3);
            model.setUserName(orgMember.getUserName());
            model.setPostName(orgMember.getPostName());
            memberViewModels.add(model);
        }
        return memberViewModels;
    }
}
