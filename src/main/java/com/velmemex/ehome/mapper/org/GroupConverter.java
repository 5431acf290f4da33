/*
 * Maps each organisation to a group view model in input order, using its id as the group id and
 * its short name as the group name. The second argument is ignored.
 */
package com.velmemex.ehome.mapper.org;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 将组织列表转换为群组ViewModel列表
 */

public class GroupConverter implements Converter2<List<Org>, List<GroupViewModel>, Object> {

    @Override
    public List<GroupViewModel> convert(List<Org> obj1, Object obj2) {
        List<GroupViewModel> groupViewModels = new ArrayList<GroupViewModel>();

        for (Org org : obj1) {
            GroupViewModel groupViewModel = new GroupViewModel();
            groupViewModel.setGroupId(org.getOrgId());
            groupViewModel.setGroupName(org.getOrgShort());
            // Every organisation gets the same fixed group type 2 and extended type 11, whatever
            // its own data.
            groupViewModel.setGroupType(2);
            groupViewModel.setGroupTypeEx(11);
            groupViewModels.add(groupViewModel);
        }
        return groupViewModels;
    }
}
