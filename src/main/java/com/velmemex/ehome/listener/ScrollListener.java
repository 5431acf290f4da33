/*
 * Callback taking one position; LayoutScrollListener passes the last visible item on each scroll.
 */
package com.velmemex.ehome.listener;

public interface ScrollListener {
    void scroll(int position);
}
