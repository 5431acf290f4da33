package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * A member's direct superiors, their names joined into one line.
 */
public class SupMemberViewModel extends ModelAdapter {

    private String supMemberNames;

    public String getSupMemberNames() {
        return supMemberNames;
    }

    public void setSupMemberNames(String supMemberNames) {
        this.supMemberNames = supMemberNames;
        notifyPropertyChanged(342);
    }
}
