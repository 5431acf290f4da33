package com.velmemex.ehome.request.cpf.osys.attendance;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤记事选项内容请求
 */
public class RemindCodeRequest extends BaseRequest {
    /**
     * sysId is the only field of its own, and it stays null until setSysId is called.
     */
    @a_2
    private String sysId;

    public RemindCodeRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
