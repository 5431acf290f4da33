/*
 * Turns a raw response body into an ApiResponse, whatever the declared type T is. parseBody reads
 * the whole body as text, passes it through RequestSignUtils.decode and picks a branch by prefix.
 * "ERR_" parses the rest as an Error. "SEC_" decrypts the rest before parsing it as T. A literal
 * "{}" becomes an error built here, and any other text is parsed directly as T. The body is closed
 * in finally on every path.
 */
package com.velmemex.ehome.network.gson.converter;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.result.ApiResponse;
import com.velmemex.ehome.util.RequestSignUtils;

import java.io.IOException;
import java.io.StringReader;

import net.telnomex.cipher.CipherHelper;

import okhttp3.ResponseBody;

import com.google.gson.stream.JsonReader;

import retrofit2.Converter;

/**
 * 返回值转换器
 * @param <T>
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final TypeAdapter<com.velmemex.ehome.model.Error> errorAdapter;
    private StringBuilder buffer;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
        this.errorAdapter = gson.getAdapter(com.velmemex.ehome.model.Error.class);
        this.buffer = new StringBuilder();
    }

    @SuppressLint("LongLogTag")
    public ApiResponse parseBody(ResponseBody body) throws IOException {
        String content = body.string();
        String decodeValue = RequestSignUtils.decode(content, false);
        try {
            ApiResponse apiResult = new ApiResponse();
            // The message starts as the decoded text and the detail keeps the raw body text; only
            // the SEC_ branch later replaces the message, with the decrypted JSON.
            apiResult.setMessage(decodeValue);
            apiResult.setDetail(content);
            if (decodeValue.startsWith("ERR_")) {//没有加密
                // Drops the four-character prefix, so "ERR_{...}" leaves "{...}".
                String json = decodeValue.substring(4, decodeValue.length());
                JsonReader reader = gson.newJsonReader(new StringReader(json));
                apiResult.setError(errorAdapter.read(reader));
                return apiResult;
            } else if (decodeValue.startsWith("SEC_")) {//有加密
                int startIndex = "SEC_".length();
                String cipherData = decodeValue.substring(startIndex, decodeValue.length());
                // The key is the static MyApp.loginName as read at the moment the response is
                // parsed.
                cipherData = CipherHelper.decryptHex(cipherData, MyApp.loginName);
                JsonReader reader = gson.newJsonReader(new StringReader(cipherData));
                apiResult.setMessage(cipherData);
                apiResult.setData(adapter.read(reader));
                return apiResult;
            } else if ("{}".equals(decodeValue)) {//返回空置
                com.velmemex.ehome.model.Error error = new com.velmemex.ehome.model.Error();
                error.setMsg("空置");
                error.setCode("-5");
                apiResult.setError(error);
                return apiResult;
            } else {//没有加密
                JsonReader reader = gson.newJsonReader(new StringReader(decodeValue));
                apiResult.setData(adapter.read(reader));
            }
            return apiResult;
        } finally {
            body.close();
        }
    }

    @Override
    @SuppressLint("LongLogTag")
    public Object convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

}
