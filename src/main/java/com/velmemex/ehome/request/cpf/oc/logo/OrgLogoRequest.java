package com.velmemex.ehome.request.cpf.oc.logo;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

public class OrgLogoRequest extends BaseRequest {
    /**
     * orgId is the only field of its own and is null until setOrgId.
     */
    @a_2
    private String orgId;

    public OrgLogoRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
