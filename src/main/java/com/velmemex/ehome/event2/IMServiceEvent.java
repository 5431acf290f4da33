/*
 * Reports the IM service connection state, with an ApiResult kept as the user, and names
 * IMServiceManager as its manager class. connected reads false until setConnected is called.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.IMServiceManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class IMServiceEvent extends BaseEvent {
    private ApiResult user;
    private boolean connected;
    public ApiResult getUser() {
        return user;
    }

    public void setUser(ApiResult user1) {
        this.user = user1;
    }
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return IMServiceManager.class;
    }


}
