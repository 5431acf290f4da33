/*
 * Holds one checkState string, marked @Expose so that Gson still maps it when fields without that
 * annotation are excluded.
 */
package com.velmemex.ehome.model;

import com.google.gson.annotations.Expose;

/**
 * @类描述：判断是收藏了新闻没
 */
public class CheckStateModel {

    @Expose
    private String checkState;

    public CheckStateModel() {
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }
}
