/*
 * Read-only record that ties a project to its organisation: the org id and name, and the project
 * id, name and number. All are Strings with only getters.
 */
package com.velmemex.ehome.model;

/**
 * A project the user takes part in (ehome.osys.org.project.self.list.get).
 */
public class Project {
    private String orgId;
    private String orgName;
    private String projectId;
    private String projectName;
    /**
     * projectNum is text, not a number.
     */
    private String projectNum;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectNum() {
        return projectNum;
    }
}
