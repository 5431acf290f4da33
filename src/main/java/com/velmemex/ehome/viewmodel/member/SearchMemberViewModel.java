/*
 * Bindable state of one search result row: the same member values as a member row without the
 * noGroup flag, plus userNameBuilder, a styled copy of the name. Each setter stores its value and
 * raises a change for it, except setUserId, which only stores. userName and userNameBuilder are
 * independent fields set by separate calls, so a caller changing the name sets both.
 */
package com.velmemex.ehome.viewmodel.member;

import android.text.SpannableStringBuilder;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * A member found by a search; userNameBuilder is the name with the keyword marked.
 */
public class SearchMemberViewModel extends ModelAdapter {

    private ContackInformationViewModel contackInformationViewModel;
    private String userId;
    private String userName;
    /**
     * Spannable form of the name that a layout can show with its spans; nothing in this class
     * derives it from userName.
     */
    private SpannableStringBuilder userNameBuilder;
    private String avatar;
    private String postName;
    private boolean status;

    public String getAvatar() {
        return avatar;
    }

    public ContackInformationViewModel getContackInformationViewModel() {
        return contackInformationViewModel;
    }

    public String getPostName() {
        return postName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public SpannableStringBuilder getUserNameBuilder() {
        return userNameBuilder;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setContackInformationViewModel(ContackInformationViewModel contackInformationViewModel) {
        this.contackInformationViewModel = contackInformationViewModel;
        notifyPropertyChanged(53);
    }

    public void setPostName(String postName) {
        this.postName = postName;
        notifyPropertyChanged(249);
    }

    public void setStatus(boolean status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public void setUserNameBuilder(SpannableStringBuilder userNameBuilder) {
        this.userNameBuilder = userNameBuilder;
        // Raised under a fixed numeric id rather than a BR constant.
        notifyPropertyChanged(385);
    }
}
