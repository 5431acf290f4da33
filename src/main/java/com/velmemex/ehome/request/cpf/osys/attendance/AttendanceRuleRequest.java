package com.velmemex.ehome.request.cpf.osys.attendance;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤规则获取请求
 */
public class AttendanceRuleRequest extends BaseRequest {
    /**
     * Neither date nor sysId is checked here; both start null and keep exactly the text set.
     */
    @a_2
    private String date;
    @a_2
    private String sysId;

    public AttendanceRuleRequest(RequestBuilder builder) {
        super(builder);
    }

    public String getDate() {
        return date;
    }

    public String getSysId() {
        return sysId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
