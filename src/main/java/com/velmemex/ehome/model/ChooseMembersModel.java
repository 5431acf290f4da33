/*
 * Stores a chosen member as a row in the choose_members table, with an auto-incremented int key.
 * Each row keeps the person's ids, name, post and department, selfId for the user making the
 * choice, targetId for the choice's target, and a noGroup flag. The USERID, ORGID and DEPTID
 * constants spell the names of the userId, orgId and deptId fields.
 */
package com.velmemex.ehome.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("choose_members")
public class ChooseMembersModel {

    /**
     * id is 0 on a new object; the database assigns the real key when the row is inserted.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;

    private String userId;//"myUserId",//单位信息表的所属用户id
    private String userName;//"myUserName",//用户姓名
    private String orgId;//"deptId",//部门id
    private String sysId;
    private String postName;//"myPostName"//职务名称
    public static final String USERID = "userId";
    public static final String ORGID = "orgId";
    public static final String DEPTID = "deptId";
    private String selfId;//自己的ID
    private String deptId;
    private String targetId;//用户选择时目标的id
    /**
     * noGroup is a primitive boolean, so groups stay unblocked (false) unless setNoGroup(true) is
     * called.
     */
    private boolean noGroup;//是否屏蔽群组


    public String getDeptId() {
        return deptId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getPostName() {
        return postName;
    }

    public String getSelfId() {
        return selfId;
    }

    public String getSysId() {
        return sysId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isNoGroup() {
        return noGroup;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setNoGroup(boolean noGroup) {
        this.noGroup = noGroup;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
