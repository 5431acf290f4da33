/*
 * Maps each SysPostName to a SysPostViewModel holding its department name, orgShort value and post
 * name, returning a new list in input order.
 */
package com.velmemex.ehome.converter;

import com.velmemex.ehome.model.SysPostName;
import com.velmemex.ehome.viewmodel.SysPostViewModel;

import java.util.ArrayList;
import java.util.List;

public class SysPostConverter implements Converter2<List<SysPostName>, List<SysPostViewModel>, Object> {

    @Override
    public List<SysPostViewModel> convert(List<SysPostName> sysPostList, Object o) {
        List<SysPostViewModel> viewModels = new ArrayList<SysPostViewModel>();
        SysPostViewModel viewModel = null;

        // An empty input gives an empty list, and a null input throws NullPointerException at this
        // loop.
        for (SysPostName temp : sysPostList) {

            viewModel = new SysPostViewModel();
            viewModel.setDeptName(temp.getDeptName());
            viewModel.setOrgShort(temp.getOrgShort());
            viewModel.setPostName(temp.getPostName());
            viewModels.add(viewModel);
        }
        return viewModels;
    }
}
