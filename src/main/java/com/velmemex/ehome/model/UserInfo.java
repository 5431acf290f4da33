/*
 * Carries a user's profile and audit data as nineteen string fields: account and name, sex with a
 * separate sexCn, birthday, an ID card with its type id and type name, phone and email, creator
 * and modify fields with ids and times, pinYin and status. Every accessor stores or returns its
 * field unchanged, with no validation or derivation. In particular sexCn and idCardTypeName are
 * not computed from sex or idCardTypeId, so callers must set each pair consistently. Dates and
 * times stay as text. Getters come first, then setters, and all fields start null.
 */
package com.velmemex.ehome.model;

public class UserInfo {

    public UserInfo() {
    }

    private String userId;

    private String userAccount;

    private String userName;

    private String sex;

    /**
     * Independent of sex: setting one never updates the other.
     */
    private String sexCn;

    /**
     * Kept as text, so no date format is checked and invalid dates are accepted.
     */
    private String birthday;

    private String idCardTypeId;

    /**
     * Not looked up from idCardTypeId; the two can disagree if callers set only one.
     */
    private String idCardTypeName;

    /**
     * Stored exactly as given, with no length or checksum test.
     */
    private String idCard;

    private String phone;

    private String email;

    private String creatorId;

    private String creator;

    private String createTime;

    private String modify;

    private String modifyId;

    private String modifyTime;

    /**
     * Stored as given; nothing here derives it from userName.
     */
    private String pinYin;

    /**
     * Free text; any status string is accepted.
     */
    private String status;

    public String getUserId() {
        return userId;
    }
    public String getUserAccount() {
        return userAccount;
    }
    public String getUserName() {
        return userName;
    }
    public String getSex() {
        return sex;
    }
    public String getSexCn() {
        return sexCn;
    }
    public String getBirthday() {
        return birthday;
    }
    public String getIdCardTypeId() {
        return idCardTypeId;
    }
    public String getIdCardTypeName() {
        return idCardTypeName;
    }
    public String getIdCard() {
        return idCard;
    }
    public String getPhone() {
        return phone;
    }
    public String getEmail() {
        return email;
    }
    public String getCreatorId() {
        return creatorId;
    }
    public String getCreator() {
        return creator;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getModify() {
        return modify;
    }
    public String getModifyId() {
        return modifyId;
    }
    public String getModifyTime() {
        return modifyTime;
    }
    public String getPinYin() {
        return pinYin;
    }
    public String getStatus() {
        return status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setSexCn(String sexCn) {
        this.sexCn = sexCn;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public void setIdCardTypeId(String idCardTypeId) {
        this.idCardTypeId = idCardTypeId;
    }
    public void setIdCardTypeName(String idCardTypeName) {
        this.idCardTypeName = idCardTypeName;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
    public void setCreator(String creator) {
        this.creator = creator;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setModify(String modify) {
        this.modify = modify;
    }
    public void setModifyId(String modifyId) {
        this.modifyId = modifyId;
    }
    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
    /**
     * Changing userName does not refresh this value, so callers set both.
     */
    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
