package com.then.manager.core;

import com.velmemex.ehome.response.ApiResult;

/**
 * Hook around cached data: result() receives what was read from the cache for the given reply,
 * changeCache() receives fresh data (with its cache parameter) once a reply has gone out.
 */
public interface ICacheIntercept {

    void result(Object data, ApiResult result);

    void changeCache(Object data, Object param);
}
