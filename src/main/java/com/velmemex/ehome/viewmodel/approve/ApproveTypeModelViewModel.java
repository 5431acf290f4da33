/*
 * Represents one group of approval models, with a name, a count, a nested list view model and an
 * expanded flag that starts true. setExpand, setListViewModel and setName notify bound views,
 * while the id and the count are stored silently.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ApproveTypeModelViewModel extends ModelAdapter {
    /**
     * This public marker id holds the literal shown, but nothing in this class compares id against
     * it.
     */
    public static final String OTHER_ID = "OTHER_ID";
    private int approveModelCount;
    private String id;
    private ListViewModel listViewModel;
    private String name;
    private boolean expand = true;

    public int getApproveModelCount() {
        return approveModelCount;
    }

    public String getId() {
        return id;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public String getName() {
        return name;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * The count is stored without notification, so a count shown in a bound view is not refreshed
     * when it changes later.
     */
    public void setApproveModelCount(int approveModelCount) {
        this.approveModelCount = approveModelCount;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        notifyPropertyChanged(111);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }
}
