/*
 * Forwards a refresh listener to layout.a. Each call to bindRefreshFinished invokes layout.l() on
 * the SmartRefreshLayout.
 */
package com.velmemex.ehome.binding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.f.c_2;

public class SmartRefreshLayoutBindings {
    public static void bindRefreshListener(SmartRefreshLayout layout, c_2 listener) {
        layout.a(listener);
    }

    public static void bindRefreshFinished(SmartRefreshLayout layout, boolean finished) {
        layout.l();
    }
}
