/*
 * Wraps the hex AES calls, returning null for null or blank text or a null key; encryption trims
 * the text first, while decryption passes it unchanged.
 */
package net.telnomex.cipher;

import net.telnomex.crypt.AES;

public class CipherHelper {

    public static String decryptHex(String src, String key) {
        if (src == null || src.trim().isEmpty() || key == null) {
            return null;
        }
        return AES.decryptFromHex(src, key);
    }

    public static String encryptHex(String src, String key) {
        if (src == null || src.trim().isEmpty() || key == null) {
            return null;
        }
        src = src.trim();
        return AES.encryptToHex(src, key);
    }
}
