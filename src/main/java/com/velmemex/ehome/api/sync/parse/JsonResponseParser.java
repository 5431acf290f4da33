package com.velmemex.ehome.api.sync.parse;

import com.f.a.f_2;
import com.f.a.v;

import java.io.IOException;
import java.io.StringReader;

public class JsonResponseParser<T> {
	
	protected v<T> adapter;
	
	public Object parse(String psContent, v typeAdapter, f_2 gson) {
		
		// Removes every backslash, turning {\"a\":1} into {"a":1}. Backslashes inside string
		// values are lost too.
		if(psContent.contains("\\"))
		{
			psContent = psContent.replaceAll("\\\\", "");
		}
		adapter = typeAdapter;
		
		com.f.a.d.a_2 jsonReader =
				gson.a(new StringReader(psContent));
		
		Object result = null;
		
		// An IOException is printed and null is returned.
		try {
			result = typeAdapter.b(jsonReader);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
