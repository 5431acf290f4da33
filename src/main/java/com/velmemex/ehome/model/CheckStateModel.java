package com.velmemex.ehome.model;

import com.f.a.a.a_2;

/**
 * @类描述：判断是收藏了新闻没
 */
public class CheckStateModel {

    @a_2
    private String checkState;

    /**
     * No-argument constructor; checkState stays null until set.
     */
    public CheckStateModel() {
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }
}
