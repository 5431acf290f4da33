/*
 * Records one followed user as a row in the t_attention_user table, keyed by an id the code
 * assigns itself rather than one the database generates. It stores the follow's attentionId, the
 * followed user's ids and name, and selfId, the follower's own id. Every field is a string with a
 * plain getter and setter.
 */
package com.velmemex.ehome.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * @类描述 关注的人
 */
@Table("t_attention_user")
public class AttentionUser {

    /**
     * attentionId : 52eabe14577e4c3fa6e6fa1d1168bfc0
     * attentionUserSysId : MTE5MTAwNQ
     * userId : MTE5MTAwNQ
     */

    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    /**
     * attentionId and id are separate fields, and nothing here keeps them in step, so id has to be
     * set explicitly before saving.
     */
    private String attentionId;//关注ID
    private String attentionUserSysId;//关注用户的toppan
    private String userId;//关注用户的用户ID（t_user.id）
    private String userName;//关注用户的姓名
    private String selfId;//自己的id

    public String getAttentionId() {
        return attentionId;
    }

    public String getAttentionUserSysId() {
        return attentionUserSysId;
    }

    public String getId() {
        return id;
    }

    public String getSelfId() {
        return selfId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setAttentionUserSysId(String attentionUserSysId) {
        this.attentionUserSysId = attentionUserSysId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
