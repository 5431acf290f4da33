/*
 * Serializes a Retrofit request argument into a UTF-8 JSON body. toRequestBody writes the value
 * through the Gson type adapter into an in-memory okio Buffer, then wraps the buffered bytes in a
 * RequestBody typed application/json. convert only delegates to it.
 */
package com.velmemex.ehome.network.gson.converter;

import okio.Buffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 请求参数转换器（Gson）
 * @param <T>
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType jsonMediaType =
            MediaType.parse("application/json; charset=UTF-8");
    private final TypeAdapter<T> adapter;
    private final Gson gson;
    private static final Charset utf8Charset = Charset.forName("UTF-8");

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody toRequestBody(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes it and the OutputStreamWriter into the buffer. If the
        // bytes were read before this, characters still held by the writer could be missing.
        jsonWriter.close();
        return RequestBody.create(jsonMediaType, buffer.readByteString());
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }
}
