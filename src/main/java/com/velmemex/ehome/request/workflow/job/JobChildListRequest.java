/*
 * Carries a parentId, a sysId and a list of CheckStateModel entries as Gson-exposed fields; it has
 * the same three-field shape as JobCountRequest and differs from JoinChildListRequest only in
 * parentId versus projectId.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class JobChildListRequest extends BaseRequest {

    @Expose
    private List<CheckStateModel> checkStateIn;

    @Expose
    private String parentId;

    @Expose
    private String sysId;

    public JobChildListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public List<CheckStateModel> getCheckStateIn() {
        return checkStateIn;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSysId() {
        return sysId;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list change what this
     * request holds; null is accepted too.
     */
    public void setCheckStateIn(List<CheckStateModel> checkStateIn) {
        this.checkStateIn = checkStateIn;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
