/*
 * Maps one organisation member to the t_org_member table. It links an org, a user and their post
 * with a noGroup flag. Unlike Message or Procins it does not extend BaseTable, so it has only the
 * fields declared here.
 */
package com.velmemex.ehome.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 类描述：团队成员
 */
@Table("t_org_member")
public class OrgMember {
    /**
     * The key is assigned by the caller and must be set before saving; it is separate from userId.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    private String orgId;
    private String userId;
    private String userName;
    /**
     * selfId and targetId are independent strings; nothing here relates them to userId.
     */
    private String selfId;
    private String targetId;
    private String sysId;
    private String postName;
    /**
     * Defaults to false until setNoGroup(true) is called.
     */
    private boolean noGroup;

    public String getId() {
        return id;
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

    public void setId(String id) {
        this.id = id;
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
