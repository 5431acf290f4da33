/*
 * Requests the sync list from the server. Event code 1 builds a SyncRequest around the event's
 * user, sets its version to the event's sync key, and makes a plain JSON body and encrypted header
 * under the method string ehome.osys.sync.list.get. It then posts the resulting RequestEvent,
 * wrapped in a GEvent, on EventBus.
 */
package com.velmemex.ehome.manager.common;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.event2.SyncEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.syn.SynData;
import com.velmemex.ehome.request.cpf.sync.SyncRequest;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SyncManager extends BaseManager<SyncEvent> {

    protected SyncManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new SyncDataProcess());
    }

    private class SyncDataProcess implements IEventProcess<SyncEvent> {

        @Override
        public void processEvent(SyncEvent msg) {
            SyncRequest request = new SyncRequest(msg.getUser());
            // The sync key travels as the request version; no callback, cache or refresh flag is
            // set, so the RequestEvent keeps whatever defaults it has.
            request.setVersion(msg.getSyncKey());

            RequestBody b = SecureBodyFactory.buildJsonBody(request);
            String c = SecureBodyFactory.encryptJson("ehome.osys.sync.list.get", request);

            Observable<SynData> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestSyncData(c, b);

            RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.sync.list.get");
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
}
