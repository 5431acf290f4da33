package com.velmemex.ehome.request.cpf.osys;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:系统详情信息
 */
public class SysInfoRequest extends BaseRequest {

    /**
     * sysId starts null and is stored as given, without any check.
     */
    @a_2
    private String sysId;

    public SysInfoRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
