/*
 * Maps one member who submits a schedule to the LiteOrm table schedule_submit_members, and the
 * caller assigns scheduleSubmitMemberId as the primary key. Because userId is not the key, the
 * same user may appear in several rows, each tied to another record through the inherited selfId.
 */
package com.velmemex.ehome.model.db;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 日程提交成员表
 */
@Table("schedule_submit_members")
public class ScheduleSubmitMembers extends BaseTable {

    /**
     * 日程提交人表主键
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String scheduleSubmitMemberId;

    /**
     * 用户Id
     */
    private String userId;

    /**
     * 用户名字
     */
    private String userName;

    public String getScheduleSubmitMemberId() {
        return scheduleSubmitMemberId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setScheduleSubmitMemberId(String scheduleSubmitMemberId) {
        this.scheduleSubmitMemberId = scheduleSubmitMemberId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
