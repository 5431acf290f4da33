/*
 * Supplies a fixed list of fragments to a FragmentPagerAdapter, mapping each page position
 * directly to the same list index.
 */
package com.velmemex.ehome.activity.newtask;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TaskPagerAdapter extends FragmentPagerAdapter {
    /**
     * Stored without copying; every position asked for must lie between 0 and size minus one.
     */
    private List<Fragment> tabs;

    public TaskPagerAdapter(FragmentManager fragmentManager, List<Fragment> tabs) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
