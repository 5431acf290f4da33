package com.velmemex.ehome.model;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * One of my contact entries; isHide is "T" when it is hidden from colleagues.
 */
public class ContactModel extends ModelAdapter {

    private String contactId;
    private String isHide;

    public String getContactId() {
        return contactId;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }
}
