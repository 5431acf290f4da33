package com.velmemex.ehome.request.cpf.osys.attendance;

import com.f.a.a.a_2;
import com.velmemex.ehome.data.base.RequestBuilder;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:考勤异常列表获取请求
 */
public class AttendanceExceptionListRequest extends BaseRequest {
    /**
     * date is plain text with no format check, so whatever string is set passes through unchanged.
     */
    @a_2
    private String date;
    @a_2
    private String sysId;

    public AttendanceExceptionListRequest(RequestBuilder builder) {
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
