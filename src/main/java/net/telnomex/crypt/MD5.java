/*
 * Computes MD5 digests as hex strings, either of a file's whole content streamed through a
 * DigestInputStream or of a string's UTF-8 bytes. Both paths pass the 16-byte digest to
 * Hex.parseByte2Hex. The file path returns null when the algorithm is missing or reading fails.
 */
package net.telnomex.crypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public MD5() {}

    public static String encrypt(File file) {
        FileInputStream fis = null;
        DigestInputStream dis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            dis = new DigestInputStream(fis, md);
            // The buffer only feeds the digest, and its bytes are discarded; the loop stops when
            // read returns -1 at end of stream.
            byte[] buf = new byte[1024 * 256];
            while(dis.read(buf) > 0);
            // The stream's digest is the same md instance, and digest() resets it after producing
            // the result.
            md = dis.getMessageDigest();
            return Hex.parseByte2Hex(md.digest());
        } catch(NoSuchAlgorithmException | IOException e) {
            return null;
        } finally {
            try {
                // Closing the digest stream also closes fis, and closing fis again afterwards has
                // no effect.
                if (dis != null) dis.close();
            } catch(IOException e) {}
            try {
                if (fis != null) fis.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String encrypt(String filename){
        // A relative filename resolves against the process working directory.
        return encrypt(new File(filename));
    }

    public static String encrypt(String readyToEncrypt, int iteration){
        String hex = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try {
                // readyToEncrypt must not be null; getBytes would throw a NullPointerException
                // that neither catch handles.
                digest.update(readyToEncrypt.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return hex;
            }
            hex = Hex.parseByte2Hex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hex;
    }

    public static void main(String[] args) {
        // Prints the file's hash, or null if the file cannot be read.
        System.out.println(encrypt("F:\\fastjson-1.1.24.jar"));
    }
}
