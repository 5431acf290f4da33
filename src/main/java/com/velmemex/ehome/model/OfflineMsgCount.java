/*
 * Pairs a count of offline messages with the owner string it belongs to; count starts at 0.
 */
package com.velmemex.ehome.model;

/**
 * 离线消息数量
 */
public class OfflineMsgCount {
    private int count;
    /**
     * Kept as one String, so any parts must be split out by the caller.
     */
    private String ow;//dept;000001

    public int getCount() {
        return count;
    }

    public String getOw() {
        return ow;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOw(String ow) {
        this.ow = ow;
    }
}
