/*
 * Holds a project's name, its id and the id of the user joining it; only setProject sends a change
 * notification, so bound views refresh when the name changes but not when either id changes.
 */
package com.velmemex.ehome.viewmodel.newtask;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class JoinProjectViewModel extends ModelAdapter {

    // 项目名称
    private String project;
    // 项目Id
    private String projectId;
    // 加入项目的人
    private String userId;

    public String getProject() {
        return project;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUserId() {
        return userId;
    }

    public void setProject(String project) {
        this.project = project;
        notifyPropertyChanged(260);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
