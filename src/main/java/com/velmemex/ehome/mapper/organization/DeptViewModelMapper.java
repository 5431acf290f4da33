/*
 * Converts Dept records into DeptViewModel items carrying the parent id, name, id and a numeric
 * member count, one item per record in input order.
 */
package com.velmemex.ehome.mapper.organization;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeptViewModelMapper implements Converter2<List<Dept>, List<DeptViewModel>, Object> {

    @Override
    public List<DeptViewModel> convert(List<Dept> deptList, Object parameter) {
        List<DeptViewModel> deptViewModelList = new ArrayList<>();
        for (Dept dept : deptList) {
            DeptViewModel deptViewModel = new DeptViewModel();
            deptViewModel.setDeptParentId(dept.getDeptParentId());
            deptViewModel.setDeptName(dept.getDeptName());
            deptViewModel.setDeptId(dept.getDeptId());
            // Any exception while converting the member count, such as non-numeric or null input,
            // sets the count to 0 so the rest of the list still converts; a count that parses as
            // 12 gives 12.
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
