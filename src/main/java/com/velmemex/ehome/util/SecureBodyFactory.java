/*
 * Builds request bodies and header strings from objects serialised with one shared Gson, which
 * skips fields declared in BaseRequest and disables HTML escaping. JSON and text bodies pass
 * through RequestSignUtils.encode and are sent as application/octet-stream bytes. The header
 * helpers hand the text to RequestSignUtils with a token or secret. The boolean passed to
 * RequestSignUtils is true only in buildSecureJsonBody and encryptSecureJson.
 */
package com.velmemex.ehome.util;

import java.io.File;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velmemex.ehome.request.BaseRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SecureBodyFactory {

    // The request's own fields are sent; BaseRequest's tag and response stay on this side.
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Compares the declaring class exactly, so only fields declared in BaseRequest itself
            // are dropped; fields declared in its subclasses are kept.
            return f.getDeclaringClass() == BaseRequest.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    public static String encryptJson(String token, Object obj) {
        // Serialises obj with the shared Gson and passes the JSON, the token and false to
        // buildAuthHeader. The result is a string, not a request body.
        return RequestSignUtils.buildAuthHeader(toJson(obj), token, false);
    }

    public static String encryptText(String token, String text) {
        return RequestSignUtils.buildAuthHeader(text, token, false);
    }

    /**
     * The JSON goes into its form field as is, without RequestSignUtils.encode, next to the file
     * part. Both the body type and the file part use multipart/form-data.
     */
    public static RequestBody buildMultipartBody(File file, Object obj,String fileName) {
        String json = toJson(obj);
        com.logging.core.Logger.d(json);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return new MultipartBody.Builder()
                .setType(MediaType.parse("multipart/form-data"))
                .addFormDataPart("", json)
                .addFormDataPart("file",fileName , fileBody)
                .build();
    }

    public static RequestBody buildJsonBody(Object obj) {
        String json = toJson(obj);
        com.logging.core.Logger.d("" + json);
        String encodeStr = RequestSignUtils.encode(json, false);
        // getBytes uses the platform default charset to turn the encoded string into body bytes.
        return RequestBody.create(MediaType.parse("application/octet-stream"), encodeStr.getBytes());
    }

    public static RequestBody buildTextBody(String text) {
        com.logging.core.Logger.d("" + text);
        String encodeStr = RequestSignUtils.encode(text, false);
        return RequestBody.create(MediaType.parse("application/octet-stream"), encodeStr.getBytes());
    }

    /**
     * Passes obj's JSON and the secret to buildSimpleAuthHeader rather than buildAuthHeader.
     */
    public static String decryptJson(String secret, Object obj) {
        return RequestSignUtils.buildSimpleAuthHeader(toJson(obj), secret, false);
    }

    public static RequestBody buildSecureJsonBody(Object obj) {
        String json = toJson(obj);
        com.logging.core.Logger.d("发送JsonSec:"+json);
        // Passing true is the only difference from buildJsonBody.
        String encodeStr = RequestSignUtils.encode(json, true);
        return RequestBody.create(MediaType.parse("application/octet-stream"), encodeStr.getBytes());
    }

    private static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    public static String encryptSecureJson(String token, Object obj) {
        return RequestSignUtils.buildAuthHeader(toJson(obj), token, true);
    }
}
