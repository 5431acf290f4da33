/*
 * Read-only pair of a project's id and name, both Strings with only getters.
 */
package com.velmemex.ehome.model;

/**
 * A project of an organisation (ehome.org.project.list.get).
 */
public class OrgProject {
    private String projectId;
    private String projectName;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
