/*
 * Carries the values of one project request as a mutable bean: identifying strings, text times, a
 * remark, an ApiResult reply slot and a Converter2 slot. It names ProjectManager through
 * getManagerName. Callers fill it through the setters and read the same fields back through the
 * getters. Each setter stores its argument as given, with no checks, copying or null handling.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.ProjectManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class ProjectEvent extends BaseEvent {
    /**
     * Returns whichever converter was stored last, whether through setProjectLeader or
     * setConverter, since both write this one field.
     */
    public Converter2 getProjectLeader() {
        return projectLeader;
    }

    public void setProjectLeader(Converter2 projectLeader) {
        this.projectLeader = projectLeader;
    }

    /** The screens name the reply converter so; ProjectManager reads it as the leader. */
    public void setConverter(Converter2 converter) {
        this.projectLeader = converter;
    }

    /**
     * Times such as projectStartTime are kept as text and never parsed here.
     */
    private String projectId;
    private String projectName;
    private String projectCode;
    private String projectStatus;
    private String projectStartTime;
    private String projectEndTime;
    private String projectRemark;
    private String projectOwner;
    /**
     * Reply slot, written only by setProjectDetail and read by getProjectDetail.
     */
    private ApiResult projectDetail;
    private Converter2 projectLeader;

    public void setProjectDetail(ApiResult projectDetail) {
        this.projectDetail = projectDetail;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStartTime(String projectStartTime) {
        this.projectStartTime = projectStartTime;
    }

    public String getProjectStartTime() {
        return projectStartTime;
    }

    public void setProjectEndTime(String projectEndTime) {
        this.projectEndTime = projectEndTime;
    }

    public ApiResult getProjectDetail() {
        return projectDetail;
    }

    public void setProjectRemark(String projectRemark) {
        this.projectRemark = projectRemark;
    }

    /**
     * Returns the ProjectManager class object itself; no manager instance is created or held here.
     */
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return ProjectManager.class;
    }

    public String getProjectEndTime() {
        return projectEndTime;
    }

    public String getProjectRemark() {
        return projectRemark;
    }

    public String getProjectOwner() {
        return projectOwner;
    }

}
