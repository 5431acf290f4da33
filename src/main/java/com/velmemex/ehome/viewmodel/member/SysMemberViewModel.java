/*
 * Holds one number string for binding; setNumber stores it and raises a change under a fixed
 * numeric id.
 */
package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * A member's number (工号) in a system.
 */
public class SysMemberViewModel extends ModelAdapter {

    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyPropertyChanged(216);
    }
}
