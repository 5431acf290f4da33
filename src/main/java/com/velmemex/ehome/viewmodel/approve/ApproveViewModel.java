/*
 * Holds one approval entry for list display: process ids, the starter, the last approver's
 * details, a form instance id and an int type named by the three APPROVE_TYPE constants. The
 * last-approve date, name, time and week are four separate strings, each set on its own. setName,
 * setStartTime and setStartUserName also notify bound views. The ids, active, approve, orgId and
 * type are stored silently. Every value is a plain string except type, and nothing here validates
 * the strings or checks that type is one of the constants.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ApproveViewModel extends ModelAdapter {
    public static final int APPROVE_TYPE_LAUCH = 1;  //发起的
    public static final int APPROVE_TYPE_ASSIGNEE = 2;  //待审批的
    public static final int APPROVE_TYPE_FINISH = 3;  //审批完成的
    private String active;
    private String approve;
    private String formInstanceId;
    /**
     * The accessors follow this spelling (getFromInfoUrl), which differs from formInfoUrl in
     * SearchHaveCreatedApproveViewModel, so copying between the two needs an explicit mapping.
     */
    private String fromInfoUrl;
    private String lastApproveDate;
    private String lastApproveName;
    private String lastApproveTime;
    private String lastApproveWeek;
    private String name;
    private String orgId;
    private String processDefinitionId;
    private String processDefinitionKey;
    private String processInstanceId;
    private String startTime;
    private String startUserId;
    private String startUserName;
    private String taskId;
    /**
     * Only the values 1, 2 and 3 have named meanings, through the constants above.
     */
    private int type;

    public String getActive() {
        return active;
    }

    public String getApprove() {
        return approve;
    }

    public String getFormInstanceId() {
        return formInstanceId;
    }

    public String getFromInfoUrl() {
        return fromInfoUrl;
    }

    public String getLastApproveDate() {
        return lastApproveDate;
    }

    public String getLastApproveName() {
        return lastApproveName;
    }

    public String getLastApproveTime() {
        return lastApproveTime;
    }

    public String getLastApproveWeek() {
        return lastApproveWeek;
    }

    public String getName() {
        return name;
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

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setFormInstanceId(String formInstanceId) {
        this.formInstanceId = formInstanceId;
    }

    public void setFromInfoUrl(String fromInfoUrl) {
        this.fromInfoUrl = fromInfoUrl;
    }

    /**
     * Each of the four last-approve setters notifies separately, so updating all four fires four
     * notifications and a bound row refreshes field by field.
     */
    public void setLastApproveDate(String lastApproveDate) {
        this.lastApproveDate = lastApproveDate;
        notifyPropertyChanged(167);
    }

    public void setLastApproveName(String lastApproveName) {
        this.lastApproveName = lastApproveName;
        notifyPropertyChanged(168);
    }

    public void setLastApproveTime(String lastApproveTime) {
        this.lastApproveTime = lastApproveTime;
        notifyPropertyChanged(169);
    }

    public void setLastApproveWeek(String lastApproveWeek) {
        this.lastApproveWeek = lastApproveWeek;
        notifyPropertyChanged(170);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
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
        notifyPropertyChanged(197);
    }

    /**
     * Unlike startUserName below, the starter's id is stored without notifying, since it is not
     * expected to drive the view directly.
     */
    public void setStartUserId(String startUserId) {
        this.startUserId = startUserId;
    }

    /**
     * This notifies like the display fields above, so a bound starter name updates in place.
     */
    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
        notifyPropertyChanged(334);
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * setType stores any int without checking it against APPROVE_TYPE_LAUCH, APPROVE_TYPE_ASSIGNEE
     * or APPROVE_TYPE_FINISH.
     */
    public void setType(int type) {
        this.type = type;
    }
}
