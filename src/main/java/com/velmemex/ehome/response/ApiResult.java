/*
 * Base holder for an API call's outcome: typed data, an Error, and the remote content text. All
 * three use plain accessors with no checks, so data and error may both be set or both be null.
 */
package com.velmemex.ehome.response;

public abstract class ApiResult<T> {
    protected T data;
    protected com.velmemex.ehome.model.Error error;
    protected String remoteContent;

    public T getData() {
        return data;
    }

    public com.velmemex.ehome.model.Error getError() {
        return error;
    }

    public String getRemoteContent() {
        return remoteContent;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(com.velmemex.ehome.model.Error error) {
        this.error = error;
    }

    public void setRemoteContent(String remoteContent) {
        this.remoteContent = remoteContent;
    }
}
