/*
 * Posts setRefreshing to the view's message queue, so the change runs later on the UI thread
 * instead of inside the binding call.
 */
package com.velmemex.ehome.binding;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshLayoutBindings {

    public static void bindRefreshing(SwipeRefreshLayout view, boolean isRefreshing) {
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setRefreshing(isRefreshing);
            }
        });

    }
}
