/*
 * Generic ApiResult base for the sync request types. It is marked Cloneable and exposes a public
 * clone that delegates to the superclass.
 */
package com.velmemex.ehome.request.sync;

import com.velmemex.ehome.response.ApiResult;

public class SyncRequest2<T>  extends ApiResult<T> implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
