/*
 * Static helpers that drive a SwipeLayout: they enable swiping from a flag, and open or close the
 * layout to match a boolean state.
 */
package com.velmemex.ehome.binding;

import com.daimajia.swipe.SwipeLayout;

public class SwipeLayoutBindings {

    public static void bindSwipeEnabled(SwipeLayout layout, boolean canSwipe) {
        layout.setSwipeEnabled(canSwipe);
    }

    public static void bindSwipeOpen(SwipeLayout layout, boolean isOpen) {
        if (isOpen) {
            layout.open();
        } else {
            layout.close();
        }
    }

    public static void bindSwipeLock(SwipeLayout layout, boolean canLock) {
        layout.setSwipeEnabled(canLock);
    }
}
