/*
 * Holds one project type as an id and name pair, with plain getters and setters and no checks.
 */
package com.velmemex.ehome.model;

public class OrgProjectType {
    private String projectTypeId;
    private String projectTypeName;

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }
}
