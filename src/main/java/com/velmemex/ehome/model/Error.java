package com.velmemex.ehome.model;

/**
 * Error of a reply: the server's "ERR_" body {code, msg}, or one made on this side (time-out,
 * unknown host, empty reply "-5").
 */
public class Error {

    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
