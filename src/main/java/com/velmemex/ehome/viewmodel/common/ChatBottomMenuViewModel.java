/*
 * Describes one entry in a chat bottom menu: a menu id from the MENU_ constants, an icon resource
 * id and a label, all set together by the constructor. The icon and label setters notify bound
 * views; setMenuId does not.
 */
package com.velmemex.ehome.viewmodel.common;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ChatBottomMenuViewModel extends ModelAdapter {
    /**
     * The menu ids here run from 3 to 8, and no constant in this class uses a value below 3.
     */
    public static final int MENU_PICTURE = 3;
    public static final int MENU_NEW_GROUP = 4;
    public static final int MENU_NEW_TASK = 5;
    public static final int MENU_SEND_MSG = 6;
    public static final int MENU_TAKE_PHONE = 7;
    public static final int MENU_SEND_FILE = 8;
    private int menuId;
    private int iconId;
    private String menuName;

    public ChatBottomMenuViewModel(int menuId, int iconId, String menuName) {
        this.menuId = menuId;
        this.iconId = iconId;
        this.menuName = menuName;
    }

    public int getIconId() {
        return iconId;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
        notifyPropertyChanged(141);
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
        notifyPropertyChanged(188);
    }
}
