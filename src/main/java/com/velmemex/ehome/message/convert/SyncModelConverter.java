/*
 * Returns a new, empty SyncModel for any input. The string is parsed as a JSON array without using
 * the result, and a parse failure is only printed.
 */
package com.velmemex.ehome.message.convert;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.model.syn.SyncModel;

import org.json.JSONArray;
import org.json.JSONException;

public class SyncModelConverter implements Converter2<String, SyncModel, Object> {
	@Override
	public SyncModel convert(String json, Object extra) {
		SyncModel syncModel = new SyncModel();
		try {
			new JSONArray(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return syncModel;
	}
}
