/*
 * Holds one followed colleague for binding: the user's id, name and avatar, the follow record's
 * id, the colleague's system id, a status flag and a nested contact row. The setters for the
 * avatar, contact row, status and userName notify bound views; the id setters do not.
 */
package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * A followed colleague (关注) with the follow record's id and the colleague's system id.
 */
public class AttentionUserViewModel extends ModelAdapter {

    /**
     * The nested contact row is a separate view model with its own notifications. Replacing it
     * here notifies this model's binding, but changes inside it are notified by that row.
     */
    private ContackInformationViewModel contackInformationViewModel;
    private String userId;
    private String userName;
    private String avatar;
    private String attentionId;
    private String attentionUserSysId;
    private boolean status;

    public String getAttentionId() {
        return attentionId;
    }

    public String getAttentionUserSysId() {
        return attentionUserSysId;
    }

    public String getAvatar() {
        return avatar;
    }

    public ContackInformationViewModel getContackInformationViewModel() {
        return contackInformationViewModel;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setAttentionUserSysId(String attentionUserSysId) {
        this.attentionUserSysId = attentionUserSysId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setContackInformationViewModel(ContackInformationViewModel contackInformationViewModel) {
        this.contackInformationViewModel = contackInformationViewModel;
        // Setting the contact row refreshes the views bound to this model, so an expanded row can
        // be swapped as a whole.
        notifyPropertyChanged(53);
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
