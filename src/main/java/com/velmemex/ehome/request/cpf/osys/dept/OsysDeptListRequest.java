/*
 * Carries a deptName and a sysId as Strings on top of BaseRequest, both marked @Expose for Gson.
 * The two are set independently and neither is checked, so either may be null or empty.
 */
package com.velmemex.ehome.request.cpf.osys.dept;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class OsysDeptListRequest extends BaseRequest {
    public OsysDeptListRequest(ApiResult mApiResult) {
        super(mApiResult);
    }
    @Expose
    private String deptName;
    @Expose
    private String sysId;

    public String getDeptName() {
        return deptName;
    }

    public String getSysId() {
        return sysId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
