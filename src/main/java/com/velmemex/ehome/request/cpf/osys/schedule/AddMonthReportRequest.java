/*
 * Reports progress on one month plan item: the item's id, a status value and a free remark, all as
 * strings.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * ehome.osys.schedule.month.report.add: status and remark of one month plan item.
 */
public class AddMonthReportRequest extends BaseRequest {
    @Expose
    private String monthItemId;
    /**
     * Status and remark are stored as given, and no allowed values are checked here.
     */
    @Expose
    private String status;
    @Expose
    private String remark;

    public AddMonthReportRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setMonthItemId(String monthItemId) {
        this.monthItemId = monthItemId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
