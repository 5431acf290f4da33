package com.velmemex.ehome.request.cpf.oc.org;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:组织信息请求
 */
public class OrgInfoRequest extends BaseRequest {
    @a_2
    private String orgId;
    /**
     * Each instance starts with its own array of three field names; set_query replaces it
     * wholesale, and setting null removes the defaults.
     */
    @a_2
    private String[] _query = {"orgId", "orgName", "orgShort"};

    public OrgInfoRequest(RequestBuilder builder) {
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
