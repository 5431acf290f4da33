/*
 * Describes one partner: its own id and name plus the id and name of its system. All four fields
 * are plain Strings with no checks.
 */
package com.velmemex.ehome.model;

public class Partner {

    private String partnerName;
    private String partnerSysName;
    /**
     * The two ids are separate fields, so partnerId and partnerSysId are set and read
     * independently.
     */
    private String partnerId;
    private String partnerSysId;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPartnerSysId() {
        return partnerSysId;
    }

    public String getPartnerSysName() {
        return partnerSysName;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPartnerSysId(String partnerSysId) {
        this.partnerSysId = partnerSysId;
    }

    public void setPartnerSysName(String partnerSysName) {
        this.partnerSysName = partnerSysName;
    }
}
