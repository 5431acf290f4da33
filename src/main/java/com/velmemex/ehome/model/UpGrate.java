package com.velmemex.ehome.model;

/**
 * Reply of the upgrade check: code "-1"/"0" no upgrade, "1" optional upgrade, "2" forced upgrade.
 */
public class UpGrate {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
