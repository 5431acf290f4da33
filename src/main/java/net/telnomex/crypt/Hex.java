/*
 * Converts bytes to hex text and back, two digits per byte; both directions return null for null
 * input.
 */
package net.telnomex.crypt;

/**
 * Hex text of bytes, two lower-case digits a byte, and back.
 */
public class Hex {

    public static String parseByte2Hex(byte[] buf) {
        if (buf == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            // The high nibble comes first: byte -1 gives "ff" and byte 10 gives "0a". The & 0xF
            // masks the sign extension of negative bytes.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** Returns null for null, odd-length or non-hex text. */
    public static byte[] parseHex2Byte(String hexStr) {
        if (hexStr == null || hexStr.length() % 2 != 0) {
            return null;
        }
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            int high = Character.digit(hexStr.charAt(2 * i), 16);
            int low = Character.digit(hexStr.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            // Two digits make one byte: "7f" gives 7*16+15 = 127, and "ff" gives 255, which the
            // cast turns into -1.
            result[i] = (byte) (high * 16 + low);
        }
        return result;
    }
}
