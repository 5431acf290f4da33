/*
 * Bindable state of one member row: id, name, avatar, post name, a status flag, a noGroup flag and
 * the child model of the contact information. Setters of the displayed values store the value and
 * then raise a data-binding change for it, some by a BR constant and some by a fixed numeric id.
 * setUserId and setNoGroup only store.
 */
package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * A member row of the organisation list, with its post and expandable contact row. noGroup marks
 * members who belong to no department.
 */
public class MemberViewModel extends ModelAdapter {

    /**
     * Child model of the contact row; its setter raises a change so that bindings pick up the new
     * object.
     */
    private ContackInformationViewModel contackInformationViewModel;
    private String userId;
    private String userName;
    private String avatar;
    private String postName;
    private boolean status;
    private boolean noGroup;

    public String getAvatar() {
        return avatar;
    }

    public ContackInformationViewModel getContackInformationViewModel() {
        return contackInformationViewModel;
    }

    public String getPostName() {
        return postName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isNoGroup() {
        return noGroup;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setContackInformationViewModel(ContackInformationViewModel contackInformationViewModel) {
        this.contackInformationViewModel = contackInformationViewModel;
        // A fixed numeric id is used here, so only bindings observing that id are refreshed.
        notifyPropertyChanged(53);
    }

    public void setNoGroup(boolean noGroup) {
        this.noGroup = noGroup;
    }

    public void setPostName(String postName) {
        this.postName = postName;
        notifyPropertyChanged(249);
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }
}
