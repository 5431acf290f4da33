/*
 * Sends a week plan as a system id, a year and a week number, all strings, and a list of items.
 * Each item holds its text and a begin and end date. The nested Items type is also the base of the
 * month plan's items.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;
import java.util.List;

/**
 * ehome.osys.schedule.week.plan.add: the items of my plan for one week.
 */
public class AddWeekPlanRequest extends BaseRequest {
    @Expose
    private String sysId;
    /**
     * Year and week are separate strings, so a week is identified by the pair of both.
     */
    @Expose
    private String year;
    @Expose
    private String week;
    @Expose
    private List<Items> items;

    public AddWeekPlanRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list still show up in this
     * request.
     */
    public void setItems(List<Items> items) {
        this.items = items;
    }

    /**
     * One plan item: its text and the dates it runs between.
     */
    public static class Items {
        private String content;
        /**
         * Begin and end dates are strings, and nothing checks that the begin date comes first.
         */
        private String beginDate;
        private String endDate;

        public void setContent(String content) {
            this.content = content;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
