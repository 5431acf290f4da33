package com.velmemex.ehome.activity.newtask;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.v;

import java.util.List;

public class TaskPagerAdapter extends v {
    private List<m> tabs;

    public TaskPagerAdapter(r fragmentManager, List<m> tabs) {
        super(fragmentManager);
        // Keeps the caller's list itself, so later changes to that list change the pages.
        this.tabs = tabs;
    }

    @Override
    public m a(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
