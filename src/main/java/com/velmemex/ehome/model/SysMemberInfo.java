/*
 * Describes a member's record within an org and a system as eleven string fields: user, org and
 * system ids, creator and modify fields with their ids and times, a hide flag and a number. The
 * class only stores and returns values. Times and the number stay as text, so no format, range or
 * ordering is enforced and any parsing falls to callers. All getters come before all setters, and
 * every field starts null.
 */
package com.velmemex.ehome.model;

public class SysMemberInfo {

    public SysMemberInfo() {
    }

    private String userId;

    private String orgId;

    private String creatorId;

    private String creator;

    /**
     * A String, so comparing two times as text only orders them correctly if callers use one
     * fixed-width format.
     */
    private String createTime;

    private String modify;

    private String modifyId;

    private String modifyTime;

    /**
     * Stored as text, not a boolean; any value is accepted.
     */
    private String isHide;

    /**
     * A String rather than a number, so leading zeros survive and no numeric range applies.
     */
    private String number;

    private String sysId;

    public String getUserId() {
        return userId;
    }

    public String getOrgId() {
        return orgId;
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

    public String getIsHide() {
        return isHide;
    }

    public String getNumber() {
        return number;
    }

    public String getSysId() {
        return sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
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

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

}
