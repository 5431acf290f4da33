/*
 * Applies the same mapping as DeptViewModelMapper and also copies the organization id: each Dept
 * becomes a DeptViewModel with parent id, name, org id, id and member count, in input order.
 */
package com.velmemex.ehome.mapper.organization;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeptWithOrgMapper implements Converter2<List<Dept>, List<DeptViewModel>, Object> {

    @Override
    public List<DeptViewModel> convert(List<Dept> deptList, Object parameter) {
        List<DeptViewModel> deptViewModelList = new ArrayList<>();
        for (Dept dept : deptList) {
            DeptViewModel deptViewModel = new DeptViewModel();
            deptViewModel.setDeptParentId(dept.getDeptParentId());
            deptViewModel.setDeptName(dept.getDeptName());
            deptViewModel.setOrgId(dept.getOrgId());
            deptViewModel.setDeptId(dept.getDeptId());
            // A member count that fails Integer.valueOf, for example blank or null, becomes 0, so
            // one bad record never stops the list from converting.
            try {
                deptViewModel.setMemberCount(Integer.valueOf(dept.getMemberCount()));
            }catch (Exception e){
                deptViewModel.setMemberCount(0);
            }
            deptViewModelList.add(deptViewModel);
        }
        return deptViewModelList;
    }
}
