/*
 * Stores one row per message in the message_count table. Each row has a read flag and a key that
 * groups rows by conversation kind, so unread rows can be selected per key.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.model.db.BaseTable;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 数据库表：消息列表图标数字
 */
@Table("message_count")
public class MessageCount extends BaseTable {
    /**
     * Assigned by the caller, not generated, so it must be set before saving.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String messageId;
    private String messageKeyId;//dept,org,person,personToEnterpirse,group
    /**
     * Defaults to false, so a new row counts as unread until setReaded(true) is called.
     */
    private boolean readed;//false 未读，true 已读

    public String getMessageId() {
        return messageId;
    }

    public String getMessageKeyId() {
        return messageKeyId;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageKeyId(String messageKeyId) {
        this.messageKeyId = messageKeyId;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }
}
