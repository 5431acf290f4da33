/* Stand-in for ExpandableRelativeLayout (com.github.aakira:expandable-layout, not served): a RelativeLayout. */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Just a RelativeLayout, without the library's expand, collapse and toggle methods.
 */
public class ExpandableRelativeLayout extends RelativeLayout {
    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
