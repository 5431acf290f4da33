/* Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh, not served;
   the code uses the obfuscated name). */
package com.scwang.smartrefresh.layout.a;

public interface h {
}
