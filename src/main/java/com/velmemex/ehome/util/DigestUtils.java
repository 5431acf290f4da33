/*
 * Hashes a file by streaming it through MessageDigest in 8 KB chunks and renders the digest as
 * lowercase hex. fileMd5 and fileHash both use MD5 and give identical results.
 */
package com.velmemex.ehome.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 摘要工具类，计算文件摘要并转为十六进制字符串
 */
public class DigestUtils {
    public static char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private static String streamDigest(InputStream is, final String algorithm) throws Exception {
        byte[] buf = new byte[8192];
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        int len;
        // Loops until read returns -1 at the end of the stream; the stream is closed only after
        // the loop completes.
        while ((len = is.read(buf)) > 0) {
            digest.update(buf, 0, len);
        }
        is.close();
        return toHex(digest.digest());
    }

    public static String fileMd5(String file) throws Exception {
        return fileDigest(file, "MD5");
    }

    public static String fileHash(String file) throws Exception {
        return fileDigest(file, "MD5");
    }

    private static String fileDigest(String file, final String algorithm) throws Exception {
        InputStream input = new FileInputStream(file);
        return streamDigest(input, algorithm);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masks before shifting so a negative byte yields its unsigned nibbles: 0xFF (-1)
            // gives "ff" and 0x3A gives "3a", two chars per byte.
            ret.append(HEX_CHARS[(bytes[i] & 0xf0) >>> 4]);
            ret.append(HEX_CHARS[bytes[i] & 0x0f]);
        }
        return ret.toString();
    }
}
