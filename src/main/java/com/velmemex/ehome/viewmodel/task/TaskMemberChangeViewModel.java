package com.velmemex.ehome.viewmodel.task;

import android.databinding.Bindable;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Row model for choosing a task member. setUserId and setUserName do not call
 * notifyPropertyChanged, so bound views are not refreshed when those values change.
 */
public class TaskMemberChangeViewModel extends ModelAdapter {
    private String userId;
    @Bindable
    private String userName;
    @Bindable
    private String avatar;

    @Bindable
    private boolean choose;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(23);
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
        notifyPropertyChanged(44);
    }
}
