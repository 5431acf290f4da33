/*
 * Bundles a system id, a month string and a list of plan items for one month. The nested item type
 * adds nothing to the week plan's item, so month and week plans carry the same item fields.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;
import java.util.List;

/**
 * ehome.osys.schedule.month.plan.add: the items of my plan for one month.
 */
public class AddMonthPlanRequest extends BaseRequest {
    @Expose
    private String sysId;
    /**
     * The month is one string, unlike the week plan, which uses separate year and week fields.
     */
    @Expose
    private String yearMonth;
    @Expose
    private List<Items> items;

    public AddMonthPlanRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list later still show
     * up in this request.
     */
    public void setItems(List<Items> items) {
        this.items = items;
    }

    /**
     * One plan item, as in the week plan.
     */
    public static class Items extends AddWeekPlanRequest.Items {
    }
}
