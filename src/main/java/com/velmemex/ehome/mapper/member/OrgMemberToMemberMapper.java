/*
 * Maps OrgMember records to member view models in order, with user id, name, post name and view
 * type 3. A non-null Boolean argument sets the no-group flag on all items, and null keeps each
 * member's own no-group value instead.
 */
package com.velmemex.ehome.mapper.member;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.OrgMember;
import com.velmemex.ehome.viewmodel.member.MemberViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrgMemberToMemberMapper implements Converter2<List<OrgMember>, List<MemberViewModel>,Boolean> {
    public OrgMemberToMemberMapper() {
    }

    @Override
    public List<MemberViewModel> convert(List<OrgMember> orgMembers, Boolean aBoolean) {
        List<MemberViewModel> memberViewModels = new ArrayList<>();
        for (OrgMember orgMember : orgMembers) {
            MemberViewModel model = new MemberViewModel();
            model.setUserId(orgMember.getUserId());
            model.setViewType(3);
            // For example, null leaves a member whose isNoGroup is true as true, while
            // Boolean.FALSE makes every item false whatever the member says.
            if(aBoolean == null){
                model.setNoGroup(orgMember.isNoGroup());
            } else {
                model.setNoGroup(aBoolean);
            }
            model.setUserName(orgMember.getUserName());
            model.setPostName(orgMember.getPostName());
            memberViewModels.add(model);
        }
        return memberViewModels;
    }
}
