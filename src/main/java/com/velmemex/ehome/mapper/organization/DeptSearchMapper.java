/*
 * Reduces each Dept to a SearchDeptViewModel holding only its name and id, keeping the input
 * order.
 */
package com.velmemex.ehome.mapper.organization;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.viewmodel.dept.SearchDeptViewModel;

import java.util.ArrayList;
import java.util.List;

public class DeptSearchMapper implements Converter2<List<Dept>, List<SearchDeptViewModel>, Object> {

    @Override
    public List<SearchDeptViewModel> convert(List<Dept> deptList, Object parameter) {
        List<SearchDeptViewModel> searchDeptViewModelList = new ArrayList<>();
        for (Dept dept : deptList) {
            SearchDeptViewModel searchDeptViewModel = new SearchDeptViewModel();
            searchDeptViewModel.setDeptName(dept.getDeptName());
            searchDeptViewModel.setDeptId(dept.getDeptId());
            searchDeptViewModelList.add(searchDeptViewModel);
        }
        return searchDeptViewModelList;
    }
}
