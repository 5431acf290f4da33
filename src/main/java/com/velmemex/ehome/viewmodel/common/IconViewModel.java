package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * An icon of the work grid: its id, name and image URL on the file service.
 */
public class IconViewModel extends ModelAdapter {

    private String iconId;

    private String iconName;

    private String image;

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
