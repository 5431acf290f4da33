/*
 * Carries a sync key and an ApiResult kept as the user, and names SyncManager as its manager
 * class. Both fields start null and are stored exactly as given, with no checks.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.SyncManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class SyncEvent extends BaseEvent {
    private ApiResult user;
    private String syncKey;
    public ApiResult getUser() {
        return user;
    }

    public void setUser(ApiResult user1) {
        this.user = user1;
    }

    public void setSyncKey(String syncKey) {
        this.syncKey = syncKey;
    }

    public String getSyncKey() {
        return syncKey;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return SyncManager.class;
    }


}
