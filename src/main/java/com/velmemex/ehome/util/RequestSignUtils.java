package com.velmemex.ehome.util;

import com.velmemex.ehome.api.sign.SignUtil;
import com.velmemex.ehome.application.MyApp;

import net.telnomex.cipher.CipherHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * Encoding of the API messages and the size texts of attachments.
 * <p>
 * Body ({@link #encode}): Base64 of the UTF-8 text; with secure set the text is first replaced by
 * "SEC_" + hex of AES(text, session access token) (CipherHelper), the same form as a SEC_ reply.
 * Replies are Base64 too and {@link #decode} undoes it; the reply converter then reads the
 * ERR_ / SEC_ prefixes. Header "ehome-head-params" ({@link #buildAuthHeader}): Base64 of a JSON
 * object {method, ak, userId, sysId, timestamp, secure, sign} where sign is
 * SignUtil.sign({method, timestamp, json}, access token) (HMAC-MD5 hex), empty before login.
 */
public class RequestSignUtils {

    private static final String SEC = "SEC_";

    /** Body text of a request: Base64, of "SEC_" + AES hex when secure. */
    public static String encode(String text, boolean secure) {
        if (text == null) {
            return null;
        }
        if (secure) {
            text = SEC + CipherHelper.encryptHex(text, MyApp.loginName);
        }
        return net.telnomex.crypt.Base64.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Same as {@link #encode}: the body of a request that a web page asks for. */
    public static String encodeBody(String text, boolean secure) {
        return encode(text, secure);
    }

    /** Undoes {@link #encode} with the session access token as the key. */
    public static String decode(String text, boolean secure) {
        return decodeWithToken(text, secure, MyApp.loginName);
    }

    /**
     * Undoes {@link #encode} with the given key: the Base64 text, and when secure a "SEC_" text is
     * decrypted with the key. Returns the text unchanged when it is not Base64, and null when it
     * does not decrypt.
     */
    public static String decodeWithToken(String text, boolean secure, String key) {
        if (text == null) {
            return null;
        }
        String plain;
        try {
            plain = new String(net.telnomex.crypt.Base64.decode(text), StandardCharsets.UTF_8);
        } catch (IOException e) {
            plain = text;
        }
        if (secure) {
            return plain.startsWith(SEC) ? CipherHelper.decryptHex(plain.substring(SEC.length()), key) : null;
        }
        return plain;
    }

    /** Value of the "ehome-head-params" header for the API method called with this JSON. */
    public static String buildAuthHeader(String json, String method, boolean secure) {
        return header(json, method, secure, MyApp.loginName);
    }

    /** As {@link #buildAuthHeader}, signed with the given secret instead of the access token. */
    public static String buildSimpleAuthHeader(String json, String secret, boolean secure) {
        return header(json, "", secure, secret);
    }

    /** Header of a request that a web page asks for (JsBridge.nativeReq). */
    public static String signRequest(String json, String method, boolean secure) {
        return buildAuthHeader(json, method, secure);
    }

    private static String header(String json, String method, boolean secure, String key) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = "";
        if (key != null && !key.isEmpty()) {
            try {
                sign = SignUtil.sign(new String[]{method, timestamp, json == null ? "" : json}, key);
            } catch (Exception e) {
                sign = "";
            }
        }
        JSONObject head = new JSONObject();
        try {
            head.put("method", method);
            head.put("ak", MyApp.deviceToken == null ? "" : MyApp.deviceToken);
            head.put("userId", MyApp.userId == null ? "" : MyApp.userId);
            head.put("sysId", MyApp.token == null ? "" : MyApp.token);
            head.put("timestamp", timestamp);
            head.put("secure", secure);
            head.put("sign", sign);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return net.telnomex.crypt.Base64.encode(head.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Size in the unit of {@link #sizeUnit}, two decimals and the unit, e.g. "1.50MB". */
    public static String formatSize(long size) {
        String unit = sizeUnit(size);
        double value = size;
        if ("KB".equals(unit)) {
            value = size / 1024d;
        } else if ("MB".equals(unit)) {
            value = size / 1024d / 1024d;
        } else if ("GB".equals(unit)) {
            value = size / 1024d / 1024d / 1024d;
        }
        return new DecimalFormat("######0.00").format(value) + unit;
    }

    /** "bytes" below 1 KB, "KB" below 1 MB, "MB" below 1 GB, else "GB". */
    public static String sizeUnit(long size) {
        if (size < 1024L) {
            return "bytes";
        } else if (size < 1024L * 1024L) {
            return "KB";
        } else if (size < 1024L * 1024L * 1024L) {
            return "MB";
        }
        return "GB";
    }

    /** Length of a title where each non-ASCII character (e.g. Chinese) counts two. */
    public static int weightedLength(String text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }
}
