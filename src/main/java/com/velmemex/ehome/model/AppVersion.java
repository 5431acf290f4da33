/*
 * Holds app upgrade details as five strings: the notes, the version, the creation time, the size
 * and an update flag. Every value stays as text, so size keeps its unit suffix, as in 2323KB, and
 * isUpdate is compared as a string such as "1".
 */
package com.velmemex.ehome.model;

/**
 * @类描述: app升级信息对象类
 */

public class AppVersion {

    /**
     * imprint 说明
     * version : 1.0
     * createTime : 2016-12-12 16:20:12
     * size : 2323KB
     * isUpdate : 1
     */

    private String imprint;
    /**
     * version is kept as text, so comparing "1.10" with "1.9" as strings puts 1.10 first; parse
     * the parts before comparing.
     */
    private String version;
    private String createTime;
    private String size;
    private String isUpdate;


    public String getCreateTime() {
        return createTime;
    }

    public String getImprint() {
        return imprint;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImprint(String imprint) {
        this.imprint = imprint;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
