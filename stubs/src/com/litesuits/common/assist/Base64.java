/* Stand-in for lite-common's Base64 (com.litesuits.common, not served): hands on to android.util.Base64. */
package com.litesuits.common.assist;

public class Base64 {
    public static final int DEFAULT = android.util.Base64.DEFAULT;

    public static byte[] decode(String text, int flags) {
        return android.util.Base64.decode(text, flags);
    }
}
