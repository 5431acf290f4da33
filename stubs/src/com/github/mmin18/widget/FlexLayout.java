/* Stand-in for FlexLayout (com.github.mmin18:flexlayout, not served): a plain LinearLayout container. */
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlexLayout extends LinearLayout {
    public FlexLayout(Context context) {
        super(context);
    }

    public FlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
