/*
 * Wraps a single ListViewModel; replacing it through setListViewModel notifies under
 * BR.listViewModel, so bound views switch to the new list.
 */
package com.velmemex.ehome.viewmodel.partner;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class PartnerContainerViewModel extends ModelAdapter {

    private ListViewModel listViewModel;

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }
}
