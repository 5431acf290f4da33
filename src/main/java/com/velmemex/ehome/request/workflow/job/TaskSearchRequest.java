package com.velmemex.ehome.request.workflow.job;

import com.framework.http.annotation.Param;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class TaskSearchRequest extends BaseRequest {

    /**
     * searchValue is carried verbatim. An empty or null value is not rejected here, and no
     * trimming is done.
     */
    @Param
    private String searchValue;

    @Param
    private String sysId;

    public TaskSearchRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getSearchValue() {
        return searchValue;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
