package com.velmemex.ehome.model.syn;

/**
 * Pushed when someone signs in to a meeting by scanning its code: the code scanned.
 */
public class SynMeetingScan extends BaseSyncModel {

    private String code;

    public String getCode() {
        return code;
    }
}
