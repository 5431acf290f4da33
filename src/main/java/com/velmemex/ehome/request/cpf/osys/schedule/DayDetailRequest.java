package com.velmemex.ehome.request.cpf.osys.schedule;

import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.info.list.get: the details of one day.
 */
public class DayDetailRequest extends CustomScheduleRequest {

    public DayDetailRequest(ApiResult apiResult) {
        super(apiResult);
    }
}
