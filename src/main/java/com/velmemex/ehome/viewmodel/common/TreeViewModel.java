/*
 * Wraps a ContactTreeAdapter and a RecyclerView LayoutManager for a bound tree list; the adapter
 * is passed in at construction, while the layout manager stays null until setLayoutManager is
 * called.
 */
package com.velmemex.ehome.viewmodel.common;

import android.support.v7.widget.RecyclerView;

import com.velmemex.ehome.activity.contacts.ContactTreeAdapter;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/***
 * recy tree 组织树
 */
public class TreeViewModel extends ModelAdapter {

    private ContactTreeAdapter simpleAdapter;

    private RecyclerView.LayoutManager layoutManager;

    public TreeViewModel(ContactTreeAdapter simpleAdapter) {
        // Assigned without notifying; replacing the adapter later through setSimpleAdapter does
        // notify observers.
        this.simpleAdapter = simpleAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public ContactTreeAdapter getSimpleAdapter() {
        return simpleAdapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(171);
    }

    public void setSimpleAdapter(ContactTreeAdapter simpleAdapter) {
        this.simpleAdapter = simpleAdapter;
        notifyPropertyChanged(327);
    }
}
