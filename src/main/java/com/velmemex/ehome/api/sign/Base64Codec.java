/*
 * Base64 helpers: encoding goes through Apache Commons Codec and the result is turned into a
 * String, while decoding goes through the litesuits Base64 class.
 */
package com.velmemex.ehome.api.sign;

import com.litesuits.common.assist.Base64;

import java.io.IOException;

public class Base64Codec {

    public static String encode(byte[] input) {
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(input));
    }

    public static byte[] decode(String input) throws IOException {
        return Base64.decode(input, 0);
    }
 }
