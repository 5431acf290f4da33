// Stand-in for the unserved rockerhieu emojicon library (obfuscated name kept as the code
// imports it): one emoji, its Unicode text.
package com.rockerhieu.emojicon.a;

public class a_2 {
    private final String emoji;

    public a_2(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
