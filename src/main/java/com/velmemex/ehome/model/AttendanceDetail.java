/*
 * Holds one punch record shown when a single attendance entry is opened: the equipment name, the
 * mobile device used and the punch time, all as strings. eqpName can be empty, as in the sample,
 * so display code has to allow a blank value.
 */
package com.velmemex.ehome.model;

/**
 * @类描述：考勤详情界面（更多）点击某条数据跳转到的界面
 */

public class AttendanceDetail {
    /**
     * eqpName :
     * mobileDevice : Redmi Note 4(93ebc81)
     * punchTime : 2017-03-27 18:00:01
     */

    private String eqpName;
    private String mobileDevice;
    private String punchTime;

    public String getEqpName() {
        return eqpName;
    }

    public String getMobileDevice() {
        return mobileDevice;
    }

    public String getPunchTime() {
        return punchTime;
    }

    public void setEqpName(String eqpName) {
        this.eqpName = eqpName;
    }

    public void setMobileDevice(String mobileDevice) {
        this.mobileDevice = mobileDevice;
    }

    public void setPunchTime(String punchTime) {
        this.punchTime = punchTime;
    }
}
