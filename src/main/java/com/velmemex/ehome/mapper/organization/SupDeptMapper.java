/*
 * Maps each Dept to a SupDeptViewModel with its name and id, in input order, copying the parent id
 * only when it is neither "/" nor empty.
 */
package com.velmemex.ehome.mapper.organization;

import android.text.TextUtils;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.Dept;
import com.velmemex.ehome.viewmodel.dept.SupDeptViewModel;

import java.util.ArrayList;
import java.util.List;

public class SupDeptMapper implements Converter2<List<Dept>, List<SupDeptViewModel>, Object> {

    @Override
    public List<SupDeptViewModel> convert(List<Dept> deptList, Object parameter) {
        List<SupDeptViewModel> supDeptViewModelList = new ArrayList<>();
        for (Dept dept : deptList) {
            SupDeptViewModel supDeptViewModel = new SupDeptViewModel();
            supDeptViewModel.setName(dept.getDeptName());
            supDeptViewModel.setId(dept.getDeptId());
            // "/".equals is null-safe and TextUtils.isEmpty treats null as empty, so parent ids
            // "/", "" and null all leave the field unset, while any other value such as "d7" is
            // copied.
            if (!"/".equals(dept.getDeptParentId()) && !TextUtils.isEmpty(dept.getDeptParentId())) {
                supDeptViewModel.setDeptParentId(dept.getDeptParentId());
            }
            supDeptViewModelList.add(supDeptViewModel);
        }
        return supDeptViewModelList;
    }
}
