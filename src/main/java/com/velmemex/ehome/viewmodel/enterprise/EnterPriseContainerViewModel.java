/*
 * Wraps a single ListViewModel. Replacing it through setListViewModel notifies observers with the
 * BR.listViewModel id, so a bound layout can pick up the new list.
 */
package com.velmemex.ehome.viewmodel.enterprise;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class EnterPriseContainerViewModel extends ModelAdapter {

    private ListViewModel listViewModel;

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }
}
