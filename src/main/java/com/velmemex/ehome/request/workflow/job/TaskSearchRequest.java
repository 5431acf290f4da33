/*
 * Pairs a searchValue with a sysId as Gson-exposed Strings on top of BaseRequest, both set after
 * construction.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class TaskSearchRequest extends BaseRequest {

    @Expose
    private String searchValue;

    @Expose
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

    /**
     * Stores the value as given; empty or null strings are neither trimmed nor rejected here.
     */
    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
