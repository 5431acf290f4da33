/*
 * Carries an organization identifier and the fields to return for an organization info request;
 * the constructor forwards its ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.org;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:组织信息请求
 */
public class OrgInfoRequest extends BaseRequest {
    @Expose
    private String orgId;
    /**
     * Callers that never call set_query ask for these three fields; set_query replaces the whole
     * array.
     */
    @Expose
    private String[] _query = {"orgId", "orgName", "orgShort"};

    public OrgInfoRequest(ApiResult builder) {
        super(builder);
    }

    public String getOrgId() {
        return orgId;
    }

    public String[] get_query() {
        return _query;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void set_query(String[] _query) {
        this._query = _query;
    }
}
