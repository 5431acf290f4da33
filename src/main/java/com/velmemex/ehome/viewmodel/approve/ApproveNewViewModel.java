/*
 * Holds one approval list entry: process instance id, name, start time and icon url, status text
 * with background and text colour ints, a task id, a name-description string, a
 * not-configured-personnel flag and a type. setProcessInstanceName shortens long names before
 * storing them. The display-facing setters notify a fixed numeric id after assigning, while the
 * ids, the url and the type are stored silently.
 */
package com.velmemex.ehome.viewmodel.approve;

import android.text.TextUtils;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 新审批，包括我发起的、我负责的、已审批、抄送我的
 */

public class ApproveNewViewModel extends ModelAdapter {

    /**
     * These four values are meant for the type field, but setType does not check that a value is
     * one of them, and the class never reads them itself.
     */
    public final static int APPROVE_TYPE_LAUCH = 1;
    public final static int APPROVE_TYPE_ASSIGNEE = 2;
    public final static int APPROVE_TYPE_FINISH = 3;
    public final static int APPROVE_TYPE_COPY_GIVE_ME = 4;

    private String nameDescribe;                    //姓名描述类型
    private boolean notConfiguredPersonnel;         //是否未配置环节人员
    private String processInstanceDescribe;         // 流程状态name
    private int processInstanceDescribeBackground;  // 流程状态背景
    private int processInstanceDescribeColorColourLustre;// 流程状态字体颜色
    private String processInstanceId;               // 流程实例ID
    private String processInstanceName;             // 流程实例名称
    private String processInstanceStartTime;        // 流程实例发起时间
    private String processInstanceUrl;              // 流程实例ICON
    private String taskId;                          // 任务节点ID
    private int type;                               //流程类型APPROVE_TYPE

    public String getNameDescribe() {
        return nameDescribe;
    }

    public String getProcessInstanceDescribe() {
        return processInstanceDescribe;
    }

    public int getProcessInstanceDescribeBackground() {
        return processInstanceDescribeBackground;
    }

    public int getProcessInstanceDescribeColorColourLustre() {
        return processInstanceDescribeColorColourLustre;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessInstanceName() {
        return processInstanceName;
    }

    public String getProcessInstanceStartTime() {
        return processInstanceStartTime;
    }

    public String getProcessInstanceUrl() {
        return processInstanceUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public boolean isNotConfiguredPersonnel() {
        return notConfiguredPersonnel;
    }

    public void setNameDescribe(String nameDescribe) {
        this.nameDescribe = nameDescribe;
        notifyPropertyChanged(198);
    }

    public void setNotConfiguredPersonnel(boolean notConfiguredPersonnel) {
        this.notConfiguredPersonnel = notConfiguredPersonnel;
        notifyPropertyChanged(210);
    }

    public void setProcessInstanceDescribe(String processInstanceDescribe) {
        this.processInstanceDescribe = processInstanceDescribe;
        notifyPropertyChanged(251);
    }

    public void setProcessInstanceDescribeBackground(int processInstanceDescribeBackground) {
        this.processInstanceDescribeBackground = processInstanceDescribeBackground;
        notifyPropertyChanged(252);
    }

    public void setProcessInstanceDescribeColorColourLustre(int processInstanceDescribeColorColourLustre) {
        this.processInstanceDescribeColorColourLustre = processInstanceDescribeColorColourLustre;
        notifyPropertyChanged(253);
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    /**
     * The field is assigned first and then replaced when the name is longer than 19 characters.
     * TextUtils.isEmpty guards the length check, so null and empty names are stored as given.
     */
    public void setProcessInstanceName(String processInstanceName) {
        this.processInstanceName = processInstanceName;
        if (!TextUtils.isEmpty(processInstanceName) && processInstanceName.length() > 19) {
            // Keeps characters 0 to 17 and appends three dots. A 25-character name becomes 18 + 3
            // = 21 characters, a 20-character name also becomes 21, and a 19-character name is
            // left whole. The full name is not kept anywhere.
            this.processInstanceName = processInstanceName.substring(0, 18) + "...";
        }
        // Notifies only after the truncation, so observers read the shortened name from
        // getProcessInstanceName.
        notifyPropertyChanged(254);
    }

    public void setProcessInstanceStartTime(String processInstanceStartTime) {
        this.processInstanceStartTime = processInstanceStartTime;
        notifyPropertyChanged(255);
    }

    public void setProcessInstanceUrl(String processInstanceUrl) {
        this.processInstanceUrl = processInstanceUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Stored without notification and without validation, so any int is accepted.
     */
    public void setType(int type) {
        this.type = type;
    }
}
