/*
 * Thin wrapper over java.util.Base64: encode returns null for null input, and decode trims
 * surrounding whitespace and turns malformed input into an IOException.
 */
package net.telnomex.crypt;

import java.io.IOException;

/**
 * Standard Base64 (RFC 4648, with padding, no line breaks).
 */
public class Base64 {

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String src) throws IOException {
        try {
            return java.util.Base64.getDecoder().decode(src.trim());
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
