/*
 * Abstract base for requests, holding the ApiResult that receives the reply and an optional tag
 * the caller sets.
 */
package com.velmemex.ehome.request;

import com.velmemex.ehome.response.ApiResult;

/**
 * 请求基础类 Tag用来设置请求标识
 */
public abstract class BaseRequest<T extends ApiResult> {

    /**
     * 请求标识
     */
    protected Object tag;

    /**
     * 请求响应
     */
    protected T response;

    public BaseRequest(T response) {
        setResponse(response);
    }

    public T getResponse() {
        return response;
    }

    public Object getTag() {
        return tag;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
