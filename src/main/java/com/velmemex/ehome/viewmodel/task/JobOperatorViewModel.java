/*
 * Bindable values of one person on a job: job id, type, user id, name, avatar and a choose flag.
 * Name, avatar and choose raise a binding change when set; jobId and type only store.
 */
package com.velmemex.ehome.viewmodel.task;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * Row model of a person on a task (role type, job). setUserId does not call
 * notifyPropertyChanged, so bound views are not refreshed when that value changes.
 */
public class JobOperatorViewModel extends ModelAdapter {
    /**
     * Has a setter but no getter, so it can only be written through this class.
     */
    private String jobId;
    private String type;
    private String userId;
    @Bindable
    private String userName;
    @Bindable
    private String avatar;

    /**
     * setChoose raises its change under a fixed numeric id, not a BR constant.
     */
    @Bindable
    private boolean choose;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
        notifyPropertyChanged(BR.userName);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
        notifyPropertyChanged(44);
    }
}
