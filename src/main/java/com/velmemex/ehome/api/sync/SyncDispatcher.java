/*
 * Sends server sync results to the default EventBus by method name. The one method registered,
 * ehome.osys.sync, maps to SyncModel and a SyncModelRequest prototype. dispatch parses the whole
 * content into the mapped class with JsonResponseParser, clones the prototype, attaches the parsed
 * model and posts the clone. An unregistered method is ignored.
 */
package com.velmemex.ehome.api.sync;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmemex.ehome.api.sync.parse.JsonResponseParser;
import com.velmemex.ehome.request.sync.SyncModelRequest;
import com.velmemex.ehome.request.sync.SyncRequest2;
import com.velmemex.ehome.model.syn.SyncModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:网络数据Sync回来后分发处理类
 */
public class SyncDispatcher {

	private static SyncDispatcher instance = new SyncDispatcher();

	private Gson gson;
	private JsonResponseParser parser;
	private Map<String, Class> modelClasses;
	private Map<String, SyncRequest2> handlers;

	private SyncDispatcher() {
		gson = new Gson();
		parser = new JsonResponseParser<>();
		modelClasses = new HashMap<String, Class>();
		handlers = new HashMap<String, SyncRequest2>();

		String syncModelType = "ehome.osys.sync";
		modelClasses.put(syncModelType, SyncModel.class);
		handlers.put(syncModelType, new SyncModelRequest());
	}

	public static SyncDispatcher getInstance() {
		return instance;
	}

	@SuppressWarnings("unchecked")
	public void dispatch(String psMethod, String psContent) {

		Class modelClass = modelClasses.get(psMethod);
		SyncRequest2 handler = handlers.get(psMethod);

		if (modelClass != null) {

			// Unlike LocalUriDispatcher, the content is parsed directly, with no envelope and no
			// query parameters.
			Object syncModel = parser.parse(psContent,
					gson.getAdapter(TypeToken.get(modelClass)),
					gson);

			if(handler != null)
			{
				try {
					// Cloning keeps the prototype free of data, so events posted one after another
					// do not share a model.
					SyncRequest2 request2 = (SyncRequest2)handler.clone();
					if(request2 != null)
					{
						request2.setData(syncModel);
						EventBus.getDefault().post(request2);
					}

				} catch (CloneNotSupportedException e) {
					e.printStackTrace();
				}

			}
		}
	}
}
