/*
 * Copies only the number of a SysMemberInfo into a new SysMemberViewModel; the second argument is
 * never read and every other field keeps its default.
 */
package com.velmemex.ehome.converter;

import com.velmemex.ehome.model.SysMemberInfo;
import com.velmemex.ehome.viewmodel.member.SysMemberViewModel;

public class SysMemberConverter implements Converter2<SysMemberInfo, SysMemberViewModel, Object> {

    @Override
    public SysMemberViewModel convert(SysMemberInfo sysMemberInfo, Object o) {
        SysMemberViewModel model = new SysMemberViewModel();
        model.setNumber(sysMemberInfo.getNumber());
        return model;
    }
}
