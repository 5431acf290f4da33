/*
 * A member entry that is both a tree node and Parcelable, so pickers can show it in the member
 * tree and return it to the screen that opened them. Parcelling writes the nine fields of this
 * class in a fixed order, and the Parcel constructor reads them back in the same order.
 * getShowUserName falls back to userName, and getName returns that label, so the tree shows the
 * same text the rows bind. Setters for the shown fields notify the binding; userId, postName,
 * single and noGroup change silently.
 */
package com.velmemex.ehome.viewmodel.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.view.tree.TreeNode;

/**
 * A member offered or returned by the member pickers; handed between screens as the parcelable
 * list "choosed_members". showUserName is the label shown (userName unless set), otherUserId
 * the id of the member in another system, single marks a one-choice picker. A tree node: the
 * pickers' chosen-member row (contacts_item_bottom_choosed_member) binds it as one, by its name.
 */
public class ChooseMemberViewModel extends TreeNode implements Parcelable {

    private String userId;
    private String userName;
    private String showUserName;
    private String otherUserId;
    private String avatar;
    private String postName;
    private boolean choose;
    private boolean noGroup;
    private boolean single;

    public ChooseMemberViewModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ChooseMemberViewModel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        showUserName = in.readString();
        otherUserId = in.readString();
        avatar = in.readString();
        postName = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads back as true.
        choose = in.readByte() != 0;
        noGroup = in.readByte() != 0;
        single = in.readByte() != 0;
    }

    /**
     * Android looks up CREATOR to rebuild the entries of a parcelled list, so it must stay public
     * static final.
     */
    public static final Creator<ChooseMemberViewModel> CREATOR = new Creator<ChooseMemberViewModel>() {
        @Override
        public ChooseMemberViewModel createFromParcel(Parcel in) {
            return new ChooseMemberViewModel(in);
        }

        @Override
        public ChooseMemberViewModel[] newArray(int size) {
            return new ChooseMemberViewModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly. A field added in only one of the
        // two places shifts every later read. Nothing from TreeNode is written, so only these nine
        // values survive the trip.
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(showUserName);
        dest.writeString(otherUserId);
        dest.writeString(avatar);
        dest.writeString(postName);
        dest.writeByte((byte) (choose ? 1 : 0));
        dest.writeByte((byte) (noGroup ? 1 : 0));
        dest.writeByte((byte) (single ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so the contents flag is 0.
        return 0;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public String getShowUserName() {
        // Only null falls back: with showUserName null and userName "A" the result is "A", but an
        // empty showUserName stays empty.
        return showUserName != null ? showUserName : userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String getName() {
        return getShowUserName();
    }

    public boolean isChoose() {
        return choose;
    }

    public boolean isNoGroup() {
        return noGroup;
    }

    public boolean isSingle() {
        return single;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
        notifyPropertyChanged(44);
    }

    public void setNoGroup(Boolean noGroup) {
        // A null Boolean, for example from an absent JSON field, becomes false. This setter does
        // not notify.
        this.noGroup = noGroup != null && noGroup;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
        notifyPropertyChanged(236);
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setShowUserName(String showUserName) {
        this.showUserName = showUserName;
        notifyPropertyChanged(312);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }
}
