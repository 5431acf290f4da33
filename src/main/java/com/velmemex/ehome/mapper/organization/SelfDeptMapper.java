/*
 * Builds DeptViewModel items from SelfDept records, one per record in input order, stamping each
 * with the Boolean parameter as its self-dept flag along with the org id, short org name, id, name
 * and member count.
 */
package com.velmemex.ehome.mapper.organization;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.SelfDept;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;

import java.util.ArrayList;
import java.util.List;

public class SelfDeptMapper implements Converter2<List<SelfDept>, List<DeptViewModel>, Boolean> {

    @Override
    public List<DeptViewModel> convert(List<SelfDept> selfDeptList, Boolean parameter) {
        List<DeptViewModel> deptViewModelList = new ArrayList<>();
        for (SelfDept selfDept : selfDeptList) {
            DeptViewModel deptViewModel = new DeptViewModel();
            deptViewModel.setSelfDept(parameter);
            deptViewModel.setOrgId(selfDept.getOrgId());
            // Parent id is fixed to "/" for every item; this is the same marker SupDeptMapper
            // skips when copying a parent id.
            deptViewModel.setDeptParentId("/");
            deptViewModel.setOrgShort(selfDept.getOrgShort());
            deptViewModel.setDeptId(selfDept.getDeptId());
            deptViewModel.setDeptName(selfDept.getDeptName());
            try {
                // A count that cannot be converted, such as null or non-numeric, falls back to 0
                // instead of aborting the list.
                deptViewModel.setMemberCount(Integer.valueOf(selfDept.getMemberCount()));
            }catch (Exception e){
                deptViewModel.setMemberCount(0);
            }
            deptViewModelList.add(deptViewModel);
        }
        return deptViewModelList;
    }
}
