/*
 * Holds the tip text and optional action label shown in place of an empty list, tagged with view
 * type 1 so a list adapter can pick its layout.
 */
package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Description: 列表无数据时显示的视图 数据模型
 */

public class NoDataViewModel extends ModelAdapter {

    public static final int NO_DATA_VIEW_TYPE = 1;
    private String tips;
    private boolean showOption;
    private String optionDesc;

    public NoDataViewModel() {
        // Uses the literal 1, equal to NO_DATA_VIEW_TYPE, so the two must be changed together.
        setViewType(1);
    }

    public String getOptionDesc() {
        return optionDesc;
    }

    public String getTips() {
        return tips;
    }

    public boolean isShowOption() {
        return showOption;
    }

    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
        notifyPropertyChanged(228);
    }

    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
        notifyPropertyChanged(305);
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
