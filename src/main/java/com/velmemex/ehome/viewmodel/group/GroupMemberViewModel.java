/*
 * Represents one group member for display and for passing between Android components as a
 * Parcelable. Observable setters cover admin, name, avatar, icon resource, tag, hidden flag and
 * member count, each notifying after assignment. The parcel carries only userId, userName, avatar
 * and admin, written and read in that same order. After a round trip, resId, tag, notShow and
 * memberCount are back at 0 or false.
 */
package com.velmemex.ehome.viewmodel.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class GroupMemberViewModel extends ModelAdapter implements Parcelable {


    public static final String ALL_MEMBER_TAG = "all_member_tag";
    /**
     * CREATOR is what Parcelable requires for unparcelling; it rebuilds each instance through the
     * protected Parcel constructor.
     */
    public static final Creator<GroupMemberViewModel> CREATOR =
        new Creator<GroupMemberViewModel>() {
            @Override
            public GroupMemberViewModel createFromParcel(Parcel in) {
                return new GroupMemberViewModel(in);
            }

            @Override
            public GroupMemberViewModel[] newArray(int size) {
                return new GroupMemberViewModel[size];
            }
        };
    private boolean admin;
    private String userId;
    private String userName;
    private String avatar;
    private int resId;
    private boolean tag;
    private boolean notShow;
    private int memberCount;

    public GroupMemberViewModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * shift every later value into the wrong field.
     */
    protected GroupMemberViewModel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        avatar = in.readString();
        // admin travels as one byte, and any nonzero byte reads back as true.
        admin = in.readByte() != 0;
    }

    public boolean isNotShow() {
        return notShow;
    }

    public void setNotShow(boolean notShow) {
        this.notShow = notShow;
        notifyPropertyChanged(213);
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
        notifyPropertyChanged(344);
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
        notifyPropertyChanged(187);
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(BR.avatar);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        // No notification, so a userId change fires no binding event.
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
        notifyPropertyChanged(7);
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
        // Literal id 273, the same id GroupViewModel.setResId sends.
        notifyPropertyChanged(273);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(avatar);
        // Encodes admin as a byte: true writes 1 and false writes 0, matching the constructor's
        // nonzero test.
        dest.writeByte((byte) (admin ? 1 : 0));
    }
}
