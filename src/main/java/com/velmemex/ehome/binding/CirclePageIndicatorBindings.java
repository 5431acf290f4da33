/*
 * Attaches a CirclePageIndicator to the given ViewPager by forwarding it to setViewPager.
 */
package com.velmemex.ehome.binding;

import android.support.v4.view.ViewPager;

import com.velmemex.ehome.view.viewpager.CirclePageIndicator;

public class CirclePageIndicatorBindings {
    public static void bindViewPager(CirclePageIndicator view, ViewPager viewPager) {
        view.setViewPager(viewPager);
    }
}
