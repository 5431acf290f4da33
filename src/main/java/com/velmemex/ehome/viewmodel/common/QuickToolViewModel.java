package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * One entry of the quick-tool popup: its icon, its label and its own id, which tells MainActivity
 * which screen to open when the entry is clicked.
 */
public class QuickToolViewModel extends ModelAdapter {

    private final int resId;
    private final String name;
    private final int id;

    public QuickToolViewModel(int resId, String name, int id) {
        this.resId = resId;
        this.name = name;
        this.id = id;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
