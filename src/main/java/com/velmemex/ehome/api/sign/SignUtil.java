/*
 * Signs a set of values: they are sorted, wrapped in the vendor key on both sides, stripped of
 * tabs and line breaks, and HMAC-MD5 signed with the same key.
 */
package com.velmemex.ehome.api.sign;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class SignUtil {

    public static String sign(String[] values, String vendorKey)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {

        // Sorts the caller's array in place. With values {"b","a"} and key k, the signed text is
        // "kabk".
        Arrays.sort(values);

        StringBuilder valueStr = new StringBuilder();
        valueStr.append(vendorKey);

        for (String value : values)
            valueStr.append(value);

        valueStr.append(vendorKey);
        String cleanStr = HmacUtil.stripLineBreaks(valueStr.toString());

        return HmacUtil.hmacMd5(cleanStr, vendorKey);
    }
}
