/*
 * Holds one group-type row: a status flag, a title, an int type and a nested ListViewModel. Only
 * status and title notify bindings, both through BR ids. Type and the list are stored silently, so
 * changing them fires no binding event.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class GroupTypeViewModel extends ModelAdapter {
    private boolean status;
    private String title;
    private ListViewModel listViewModel;
    private int type;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        // Unlike the other models' setListViewModel, this one does not call notifyPropertyChanged.
        this.listViewModel = listViewModel;
    }
}
