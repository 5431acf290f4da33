/*
 * Reuses the detail request's single schedule id, so a delete names the note the same way a lookup
 * does.
 */
package com.velmemex.ehome.request.cpf.osys.schedule;

import com.velmemex.ehome.response.ApiResult;

/**
 * ehome.osys.schedule.custom.delete: removes one agenda note.
 */
public class DeleteCustomScheduleRequest extends ScheduleDetailRequest {

    public DeleteCustomScheduleRequest(ApiResult apiResult) {
        super(apiResult);
    }
}
