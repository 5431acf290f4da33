/*
 * Asks for one user's month plan items by system id, user id and month string, with an optional
 * list of field names for the reply.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;
import java.util.List;

/**
 * ehome.osys.schedule.month.work.list.get: the items of a month plan; _query names the fields to return.
 */
public class MonthWorkRequest extends BaseRequest {
    @Expose
    private String sysId;
    @Expose
    private String userId;
    @Expose
    private String yearMonth;
    @Expose
    private List<String> _query;

    public MonthWorkRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    /**
     * The list reference is kept without copying; with Gson's default settings a null list is left
     * out of the JSON.
     */
    public void set_query(List<String> _query) {
        this._query = _query;
    }
}
