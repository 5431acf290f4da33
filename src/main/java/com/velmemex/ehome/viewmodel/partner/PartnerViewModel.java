/*
 * Describes one partner user: the partner system's id and name, the user's id, name and avatar, an
 * attention id, a boolean status and a nested contact-information model. Avatar, user name, status
 * and the nested model notify bound views when changed. The ids and the system name are stored
 * silently, so changing only those refreshes nothing on screen.
 */
package com.velmemex.ehome.viewmodel.partner;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;

public class PartnerViewModel extends ModelAdapter {

    private ContackInformationViewModel contackInformationViewModel;

    private String partnerSysId;
    private String partnerSysName;
    private String userName;
    private String avatar;
    private String userId;
    private String attentionId;
    /**
     * status stays false until setStatus is called.
     */
    private boolean status;

    public String getAttentionId() {
        return attentionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public ContackInformationViewModel getContackInformationViewModel() {
        return contackInformationViewModel;
    }

    public String getPartnerSysId() {
        return partnerSysId;
    }

    public String getPartnerSysName() {
        return partnerSysName;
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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setContackInformationViewModel(ContackInformationViewModel contackInformationViewModel) {
        this.contackInformationViewModel = contackInformationViewModel;
        // Replacing the nested model sends one notification for the reference; changes made inside
        // it are announced by that model's own setters, not by this class.
        notifyPropertyChanged(53);
    }

    public void setPartnerSysId(String partnerSysId) {
        this.partnerSysId = partnerSysId;
    }

    public void setPartnerSysName(String partnerSysName) {
        this.partnerSysName = partnerSysName;
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public void setUserId(String userId) {
        // Like partnerSysId and attentionId, userId is stored without notifying.
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }
}
