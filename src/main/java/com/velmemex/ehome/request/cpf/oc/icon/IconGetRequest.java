package com.velmemex.ehome.request.cpf.oc.icon;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:功能图标获取请求
 */
public class IconGetRequest extends BaseRequest {
    /**
     * Both orgId and iconId start null and are stored exactly as passed, with no emptiness check.
     */
    @a_2
    private String orgId;
    @a_2
    private String iconId;

    public IconGetRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getIconId() {
        return iconId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
