/*
 * Holds one user's contact privacy settings as plain strings: a user id, a hide flag, four "most"
 * values, three numbered slots each for mobile phone, telephone, fax and email, and a free-text
 * other field. Each setter only stores its argument and each getter returns it, with no
 * validation, conversion or cross-field check. Any link between a "most" value and the numbered
 * slots must therefore be kept by callers. Every field starts null until set, and the public
 * no-argument constructor with getter/setter pairs follows the JavaBeans pattern.
 */
package com.velmemex.ehome.model;

public class SettingPrivacy {

    public SettingPrivacy() {
    }

    private String userId;
    /**
     * Kept as a String rather than a boolean, so callers compare text; no value is checked or
     * normalized here.
     */
    private String isHide;
    /**
     * The four most* fields are stored on their own; nothing here requires them to match one of
     * the numbered slots below.
     */
    private String mostMobilePhone;
    private String mostTellPhone;
    private String mostFax;
    private String mostEmail;

    /**
     * Each channel has exactly three slots, so a fourth value of any kind has no field to go in.
     */
    private String mobilePhoneOne;
    private String mobilePhoneTwo;
    private String mobilePhoneThree;
    private String tellPhoneOne;
    private String tellPhoneTwo;
    private String tellPhoneThree;
    private String faxOne;
    private String faxTwo;
    private String faxThree;
    private String emailOne;
    private String emailTwo;
    private String emailThree;
    /**
     * Free text with no format rule.
     */
    private String other;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsHide() {
        return isHide;
    }

    /**
     * Accepts any string, including null or empty, and stores it as is.
     */
    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public String getMostMobilePhone() {
        return mostMobilePhone;
    }

    /**
     * Setting this does not change any mobilePhone slot, and changing a slot does not update this
     * value.
     */
    public void setMostMobilePhone(String mostMobilePhone) {
        this.mostMobilePhone = mostMobilePhone;
    }

    public String getMostTellPhone() {
        return mostTellPhone;
    }

    public void setMostTellPhone(String mostTellPhone) {
        this.mostTellPhone = mostTellPhone;
    }

    public String getMostFax() {
        return mostFax;
    }

    public void setMostFax(String mostFax) {
        this.mostFax = mostFax;
    }

    public String getMostEmail() {
        return mostEmail;
    }

    public void setMostEmail(String mostEmail) {
        this.mostEmail = mostEmail;
    }

    public String getMobilePhoneOne() {
        return mobilePhoneOne;
    }

    public void setMobilePhoneOne(String mobilePhoneOne) {
        this.mobilePhoneOne = mobilePhoneOne;
    }

    public String getMobilePhoneTwo() {
        return mobilePhoneTwo;
    }

    public void setMobilePhoneTwo(String mobilePhoneTwo) {
        this.mobilePhoneTwo = mobilePhoneTwo;
    }

    public String getMobilePhoneThree() {
        return mobilePhoneThree;
    }

    public void setMobilePhoneThree(String mobilePhoneThree) {
        this.mobilePhoneThree = mobilePhoneThree;
    }

    public String getTellPhoneOne() {
        return tellPhoneOne;
    }

    public void setTellPhoneOne(String tellPhoneOne) {
        this.tellPhoneOne = tellPhoneOne;
    }

    public String getTellPhoneTwo() {
        return tellPhoneTwo;
    }

    public void setTellPhoneTwo(String tellPhoneTwo) {
        this.tellPhoneTwo = tellPhoneTwo;
    }

    public String getTellPhoneThree() {
        return tellPhoneThree;
    }

    public void setTellPhoneThree(String tellPhoneThree) {
        this.tellPhoneThree = tellPhoneThree;
    }

    public String getFaxOne() {
        return faxOne;
    }

    public void setFaxOne(String faxOne) {
        this.faxOne = faxOne;
    }

    public String getFaxTwo() {
        return faxTwo;
    }

    public void setFaxTwo(String faxTwo) {
        this.faxTwo = faxTwo;
    }

    public String getFaxThree() {
        return faxThree;
    }

    public void setFaxThree(String faxThree) {
        this.faxThree = faxThree;
    }

    public String getEmailOne() {
        return emailOne;
    }

    public void setEmailOne(String emailOne) {
        this.emailOne = emailOne;
    }

    public String getEmailTwo() {
        return emailTwo;
    }

    public void setEmailTwo(String emailTwo) {
        this.emailTwo = emailTwo;
    }

    public String getEmailThree() {
        return emailThree;
    }

    public void setEmailThree(String emailThree) {
        this.emailThree = emailThree;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
