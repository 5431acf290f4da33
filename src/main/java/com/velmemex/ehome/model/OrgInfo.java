/*
 * Holds the descriptive details of one organisation: contact data, registration data, manager and
 * regional manager ids with their names, and type and status. Every field is a String with a plain
 * getter and setter. There are no checks, defaults or conversions, so each value stays as it was
 * set and an unset field reads as null. The class has no key annotation and does not extend
 * BaseTable, unlike the table classes in this package.
 */
package com.velmemex.ehome.model;

public class OrgInfo {
    /**
     * address, email, fax, telephone, website and zip are free text with no format checks.
     */
    private String address;
    private String corporation;
    private String email;
    private String fax;
    private String licence;
    /**
     * Each id sits next to a separately stored name. Nothing keeps managerName in step with
     * managerId, or regionalManagerName with regionalManagerId.
     */
    private String managerId;
    private String managerName;
    private String orgName;
    private String orgShort;
    /**
     * orgTypeId and orgTypeName are likewise two independent fields for one type.
     */
    private String orgTypeId;
    private String orgTypeName;
    private String regionalManagerId;
    private String regionalManagerName;
    /**
     * A String rather than an enum, so callers must compare it by value with equals.
     */
    private String status;
    /**
     * sysId appears under the same name in OrgMember and QRNoSec.
     */
    private String sysId;
    private String telephone;
    private String website;
    private String zip;

    public String getAddress() {
        return address;
    }

    public String getCorporation() {
        return corporation;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getLicence() {
        return licence;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public String getOrgTypeId() {
        return orgTypeId;
    }

    public String getOrgTypeName() {
        return orgTypeName;
    }

    public String getRegionalManagerId() {
        return regionalManagerId;
    }

    public String getRegionalManagerName() {
        return regionalManagerName;
    }

    public String getStatus() {
        return status;
    }

    public String getSysId() {
        return sysId;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebsite() {
        return website;
    }

    public String getZip() {
        return zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
    }

    public void setOrgTypeId(String orgTypeId) {
        this.orgTypeId = orgTypeId;
    }

    public void setOrgTypeName(String orgTypeName) {
        this.orgTypeName = orgTypeName;
    }

    public void setRegionalManagerId(String regionalManagerId) {
        this.regionalManagerId = regionalManagerId;
    }

    public void setRegionalManagerName(String regionalManagerName) {
        this.regionalManagerName = regionalManagerName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
