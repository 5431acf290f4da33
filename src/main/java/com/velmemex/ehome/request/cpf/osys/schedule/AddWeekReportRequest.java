/*
 * Reports the status and a remark for one week plan item. It is the week counterpart of the month
 * report request and has the same three string fields.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * ehome.osys.schedule.week.report.add: status and remark of one week plan item.
 */
public class AddWeekReportRequest extends BaseRequest {
    @Expose
    private String weekItemId;
    /**
     * Status and remark are stored as given, and no allowed values are checked.
     */
    @Expose
    private String status;
    @Expose
    private String remark;

    public AddWeekReportRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setWeekItemId(String weekItemId) {
        this.weekItemId = weekItemId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
