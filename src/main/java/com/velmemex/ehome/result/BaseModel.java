/*
 * Base result holding an integer code, inherited by CountModel, SimpleModel and ValueModel.
 */
package com.velmemex.ehome.result;

public class BaseModel {

    protected int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
