/*
 * Holds one title string for binding; setTitle stores it and raises a change under BR.title so
 * that the bound row refreshes.
 */
package com.velmemex.ehome.viewmodel.newtask;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Section title row of the work dashboard (newtask_main_item_title).
 */
public class WorkMainTitle extends ModelAdapter {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
