/*
 * Carries a sys code string and an ApiResult reply for SysManager, which getManagerName names;
 * setSysDetail and setResponse write the same reply slot, so the later call decides what
 * getSysDetail returns.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.manager.business.SysManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class SysEvent extends BaseEvent {
    private ApiResult sysDetail;
    /**
     * Plain string, stored and returned as given.
     */
    private String sysCode;

    public ApiResult getSysDetail() {
        return sysDetail;
    }

    public void setSysDetail(ApiResult sysDetail) {
        this.sysDetail = sysDetail;
    }

    /** Same slot as setSysDetail: the reply object. */
    public void setResponse(ApiResult response) {
        this.sysDetail = response;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysCode() {
        return sysCode;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return SysManager.class;
    }

}
