/*
 * Generic envelope for a server reply: a typed data payload beside a message, a detail string and
 * an Error object. Each field is read and written through plain accessors with no checks or
 * defaults, so any of them is null until set.
 */
package com.velmemex.ehome.result;

import com.velmemex.ehome.model.Error;

public class ApiResponse<T> {

    private T data;

    private String message;

    private String detail;

    private Error error;

    public T getData() {
        return data;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Error getError() {
        return error;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }
}
