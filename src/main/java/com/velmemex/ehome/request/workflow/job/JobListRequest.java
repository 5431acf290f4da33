/*
 * Gathers the filters, ordering and paging for a job list: the Strings attentioned, orderType,
 * sysId and type, a CheckStateModel list, an OperatorType list, and the page pair. Every field is
 * marked @Expose for Gson. Paging starts from page 1 with size 10, matching FinishTaskListRequest,
 * and each setter overwrites its field without checks.
 */
package com.velmemex.ehome.request.workflow.job;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.OperatorType;
import com.velmemex.ehome.request.BaseRequest;

import java.util.List;

public class JobListRequest extends BaseRequest {
    @Expose
    private String attentioned;

    @Expose
    private List<CheckStateModel> checkStateIn;

    /**
     * Holds OperatorType values, whereas ProgressWorkTaskRequest takes its operator types as plain
     * Strings in operatorTypeIn.
     */
    @Expose
    private List<OperatorType> operatorTypes;

    @Expose
    private String orderType;

    @Expose
    private String sysId;

    @Expose
    private String type;

    /**
     * Initialized to 1 so an unset page still carries 1 and not the int default 0.
     */
    @Expose
    private int _page = 1;

    @Expose
    private int _pageSize = 10;

    public JobListRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getAttentioned() {
        return attentioned;
    }

    public List<CheckStateModel> getCheckStateIn() {
        return checkStateIn;
    }

    public List<OperatorType> getOperatorTypes() {
        return operatorTypes;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getSysId() {
        return sysId;
    }

    public String getType() {
        return type;
    }

    public int get_page() {
        return _page;
    }

    public int get_pageSize() {
        return _pageSize;
    }

    public void setAttentioned(String attentioned) {
        this.attentioned = attentioned;
    }

    public void setCheckStateIn(List<CheckStateModel> checkStateIn) {
        this.checkStateIn = checkStateIn;
    }

    /**
     * Keeps the caller's list reference; a null or empty list is stored unchanged.
     */
    public void setOperatorTypes(List<OperatorType> operatorTypes) {
        this.operatorTypes = operatorTypes;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_page(int _page) {
        this._page = _page;
    }

    public void set_pageSize(int _pageSize) {
        this._pageSize = _pageSize;
    }
}
