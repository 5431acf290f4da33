/*
 * HMAC-MD5 signing helpers: hmacMd5 keys a Mac with the UTF-8 bytes of the key, digests the UTF-8
 * bytes of the value and renders the digest with toHex. stripLineBreaks cleans text before it is
 * signed.
 */
package com.velmemex.ehome.api.sign;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    /**
     * Matches a single tab, carriage return or line feed, so "a", CR, LF, "b" becomes "ab".
     */
    private static Pattern NEWLINE_PATTERN = Pattern.compile("\t|\r|\n");

    public static String stripLineBreaks(String content) {
        return NEWLINE_PATTERN.matcher(content).replaceAll("");

    }

    public static String hmacMd5(String value, String key)
            throws NoSuchAlgorithmException, InvalidKeyException {

        String result = null;
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacMD5");
            final Mac mac = Mac.getInstance(secretKey.getAlgorithm());
            mac.init(secretKey);
            final byte[] digest = mac.doFinal(value.getBytes("UTF-8"));

            result = HmacUtil.toHex(digest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null only if UTF-8 encoding fails.
        return result;
    }

    public static String toHex(byte[] data) {
        String result = null;
        StringBuilder sb = new StringBuilder("");
        // Null or empty input yields null, not an empty string.
        if (data != null && data.length > 0) {
            for (int i = 0, v; i < data.length; i++) {
                v = data[i] & 0xFF;
                String hv = Integer.toHexString(v);
                // Pads single hex digits: byte 0x0A gives "a" and then "0a", so a 16-byte MD5
                // digest always yields 32 characters.
                if (hv.length() < 2)
                    sb.append(0);

                sb.append(hv);
            }
            result = sb.toString();
        }

        return result;
    }
}
