/*
 * Holds a CheckStateModel list with projectId and sysId as Gson-exposed fields; it mirrors
 * JobChildListRequest but keys on projectId where that class uses parentId.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class JoinChildListRequest extends BaseRequest {

    @Expose
    private List<CheckStateModel> checkStateIn;

    @Expose
    private String projectId;

    @Expose
    private String sysId;

    public JoinChildListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public List<CheckStateModel> getCheckStateIn() {
        return checkStateIn;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSysId() {
        return sysId;
    }

    /**
     * Stores the given list reference without copying, so the caller's later changes to it show
     * through getCheckStateIn.
     */
    public void setCheckStateIn(List<CheckStateModel> checkStateIn) {
        this.checkStateIn = checkStateIn;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
