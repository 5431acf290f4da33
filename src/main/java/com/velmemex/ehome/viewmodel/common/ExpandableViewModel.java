/*
 * Pairs a nested list view model with an expanded flag for a collapsible section that starts
 * expanded. Both setters notify bound views, so toggling statu refreshes the section in place.
 */
package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ExpandableViewModel extends ModelAdapter {
    private ListViewModel listViewModel;
    private boolean statu = true; //expand:true  collapse:false

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public boolean isStatu() {
        return statu;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public void setStatu(boolean statu) {
        this.statu = statu;
        notifyPropertyChanged(337);
    }
}
