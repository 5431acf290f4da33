/*
 * Holds group-detail state: a custom-group flag, a remark and a nested ListViewModel. Each setter
 * assigns and then notifies bindings, using literal id 150 for the flag and BR ids for the remark
 * and list.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class GroupInfoDetailViewModel extends ModelAdapter {


    private boolean isCustomGroup;
    private String remark;
    private ListViewModel listViewModel;

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public boolean isCustomGroup() {
        return isCustomGroup;
    }

    public void setCustomGroup(boolean customGroup) {
        // The field is named isCustomGroup while the parameter is customGroup, so the assignment
        // needs no this qualifier.
        isCustomGroup = customGroup;
        notifyPropertyChanged(150);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }
}
