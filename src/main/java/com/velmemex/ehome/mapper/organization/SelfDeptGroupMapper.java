/*
 * Presents SelfDept records as GroupViewModel entries, one per record in input order, with the
 * dept id and name becoming the group id and name.
 */
package com.velmemex.ehome.mapper.organization;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.SelfDept;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelfDeptGroupMapper implements Converter2<List<SelfDept>, List<GroupViewModel>, Object> {

    @Override
    public List<GroupViewModel> convert(List<SelfDept> selfDeptList, Object parameter) {
        // An empty list in gives an empty list out; a null list throws at the loop.
        List<GroupViewModel> groupViewModelList = new ArrayList<>();
        for (SelfDept selfDept : selfDeptList) {
            GroupViewModel groupViewModel = new GroupViewModel();
            groupViewModel.setGroupId(selfDept.getDeptId());
            groupViewModel.setGroupName(selfDept.getDeptName());
            // Both type codes are constants, the same for every entry whatever the input record
            // holds.
            groupViewModel.setGroupType(2);
            groupViewModel.setGroupTypeEx(22);
            groupViewModelList.add(groupViewModel);
        }
        return groupViewModelList;
    }
}
