package com.velmemex.ehome.request.cpf.osys.schedule;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;

/**
 * Logs between two dates: mine (log.self.list.get) or those the given users submitted to me (log.other.list.get).
 */
public class SelfLogRequest extends ScheduleListRequest {
    @Expose
    private String[] userIds;

    public SelfLogRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
}
