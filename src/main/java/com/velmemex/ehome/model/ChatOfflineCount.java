/*
 * Holds an offline message count as an int together with the ow string; a count missing from the
 * response reads as 0.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 查询离线消息的数量的类
 */

public class ChatOfflineCount {
    /**
     * ow : MTE5MjMzMA
     * count : 1
     */

    private String ow;
    private int count;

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
