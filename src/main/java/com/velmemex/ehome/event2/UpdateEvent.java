/*
 * Carries a version string and an ApiResult kept as the user, and names UpdateManager as its
 * manager class. The version is kept as plain text; nothing here parses or compares it.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.UpdateManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class UpdateEvent extends BaseEvent {
    private ApiResult user;
    private String version;

    public ApiResult getUser() {
        return user;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return UpdateManager.class;
    }


}
