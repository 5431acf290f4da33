/* Stand-in for DragPointView (com.javonlee.dragpointview, not served): the unread-count badge, a TextView. */
package com.javonlee.dragpointview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DragPointView extends TextView {
    public DragPointView(Context context) {
        super(context);
    }

    public DragPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
