/*
 * Bindable values of one contact entry: content, type name, type id, user id and an isHide string.
 * Only setContent and setTypeName raise a binding change, each under a fixed numeric id.
 */
package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * One contact entry of a member (a phone number, fax or email under its type label).
 */
public class SettingPrivacyViewModel extends ModelAdapter {

    private String content;
    private String typeName;
    private String typeId;
    private String userId;
    /**
     * Held as a String rather than a boolean, and stored without a change notification.
     */
    private String isHide;

    public String getContent() {
        return content;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(55);
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
        notifyPropertyChanged(371);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
