/*
 * Supplies a ViewPager's pages from the fragment list given at construction: getItem returns the
 * fragment at that index and getCount its size, so the list's order and length define the pages.
 */
package com.velmemex.ehome.activity.meeting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MeetingPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public MeetingPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
