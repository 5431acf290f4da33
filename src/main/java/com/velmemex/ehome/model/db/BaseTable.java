/*
 * Supplies two columns that every entity class in this package inherits. switchService is an int
 * that reads 0 until it is set, and selfId is a String that links a row to a row in another table.
 */
package com.velmemex.ehome.model.db;

/**
 * 数据库表基类
 */
public class BaseTable {

    /**
     * 所有成员共用的判断切换服务器的列名
     */
    public static final String SWITCH_SERVICE = "switchService";

    /**
     * 所有成员共用的关联主键的列名
     */
    public static final String SELF_ID = "selfId";

    /**
     * 切换服务器标识
     */
    protected int switchService;

    /**
     * 用于填写外键，关联其他表。本地 ID
     */
    protected String selfId;

    public String getSelfId() {
        return selfId;
    }

    public int getSwitchService() {
        return switchService;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setSwitchService(int switchService) {
        this.switchService = switchService;

    }

}
