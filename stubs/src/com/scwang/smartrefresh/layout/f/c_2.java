/* Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh, not served;
   obfuscated names as the code uses them): a_ = onRefresh. */
package com.scwang.smartrefresh.layout.f;

import com.scwang.smartrefresh.layout.a.h;

public interface c_2 {
    void a_(h refreshLayout);
}
