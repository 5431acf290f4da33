/*
 * Holds one staff member shown for submission. The avatar and user name have @Bindable getters,
 * and their setters signal BR ids. The user id and system id are carried with plain getters and
 * setters that signal nothing.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * @desc 提交工作人员
 */
public class DayWorkMemberSubmitViewModel extends ModelAdapter {
    //头像
    private String avatar;

    //填报人员姓名
    private String userName;

    //填报人员Id
    private String userId;

    //系统Id
    private String sysId;

    @Bindable
    public String getAvatar() {
        return avatar;
    }

    /**
     * Stores the avatar string as given; nothing here loads or checks it.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The user id and system id setters store silently, so changing either never refreshes a
     * binding.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
