/*
 * Holds the attentionId string returned after a follow is added, read and written through a plain
 * getter and setter.
 */
package com.velmemex.ehome.model;

/**
 * @类描述 添加关注时返回数据
 */

public class AddAttention {
    /**
     * attentionId : 23asdf324sd23sej
     */

    private String attentionId;

    public String getAttentionId() {
        return attentionId;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }
}
