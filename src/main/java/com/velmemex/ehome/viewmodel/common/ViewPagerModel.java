/*
 * Holds what a bound ViewPager needs: the page items, a title provider built from a String array,
 * a page-change listener, the pager instance and an item view built from the me.b.a classes. Every
 * constructor delegates to the two-argument one for items and titles, then differs only in how
 * itemView is made. setTitles and setPageTitles both replace the title provider and notify the
 * same property id.
 */
package com.velmemex.ehome.viewmodel.common;

import android.databinding.Observable;
import android.databinding.ObservableList;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.velmemex.ehome.viewmodel.ModelAdapter;

import me.b.a.g;
import me.b.a.h;
import me.b.a.j;

/**
 * 切换类型的viewpager
 */

public class ViewPagerModel extends ModelAdapter {
    public static final int VIEW_PAGER_TYPE = 2;
    private ObservableList<Observable> items;
    private g.a_2<Observable> pageTitles;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ViewPager instance;
    private me.b.a.i itemView;
    private boolean follow = false;

    public ViewPagerModel(ObservableList<Observable> items, String[] titles) {
        this.items = items;
        this.pageTitles = new g.a_2<Observable>() {
            @Override
            public CharSequence getPageTitle(int position, Observable item) {
                // Positions past the array end give an empty title rather than throwing: with
                // titles {"A","B"}, position 1 returns "B" and position 2 returns "". The array is
                // captured by reference, so later writes to its elements show up in the titles.
                return position < titles.length ? titles[position] : "";
            }
        };
    }

    public ViewPagerModel(ObservableList<Observable> items, String[] titles, int layoutId) {
        this(items, titles);
        // Passes the fixed 156 in the slot where the four-argument constructor passes variableId;
        // callers needing another id should use that constructor.
        itemView = me.b.a.i.a(h.a(156, layoutId));
    }

    public ViewPagerModel(ObservableList<Observable> items, String[] titles, j binder) {
        this(items, titles);
        itemView = me.b.a.i.a(binder);
    }

    public ViewPagerModel(ObservableList<Observable> items, String[] titles, int layoutId, int variableId) {
        this(items, titles);
        itemView = me.b.a.i.a(h.a(variableId, layoutId));
    }

    public ViewPager getInstance() {
        return instance;
    }

    public me.b.a.i getItemView() {
        return itemView;
    }

    public ObservableList<Observable> getItems() {
        return items;
    }

    public ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    public g.a_2<Observable> getPageTitles() {
        return pageTitles;
    }


    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
        notifyPropertyChanged(123);
    }

    public void setInstance(ViewPager instance) {
        this.instance = instance;
        notifyPropertyChanged(149);
    }

    public void setItemView(me.b.a.i itemView) {
        // Unlike most setters here, neither this nor setItems notifies observers.
        this.itemView = itemView;
    }

    public void setItems(ObservableList<Observable> items) {
        this.items = items;
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        notifyPropertyChanged(238);
    }

    public void setPageTitles(g.a_2<Observable> pageTitles) {
        this.pageTitles = pageTitles;
        notifyPropertyChanged(240);
    }

    public void setTitles(final String[] titles) {
        // Unlike the constructor's provider, this one indexes the array directly, so a position at
        // or beyond titles.length throws ArrayIndexOutOfBoundsException; it also logs every title
        // on each call.
        this.pageTitles = new g.a_2<Observable>() {
            @Override
            public CharSequence getPageTitle(int position, Observable item) {
                for (String s : titles) {
                    Log.d("ViewPagerModel:title", s);
                }
                return titles[position];
            }
        };
        // Shares id 240 with setPageTitles, since both replace pageTitles.
        notifyPropertyChanged(240);
    }
}
