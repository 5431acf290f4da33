/*
 * Stores one workflow process instance as a row of t_procins. The row records its form,
 * definition, starter, times, org, approval result, comment, unread flag and active state. The
 * list of users to notify lives only in memory: it is excluded from the table, so a Procins loaded
 * back from the database has a null list until it is set again. The nested NotifyUser is a
 * non-static inner class.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.util.List;

@Table("t_procins")
public class Procins extends BaseTable {
    /**
     * The key is assigned by the caller, not generated, so it must be set before the row is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String processInstanceId;
    /**
     * formInstanceId, processDefinitionId and processDefinitionKey are stored side by side with no
     * link checked between them.
     */
    private String formInstanceId;
    private String processDefinitionId;
    private String processDefinitionKey;
    private String startUserId;
    private String startUserName;
    /**
     * startTime, endTime and time are kept as independent strings.
     */
    private String startTime;
    private String endTime;
    private String name;
    private String orgId;
    private String approve;
    /**
     * Not saved to the table. After a read it is null rather than empty, so iterate only after a
     * null check.
     */
    @Ignore
    private List<NotifyUser> notifyUsers;
    private String comment;
    /**
     * Defaults to false, so new rows read as already read until setUnRead(true) is called.
     */
    private boolean unRead;
    private String formInfoUrl;
    /**
     * A String rather than a boolean, so it must be compared by value.
     */
    private String active;
    private String time;

    public String getActive() {
        return active;
    }

    public String getApprove() {
        return approve;
    }

    public String getComment() {
        return comment;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFormInfoUrl() {
        return formInfoUrl;
    }

    public String getFormInstanceId() {
        return formInstanceId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<NotifyUser> getNotifyUsers() {
        return notifyUsers;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStartUserId() {
        return startUserId;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public String getTime() {
        return time;
    }

    public boolean isUnRead() {
        return unRead;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFormInfoUrl(String formInfoUrl) {
        this.formInfoUrl = formInfoUrl;
    }

    public void setFormInstanceId(String formInstanceId) {
        this.formInstanceId = formInstanceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyUsers(List<NotifyUser> notifyUsers) {
        this.notifyUsers = notifyUsers;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public void setProcessDefinitionKey(String processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUnRead(boolean unRead) {
        this.unRead = unRead;
    }

    /**
     * Non-static inner class: code must create each instance through an enclosing Procins, as
     * procins.new NotifyUser().
     */
    public class NotifyUser {
        private String notifyUserId;
        private String notifyUserName;

        public String getNotifyUserId() {
            return notifyUserId;
        }

        public String getNotifyUserName() {
            return notifyUserName;
        }

        public void setNotifyUserId(String notifyUserId) {
            this.notifyUserId = notifyUserId;
        }

        public void setNotifyUserName(String notifyUserName) {
            this.notifyUserName = notifyUserName;
        }
    }
}
