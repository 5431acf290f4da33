// Stand-in for the app's servers (test use only): the wire format of the app's JSON calls, written
// with javax.crypto alone so that a round trip tests the app's own encoder.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Codec {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Codec() {
    }

    /**
     * The "ehome-head-params" header: Base64 of the UTF-8 JSON {method, ak, userId, sysId,
     * timestamp, secure, sign}; ak is the session's accessTokenKey ("" before login) and sign is
     * sign([method, timestamp, request JSON], accessToken) ("" before login).
     */
    static final class Header {
        String method;
        String ak;
        String userId;
        String sysId;
        String timestamp;
        String sign;
        boolean secure;
    }

    static Header parseHeader(String value) {
        Header header = new Header();
        String text = value == null ? null : base64Text(value.trim());
        JsonElement json = text == null ? null : json(text);
        if (json == null || !json.isJsonObject()) {
            return header;
        }
        JsonObject head = json.getAsJsonObject();
        header.method = Store.text(head, "method");
        header.ak = Store.text(head, "ak");
        header.userId = Store.text(head, "userId");
        header.sysId = Store.text(head, "sysId");
        header.timestamp = Store.text(head, "timestamp");
        header.sign = Store.text(head, "sign");
        header.secure = "true".equals(Store.text(head, "secure"));
        return header;
    }

    /**
     * The request JSON text of a body: Base64 of the UTF-8 text, which for a secure call is "SEC_" +
     * hex of AES(JSON, accessToken). Returns null when it does not decode.
     */
    static String decodeBody(byte[] body, String accessToken) {
        String text = base64Text(new String(body, StandardCharsets.US_ASCII).trim());
        if (text == null) {
            return null;
        }
        if (text.startsWith("SEC_")) {
            return accessToken == null ? null : decryptHex(text.substring(4), accessToken);
        }
        return text;
    }

    /** A reply body: Base64 of the UTF-8 text (plain JSON, "ERR_" + error or "SEC_" + cipher). */
    static String encodeReply(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String secureReply(String json, String accessToken) {
        return "SEC_" + encryptHex(json, accessToken);
    }

    static JsonElement json(String text) {
        String trimmed = text.trim();
        if (!(trimmed.startsWith("{") || trimmed.startsWith("["))) {
            return null;
        }
        try {
            return new JsonParser().parse(trimmed);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String base64Text(String text) {
        try {
            return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** AES/ECB/ISO10126Padding with the UTF-8 bytes of the key, as hex. */
    static String encryptHex(String plain, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/ISO10126Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return hex(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException("AES key must be 16, 24 or 32 bytes", e);
        }
    }

    static String decryptHex(String hexText, String key) {
        if (!hexText.matches("([0-9a-fA-F]{2})+")) {
            return null;
        }
        return decrypt(unhex(hexText), key);
    }

    private static String decrypt(byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/ISO10126Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The signature of the IM calls: lowercase hex HMAC-MD5, keyed with the key, over the key, the
     * sorted values and the key again, with tabs and line breaks removed.
     */
    static String sign(String[] values, String key) {
        String[] sorted = values.clone();
        Arrays.sort(sorted);
        StringBuilder text = new StringBuilder(key);
        for (String value : sorted) {
            text.append(value);
        }
        text.append(key);
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            return hex(mac.doFinal(text.toString().replaceAll("[\t\r\n]", "").getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(byte[] data) {
        try {
            return hex(java.security.MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return hex(data);
    }

    static String hex(byte[] data) {
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b & 0xFF));
        }
        return text.toString();
    }

    static byte[] unhex(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }
}
