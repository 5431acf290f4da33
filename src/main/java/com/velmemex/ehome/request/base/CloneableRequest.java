/*
 * Raw extension of ApiResult that is marked Cloneable and makes clone public by delegating to the
 * superclass.
 */
package com.velmemex.ehome.request.base;

import com.velmemex.ehome.response.ApiResult;

public class CloneableRequest<T> extends ApiResult<T> implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
