/*
 * Turns an IM connection event into an IMService that carries the connected flag, stores it in the
 * event's ApiResult and posts that result on EventBus; code 1 is the only handler.
 */
package com.velmemex.ehome.manager.common;

import android.content.Context;

import com.velmemex.ehome.event2.IMServiceEvent;
import com.velmemex.ehome.model.IMService;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseManager;
import com.then.manager.core.IEventProcess;

import org.greenrobot.eventbus.EventBus;

public class IMServiceManager extends BaseManager<IMServiceEvent> {

    protected IMServiceManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new ListeningIMServiceProcess());
    }

    private class ListeningIMServiceProcess implements IEventProcess<IMServiceEvent> {

        @Override
        public void processEvent(IMServiceEvent event) {
            ApiResult re = event.getUser();
            // Without a result holder there is nothing to post, so the event is dropped.
            if (re != null) {
                IMService service = new IMService();
                service.setConnectionIMSuccessful(event.isConnected());
                re.setData(service);
                EventBus.getDefault().post(re);
            }
        }
    }

}
