package com.then.manager.core;

/**
 * Base of all events: the code that picks the manager's process, and an optional cache intercept
 * with its parameter.
 */
public abstract class BaseEvent implements IEvent {

    private int code;

    private ICacheIntercept cacheIntercept;

    private Object cacheParam;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ICacheIntercept getCacheIntercept() {
        return cacheIntercept;
    }

    public void setCacheIntercept(ICacheIntercept cacheIntercept) {
        this.cacheIntercept = cacheIntercept;
    }

    public Object getCacheParam() {
        return cacheParam;
    }

    public void setCacheParam(Object cacheParam) {
        this.cacheParam = cacheParam;
    }
}
