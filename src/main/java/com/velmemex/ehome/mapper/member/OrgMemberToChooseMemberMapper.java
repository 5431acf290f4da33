/*
 * Maps OrgMember records to member-picker view models, one per record in order, copying user id,
 * name and post name and fixing view type 3 on every item. The caller's Boolean becomes the
 * no-group flag of every item, so that flag is the same across the whole result.
 */
package com.velmemex.ehome.mapper.member;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberToChooseMemberMapper implements Converter2<List<OrgMember>, List<ChooseMemberViewModel>, Boolean> {
    public OrgMemberToChooseMemberMapper() {
    }

    @Override
    public List<ChooseMemberViewModel> convert(List<OrgMember> orgMembers, Boolean aBoolean) {
        List<ChooseMemberViewModel> chooseViewModels = new ArrayList<>();
        for (OrgMember orgMember : orgMembers) {
            ChooseMemberViewModel model = new ChooseMemberViewModel();
            model.setUserId(orgMember.getUserId());
            model.setViewType(3);
            model.setNoGroup(aBoolean);
            model.setUserName(orgMember.getUserName());
            model.setPostName(orgMember.getPostName());
            chooseViewModels.add(model);
        }
        return chooseViewModels;
    }
}
