/*
 * Holds the tip and action text for the view shown when there is no network, and tags itself with
 * view type 2010 at construction so a list can tell this row apart from others.
 */
package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Description: 无网络时显示的视图 数据模型
 */

public class NoNetWorkViewModel extends ModelAdapter {

    public static final int NO_NETWORK_VIEW_TYPE = 2010;

    public NoNetWorkViewModel() {
        setViewType(NO_NETWORK_VIEW_TYPE);
    }

    private String tips;

    private String optionDesc;

    public String getOptionDesc() {
        return optionDesc;
    }

    public String getTips() {
        return tips;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
        notifyPropertyChanged(228);
    }

    public void setTips(String tips) {
        this.tips = tips;
        notifyPropertyChanged(352);
    }
}
