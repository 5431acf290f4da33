/*
 * Backs one bottom navigation item for Android data binding: its x position, its checked state,
 * and its badge text and visibility.
 */
package com.velmemex.ehome.model;

import android.databinding.BaseObservable;

public class BottomItemViewModel extends BaseObservable {

    private float x;

    private boolean check;

    private String bageCount;

    private boolean showBage;

    public BottomItemViewModel(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Each notifying setter passes its own fixed property id to notifyPropertyChanged so that only
     * views bound to that property refresh; setX sends no notification.
     */
    public void setCheck(boolean isCheck) {
        check = isCheck;
        notifyPropertyChanged(38);
    }

    public String getBageCount() {
        return bageCount;
    }

    public void setBageCount(String bageCount) {
        this.bageCount = bageCount;
        notifyPropertyChanged(25);
    }

    public boolean isShowBage() {
        return showBage;
    }

    public void setShowBage(boolean showBage) {
        this.showBage = showBage;
        notifyPropertyChanged(293);
    }
}
