package com.velmemex.ehome.model;

/**
 * Wraps one attendance code id with a plain getter and setter.
 */
public class SelfQrCode {
    private String attndCodeId;

    public String getAttndCodeId() {
        return attndCodeId;
    }

    public void setAttndCodeId(String attndCodeId) {
        this.attndCodeId = attndCodeId;
    }
}
