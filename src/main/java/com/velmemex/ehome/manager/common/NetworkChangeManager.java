/*
 * Turns a network change event into a NetworkChange that carries the availability flag, stores it
 * in the event's ApiResult and posts that result on EventBus; code 1 is the only handler.
 */
package com.velmemex.ehome.manager.common;

import android.content.Context;

import com.velmemex.ehome.event2.NetworkChangeEvent;
import com.velmemex.ehome.model.NetworkChange;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseManager;
import com.then.manager.core.IEventProcess;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeManager extends BaseManager<NetworkChangeEvent> {

    protected NetworkChangeManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new NetworkProcess());
    }

    private class NetworkProcess implements IEventProcess<NetworkChangeEvent> {

        @Override
        public void processEvent(NetworkChangeEvent event) {
            ApiResult re = event.getUser();
            // Without a result holder there is nothing to post, so the event is dropped.
            if (re != null) {
                NetworkChange network = new NetworkChange();
                network.setNetwork(event.isAvailable());
                re.setData(network);
                EventBus.getDefault().post(re);
            }
        }
    }
}
