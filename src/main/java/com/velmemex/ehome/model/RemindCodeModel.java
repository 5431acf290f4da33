/*
 * Holds an attendance time string and a result code, both kept as Strings.
 */
package com.velmemex.ehome.model;

public class RemindCodeModel {
    private String attndTimes;//离线考勤时间
    /**
     * Compare the code as text with equals, not as a number.
     */
    private String code;//99打卡  -1提醒企业

    public String getAttndTimes() {
        return attndTimes;
    }

    public String getCode() {
        return code;
    }

    public void setAttndTimes(String attndTimes) {
        this.attndTimes = attndTimes;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
