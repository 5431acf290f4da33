/*
 * Backs one option row: the title, text colour, drawables, drop-down text and up-arrow flag each
 * notify observers when set, while meunId, orgId and object are plain fields with no notification,
 * read back by callers through their getters.
 */
package com.velmemex.ehome.viewmodel.common;

import android.graphics.drawable.Drawable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 操作条目
 */

public class OptionBarViewModel extends ModelAdapter {
    private String title;
    private int meunId;
    /**
     * Text colour is kept as a string; nothing here parses or checks its format.
     */
    private String tv_color;
    /**
     * Arbitrary payload attached to the row; callers must cast it back to the type they stored.
     */
    private Object object;
    private boolean showUpArrow;
    private Drawable imgBag;
    private Drawable btnBag;
    /**
     * Holds a Drawable, not a colour value, despite the name.
     */
    private Drawable bgColor;
    private String dropDownContent;

    private String orgId;

    public Drawable getBgColor() {
        return bgColor;
    }

    public Drawable getBtnBag() {
        return btnBag;
    }

    public String getDropDownContent() {
        return dropDownContent;
    }

    public Drawable getImgBag() {
        return imgBag;
    }

    public int getMeunId() {
        return meunId;
    }

    public Object getObject() {
        return object;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getTitle() {
        return title;
    }

    public String getTv_color() {
        return tv_color;
    }

    public boolean isShowUpArrow() {
        return showUpArrow;
    }

    public void setBgColor(Drawable bgColor) {
        this.bgColor = bgColor;
        notifyPropertyChanged(27);
    }

    public void setBtnBag(Drawable btnBag) {
        this.btnBag = btnBag;
        notifyPropertyChanged(28);
    }

    public void setDropDownContent(String dropDownContent) {
        this.dropDownContent = dropDownContent;
        notifyPropertyChanged(95);
    }

    public void setImgBag(Drawable imgBag) {
        this.imgBag = imgBag;
        notifyPropertyChanged(146);
    }

    public void setMeunId(int meunId) {
        this.meunId = meunId;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setShowUpArrow(boolean showUpArrow) {
        this.showUpArrow = showUpArrow;
        notifyPropertyChanged(311);
    }

    public void setTitle(String title) {
        this.title = title;
        // Uses the generated BR.title id where the other setters pass literal numbers; those
        // literals stay correct only while they match the generated ids.
        notifyPropertyChanged(BR.title);
    }

    public void setTv_color(String tv_color) {
        this.tv_color = tv_color;
        notifyPropertyChanged(368);
    }
}
