/*
 * Pairs a system id with a user id, both plain Strings with no checks.
 */
package com.velmemex.ehome.model;

public class QRNoSec {
    private String sysId;
    private String userId;

    public String getSysId() {
        return sysId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
