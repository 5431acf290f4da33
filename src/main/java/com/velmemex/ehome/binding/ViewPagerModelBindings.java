/*
 * Hands the bound ViewPager to the ViewPagerModel through setInstance.
 */
package com.velmemex.ehome.binding;

import android.support.v4.view.ViewPager;

import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class ViewPagerModelBindings {
    public static void bindModel(ViewPager viewPager, ViewPagerModel model) {
        model.setInstance(viewPager);
    }
}
