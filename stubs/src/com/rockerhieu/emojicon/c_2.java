// Stand-in for the unserved rockerhieu emojicon library (obfuscated name kept as the code
// imports it): the emoji the grid offers, by code point.
package com.rockerhieu.emojicon;

import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public static final Map<Integer, String> b = new LinkedHashMap<>();

    static {
        int[] codePoints = {0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F622, 0x1F620, 0x1F44D, 0x1F44F,
                0x1F64F, 0x1F389, 0x2764, 0x1F339};
        for (int codePoint : codePoints) {
            b.put(codePoint, new String(Character.toChars(codePoint)));
        }
    }
}
