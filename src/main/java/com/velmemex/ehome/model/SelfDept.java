/*
 * Describes the user's own department together with the organisation it belongs to. It holds the
 * department id and name, a member count, the org id, full and short names, and a post id. It
 * repeats the org id and names of Org without linking to an Org object.
 */
package com.velmemex.ehome.model;

public class SelfDept {
    private String deptId;
    private String deptName;
    /**
     * A String, so counting needs Integer.parseInt, which throws NumberFormatException on null or
     * non-numeric text.
     */
    private String memberCount;
    private String orgId;
    private String orgName;
    private String orgShort;
    private String postId;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public String getPostId() {
        return postId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
