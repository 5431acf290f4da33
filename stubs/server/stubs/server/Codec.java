// Stand-in for the app's servers (test use only): the wire format of the app's JSON calls, written
// with javax.crypto alone so that a round trip tests the app's own encoder.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Codec {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Codec() {
    }

    /** What the signed "ehome-head-params" header carries. */
    static final class Header {
        String method;
        String raw;
        final List<String> parts = new ArrayList<>();
    }

    static Header parseHeader(String value) {
        Header header = new Header();
        header.raw = value == null ? "" : value;
        String text = header.raw;
        if (!text.contains(";") && !text.contains("ehome.")) {
            String decoded = base64Text(text);
            if (decoded != null) {
                text = decoded;
            }
        }
        for (String part : text.split(";")) {
            String trimmed = part.trim();
            header.parts.add(trimmed);
            if (header.method == null && trimmed.startsWith("ehome.")) {
                header.method = trimmed;
            }
        }
        return header;
    }

    /**
     * The request JSON from the body: plain, Base64, URL-encoded, or AES (hex or Base64) under one of
     * the given keys. Returns null when nothing yields JSON.
     */
    static JsonElement decodeBody(byte[] body, Iterable<String> keys, boolean[] secure) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new com.google.gson.JsonObject();
        }
        JsonElement json = json(text);
        if (json != null) {
            return json;
        }
        String decoded = base64Text(text);
        if (decoded != null && (json = json(decoded)) != null) {
            return json;
        }
        try {
            if ((json = json(URLDecoder.decode(text, "UTF-8"))) != null) {
                return json;
            }
        } catch (Exception ignored) {
            // not URL-encoded
        }
        for (String key : keys) {
            String plain = decryptHex(text, key);
            if (plain == null) {
                plain = decryptBase64(text, key);
            }
            if (plain != null && (json = json(plain)) != null) {
                secure[0] = true;
                return json;
            }
        }
        return null;
    }

    /** How a reply travels; the app reads it with RequestSignUtils.decode(text, false). */
    static String encodeReply(String text) {
        return text;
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
            return new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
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

    static String decryptBase64(String text, String key) {
        try {
            return decrypt(Base64.getMimeDecoder().decode(text), key);
        } catch (IllegalArgumentException e) {
            return null;
        }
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
