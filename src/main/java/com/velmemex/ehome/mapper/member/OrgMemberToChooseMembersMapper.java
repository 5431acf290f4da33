/*
 * Builds ChooseMembersModel entries from OrgMember records in input order, copying user id, name,
 * post name and org id. The Boolean argument is written unchanged as every entry's no-group flag,
 * and an empty input gives an empty list.
 */
package com.velmemex.ehome.mapper.member;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.ChooseMembersModel;
import com.velmemex.ehome.model.OrgMember;

import java.util.ArrayList;
import java.util.List;

/**
 * orgMember ==> chooseMembersModel
 */
public class OrgMemberToChooseMembersMapper implements Converter2<List<OrgMember>, List<ChooseMembersModel>, Boolean> {
    public OrgMemberToChooseMembersMapper() {
    }

    @Override
    public List<ChooseMembersModel> convert(List<OrgMember> orgMembers, Boolean aBoolean) {
        List<ChooseMembersModel> chooseModels = new ArrayList<>();
        for (OrgMember orgMember : orgMembers) {
            ChooseMembersModel model = new ChooseMembersModel();
            model.setUserId(orgMember.getUserId());
            model.setNoGroup(aBoolean);
            model.setUserName(orgMember.getUserName());
            model.setPostName(orgMember.getPostName());
            // The org id is copied here, unlike in the view model mapper, so each entry keeps the
            // org it came from.
            model.setOrgId(orgMember.getOrgId());
            chooseModels.add(model);
        }
        return chooseModels;
    }
}
