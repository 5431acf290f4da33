/*
 * Parses JSON text with a given Gson TypeAdapter after deleting every backslash, so text whose
 * quotes were escaped with backslashes reads as plain JSON. An IOException during the read gives
 * null. The adapter field keeps the last adapter used.
 */
package com.velmemex.ehome.api.sync.parse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

public class JsonResponseParser<T> {
	
	protected TypeAdapter<T> adapter;
	
	public Object parse(String psContent, TypeAdapter typeAdapter, Gson gson) {
		
		if(psContent.contains("\\"))
		{
			psContent = psContent.replaceAll("\\\\", "");
		}
		adapter = typeAdapter;
		
		JsonReader jsonReader =
				gson.newJsonReader(new StringReader(psContent));
		
		Object result = null;
		
		try {
			result = typeAdapter.read(jsonReader);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
