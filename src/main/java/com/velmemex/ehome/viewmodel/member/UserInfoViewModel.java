/*
 * Bindable profile values: id, name, avatar, an int sex, a sexCn string and an attention flag. The
 * setters of name, avatar, sex and attention raise a binding change; setUserId and setSexCn only
 * store.
 */
package com.velmemex.ehome.viewmodel.member;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * The head of a profile: name, avatar, sex (1 male, 0 otherwise) and whether I follow the person.
 */
public class UserInfoViewModel extends ModelAdapter {

    private String userId;
    private String userName;
    private String avatar;
    private int sex;
    /**
     * Has a setter but no getter, so bindings cannot read it through this class.
     */
    private String sexCn;
    /**
     * Changed through setAttention, which notifies under a fixed numeric id so that bound views
     * refresh.
     */
    private boolean attention;

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
        notifyPropertyChanged(18);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setSex(int sex) {
        this.sex = sex;
        notifyPropertyChanged(289);
    }

    public void setSexCn(String sexCn) {
        this.sexCn = sexCn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }
}
