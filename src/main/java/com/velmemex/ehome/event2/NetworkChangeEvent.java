/*
 * Reports whether the network is available, with an ApiResult kept as the user, and names
 * NetworkChangeManager as its manager class. available reads false until setAvailable is called,
 * so an event sent without it reports no network.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.NetworkChangeManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class NetworkChangeEvent extends BaseEvent {
    private ApiResult user;
    private boolean available;
    public ApiResult getUser() {
        return user;
    }

    public void setUser(ApiResult user1) {
        this.user = user1;
    }
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return NetworkChangeManager.class;
    }


}
