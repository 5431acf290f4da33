package com.velmemex.ehome.activity.meeting;

import android.support.v4.b.m;
import android.support.v4.b.r;
import android.support.v4.b.v;

import java.util.List;

/**
 * Page order and count follow the given list, held by reference, so later changes to it show here.
 */
public class MeetingPagerAdapter extends v {

    private List<m> fragments;

    public MeetingPagerAdapter(r fm, List<m> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public m a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
