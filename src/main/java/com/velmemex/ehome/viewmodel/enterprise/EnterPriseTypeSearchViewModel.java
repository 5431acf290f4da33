/*
 * Pairs an organisation's id, name, avatar and status flag with a nested ListViewModel. Avatar,
 * status and listViewModel notify through BR ids, orgName through a hard-coded numeric id, and
 * orgId not at all.
 */
package com.velmemex.ehome.viewmodel.enterprise;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class EnterPriseTypeSearchViewModel extends ModelAdapter {

    private String orgId;
    private String orgName;
    private String avatar;//头像
    private boolean status;//状态
    /**
     * Held by reference. Setting a new list replaces the old one and notifies observers, but
     * changes made inside the current list are not reported by this class.
     */
    private ListViewModel listViewModel;

    public String getAvatar() {
        return avatar;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
        notifyPropertyChanged(232);
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }
}
