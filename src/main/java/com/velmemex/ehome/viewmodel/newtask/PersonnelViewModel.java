/*
 * Carries the display names and section titles for people linked to a task, plus a parent task
 * name and a project name. Every setter stores its value first and then sends a change
 * notification with its own fixed numeric id, so only views bound to that one field refresh.
 * Getters return the stored fields unchanged, and nothing is checked, so a null set here reaches
 * the view as null.
 */
package com.velmemex.ehome.viewmodel.newtask;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class PersonnelViewModel extends ModelAdapter {

    private String parentTaskName;
    private String createName;

    private String auditName;
    private String copyName;
    private String cooperationName;

    private String auditTitle;
    private String cooperationTitle;

    private String projectName;

    private String chargeName;

    public String getAuditName() {
        return auditName;
    }

    public String getAuditTitle() {
        return auditTitle;
    }

    public String getChargeName() {
        return chargeName;
    }

    public String getCooperationName() {
        return cooperationName;
    }

    public String getCooperationTitle() {
        return cooperationTitle;
    }

    public String getCopyName() {
        return copyName;
    }

    public String getCreateName() {
        return createName;
    }

    public String getParentTaskName() {
        return parentTaskName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
        // Notifying after the assignment matters: observers that react to the id read the getter
        // and must already see the new value.
        notifyPropertyChanged(21);
    }

    public void setAuditTitle(String auditTitle) {
        this.auditTitle = auditTitle;
        notifyPropertyChanged(22);
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
        notifyPropertyChanged(35);
    }

    public void setCooperationName(String cooperationName) {
        this.cooperationName = cooperationName;
        notifyPropertyChanged(60);
    }

    public void setCooperationTitle(String cooperationTitle) {
        this.cooperationTitle = cooperationTitle;
        notifyPropertyChanged(62);
    }

    public void setCopyName(String copyName) {
        this.copyName = copyName;
        notifyPropertyChanged(63);
    }

    public void setCreateName(String createName) {
        this.createName = createName;
        notifyPropertyChanged(65);
    }

    public void setParentTaskName(String parentTaskName) {
        this.parentTaskName = parentTaskName;
        // Each setter uses a different id, so changing one name never forces a refresh of views
        // bound to another.
        notifyPropertyChanged(241);
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        // Id 263 is also sent by the project name setters in ProjectClassificationViewModel and
        // ProjectViewModel, so all three announce their project name under the same binding id.
        notifyPropertyChanged(263);
    }
}
