/*
 * Holds the id, full name and short name of an organisation.
 */
package com.velmemex.ehome.model;

public class Org {
    private String orgId;
    private String orgName;
    private String orgShort;

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShort() {
        return orgShort;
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

    /**
     * Returns only the short name, so lists that show an Org print orgShort. This is null when the
     * short name was never set.
     */
    @Override
    public String toString() {
        return this.orgShort;
    }
}
