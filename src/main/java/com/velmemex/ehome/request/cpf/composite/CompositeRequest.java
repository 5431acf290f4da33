/*
 * Wraps a list of elements of any type in the exposed field complex, so one request carries
 * several items.
 */
package com.velmemex.ehome.request.cpf.composite;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class CompositeRequest<T> extends BaseRequest {

    @Expose
    private List<T> complex;

    public CompositeRequest(ApiResult response) {
        super(response);
    }

    public List<T> getComplex() {
        return complex;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in the
     * request.
     */
    public void setComplex(List<T> complex) {
        this.complex = complex;
    }
}
