/*
 * Carries the data of a user request for UserManager, which getManagerName names: an id, account
 * and password, contact and profile strings, an ApiResult reply slot and a Converter2 slot. Each
 * profile setter writes its own field, and each getter returns it unchanged, with no checks,
 * trimming or null handling. The reply slot userDetail takes values from setUserDetail, setResp
 * and setRespEvent. The converter slot userInfo takes values from setUserInfo and setConverter. In
 * both cases the last call decides what the getter returns.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.UserManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class UserEvent extends BaseEvent {
    /**
     * Plain id string with its own setter and getter; no alias writes it.
     */
    private String userId;
    /**
     * Reply slot; getUserDetail returns whichever of its three setters ran last.
     */
    private ApiResult userDetail;
    /**
     * Converter slot; getUserInfo returns whatever setUserInfo or setConverter stored last.
     */
    private Converter2 userInfo;
    private String userName;
    private String account;
    /**
     * The password is kept as a plain String, as given, and getPassword returns it unchanged.
     */
    private String password;
    private String phone;
    private String email;
    private String avatar;
    private String department;
    private String position;
    private String gender;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public void setUserInfo(Converter2 userInfo) {
        this.userInfo = userInfo;
    }

    /** Same slot as setUserInfo: the converter of the user info reply. */
    public void setConverter(Converter2 converter) {
        this.userInfo = converter;
    }

    public void setUserDetail(ApiResult userDetail) {
        this.userDetail = userDetail;
    }

    /** Same slot as setUserDetail: the reply object. */
    public void setResp(ApiResult resp) {
        this.userDetail = resp;
    }

    /** Same slot as setUserDetail: the reply object. */
    public void setRespEvent(ApiResult resp) {
        this.userDetail = resp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ApiResult getUserDetail() {
        return userDetail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Converter2 getUserInfo() {
        return userInfo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPosition() {
        return position;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the manager class itself; no instance is made here.
     */
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return UserManager.class;
    }

    public String getNickname() {
        return nickname;
    }
}
