/*
 * Row of the user_info table holding a user's id, name, phone and avatar path. Every column has
 * both a getter and a setter.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 登录过的用户：按手机号查出姓名和头像，显示在登录界面
 */
@Table("user_info")
public class UserInfoDb {

    /**
     * userId is the primary key and is assigned by the caller, so it must be set before saving.
     * The table keeps one row per user id.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String userId;

    private String userName;

    /**
     * Only userId is the key and phone carries no unique mark, so two rows may hold the same
     * phone.
     */
    private String phone;

    private String avatarPath;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
