/* Stand-in for ImmersionBar's OSUtils (com.gyf.barlibrary, obfuscated here as com.g.a.g; not
   served): f() tells whether the system is EMUI 3.x, where the bar is left alone; never here. */
package com.g.a;

public class g {
    public static boolean f() {
        return false;
    }
}
