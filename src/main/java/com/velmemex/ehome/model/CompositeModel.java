/*
 * Holds three strings, tid among them, each read and written through a plain getter and setter,
 * with no checks or conversion.
 */
package com.velmemex.ehome.model;

/**
 * @描述 综合信息对象（不同信息的实体基础类）
 */

public class CompositeModel {
    private String sn;//序列号
    private String tid;//时间戳
    private String ct;//消息内容

    public String getCt() {
        return ct;
    }

    public String getSn() {
        return sn;
    }

    public String getTid() {
        return tid;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
