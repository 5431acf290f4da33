/*
 * Holds the proclamationId string returned when a group announcement is added, with a plain getter
 * and setter.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 新增群通知返回消息
 */

public class AddGroupAnnouncement {
    /**
     * proclamationId : 23asdf0ujrlk4
     */

    private String proclamationId;

    public String getProclamationId() {
        return proclamationId;
    }

    public void setProclamationId(String proclamationId) {
        this.proclamationId = proclamationId;
    }
}
