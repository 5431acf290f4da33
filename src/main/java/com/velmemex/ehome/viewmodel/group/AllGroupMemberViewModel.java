/*
 * Holds one group member's display state (avatar, name, admin flag, swipe and status flags, and a
 * nested contact-information view model) for data binding. Each observable setter assigns its
 * field first and then calls the inherited notifyPropertyChanged, so a listener that re-reads the
 * getter sees the new value. Avatar, name and status use generated BR ids, while contact info,
 * swipe and admin use literal numeric ids.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;

public class AllGroupMemberViewModel extends ModelAdapter {

    private String avatar;
    private String userName;
    private boolean admin;
    private String userId;
    private String sysId;
    private boolean swipeEnable;
    private ContackInformationViewModel contackInformationViewModel;
    /**
     * Initialised to false explicitly; the other booleans also start false by Java default.
     */
    private boolean status = false ;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public ContackInformationViewModel getContackInformationViewModel() {
        return contackInformationViewModel;
    }

    public void setContackInformationViewModel(
        ContackInformationViewModel contackInformationViewModel) {
        this.contackInformationViewModel = contackInformationViewModel;
        // Sends the literal id 53 rather than a BR constant, so only bindings registered under
        // that id refresh.
        notifyPropertyChanged(53);
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        // Stores without any notification, as does setUserId, so changing either identifier fires
        // no binding event.
        this.sysId = sysId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Literal id 343; setAdmin below sends literal 7, the same id
        // GroupMemberViewModel.setAdmin uses.
        notifyPropertyChanged(343);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
        notifyPropertyChanged(7);
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }
}
