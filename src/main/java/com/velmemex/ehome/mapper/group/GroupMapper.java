/*
 * Maps groups to group view models in input order, copying id and name and tagging every item with
 * group type 1. The second argument is ignored.
 */
package com.velmemex.ehome.mapper.group;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Group;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;

import java.util.ArrayList;
import java.util.List;

public class GroupMapper implements Converter2<List<Group>, List<GroupViewModel>, Object> {
    @Override
    public List<GroupViewModel> convert(List<Group> foldList, Object o) {
        List<GroupViewModel> endList = new ArrayList<>();
        // The input list must be non-null because the for-each loop dereferences it; an empty list
        // gives an empty result.
        for (Group foldModel : foldList) {
            GroupViewModel groupViewModel = new GroupViewModel();
            groupViewModel.setGroupId(foldModel.getGroupId());
            groupViewModel.setGroupName(foldModel.getGroupName());
            groupViewModel.setGroupType(1);
            endList.add(groupViewModel);
        }
        return endList;
    }
}
