/* Stand-in for the ScrollableLayout widget (header that scrolls away above a list; not served):
 * a vertical LinearLayout whose helper remembers the view that currently scrolls. */
package com.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {

    /** Holds the scrollable child that the layout hands its scrolling on to. */
    public static class Helper {
        private View scrollableView;

        /** Sets the current scrollable container. */
        public void a(View view) {
            scrollableView = view;
        }

        public View getScrollableView() {
            return scrollableView;
        }
    }

    private final Helper helper = new Helper();

    public ScrollableLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Helper getHelper() {
        return helper;
    }
}
