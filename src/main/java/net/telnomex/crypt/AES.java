/*
 * Encrypts and decrypts UTF-8 strings with AES in ECB mode with ISO10126 padding, using the key
 * string's UTF-8 bytes as the raw key. The private encrypt and decrypt do the cipher work, and the
 * public pairs differ only in text encoding, so hex output must go back through decryptFromHex and
 * Base64 output through decryptFromBase64.
 */
package net.telnomex.crypt;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    /**
     * The key's UTF-8 bytes must be 16, 24 or 32 long for AES; any other length makes init throw,
     * and the method then returns null.
     */
    private static String decrypt(byte[] src, String key) {
        // Stays null when any step throws, including ciphertext whose padding does not check out.
        String decryptedData = null;
        try {
            // 转化成JAVA的密钥格式
            SecretKeySpec deskey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            // 使用AES算法创建一个密码器
            Cipher c1 = Cipher.getInstance("AES/ECB/ISO10126Padding");
            // 用密钥初始化Cipher对象
            c1.init(Cipher.DECRYPT_MODE, deskey);
            // 真正开始解密操作
            decryptedData = new String(c1.doFinal(src), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedData;
    }

    public static String decryptFromBase64(String src, String key) {
        try {
            return decrypt(Base64.decode(src), key);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptFromHex(String src, String key) {
        return decrypt(Hex.parseHex2Byte(src), key);
    }

    /**
     * ISO10126 padding fills with random bytes, so encrypting the same text twice can give
     * different final blocks, and both still decrypt.
     */
    private static byte[] encrypt(String src, String key) {
        byte[] encryptedData = null;
        try {
            // 转化成JAVA的密钥格式
            SecretKeySpec deskey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            // 使用AES（高级加密标准）创建密码器
            Cipher c1 = Cipher.getInstance("AES/ECB/ISO10126Padding");
            // 用密钥初始化Cipher对象
            c1.init(Cipher.ENCRYPT_MODE, deskey);
            // 对数据加密
            encryptedData = c1.doFinal(src.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null after any failure; the print goes to standard error and the caller gets no
        // exception.
        return encryptedData;
    }

    public static String encryptToBase64(String src, String key) {
        return Base64.encode(encrypt(src, key));
    }

    public static String encryptToHex(String src, String key) {
        return Hex.parseByte2Hex(encrypt(src, key));
    }

    /**
     * Round trip: encrypts to Base64, then decrypts with the same key and prints each stage.
     */
    public static void main(String[] args) throws Exception {
        String sourceText = "12345678123456781234567812345678`张三`10230909";
        String keyText = "qwertyasqwertyasqwertyasqwertyas";
        System.out.println("明文：" + sourceText);
        System.out.println("密匙：" + keyText);
        try {
            String encryptedText = AES.encryptToBase64(sourceText, keyText);
            System.out.println("加密后的密文：" + encryptedText);
            String decryptedText = AES.decryptFromBase64(encryptedText, keyText);
            System.out.println("解密后的明文：" + decryptedText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
