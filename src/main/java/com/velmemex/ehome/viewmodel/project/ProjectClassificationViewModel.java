/*
 * Holds either a project category or a specific project, with constants 1 and 2 naming these two
 * item kinds. Only the category name and the project name notify bound views, while projectId and
 * projectTypeId are stored silently alongside them.
 */
package com.velmemex.ehome.viewmodel.project;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ProjectClassificationViewModel extends ModelAdapter {

    /**
     * The two values differ, so code comparing against them can tell the item kinds apart.
     */
    public static final int PROJECT_CLASSIFICATION_ITEM_COMPANY_PROJECT_CLASSIFICATION = 1;
    public static final int PROJECT_CLASSIFICATION_ITEM_SPECIFIC_PROJECT_NAME = 2;

    // 项目分类名称
    private String projectClassificationName;
    // 项目ID
    private String projectId;

    // 项目名称
    private String projectName;
    // 项目分类Id
    private String projectTypeId;

    public String getProjectClassificationName() {
        return projectClassificationName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectClassificationName(String projectClassificationName) {
        this.projectClassificationName = projectClassificationName;
        notifyPropertyChanged(261);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
        // Sends id 263, the same id used by the project name setters in PersonnelViewModel and
        // ProjectViewModel.
        notifyPropertyChanged(263);
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }
}
