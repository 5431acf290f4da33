package com.velmemex.ehome.model;

/**
 * A post that a member holds: organisation short name, department and post.
 */
public class SysPostName {

    private String orgShort;

    private String deptName;

    private String postName;

    public String getOrgShort() {
        return orgShort;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPostName() {
        return postName;
    }
}
