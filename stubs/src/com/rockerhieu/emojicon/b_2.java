// Stand-in for the unserved rockerhieu emojicon library (obfuscated name kept as the code
// imports it): the listener told when an emoji of the grid is tapped.
package com.rockerhieu.emojicon;

public class b_2 {
    public interface a_2 {
        void a(com.rockerhieu.emojicon.a.a_2 emojicon);
    }
}
