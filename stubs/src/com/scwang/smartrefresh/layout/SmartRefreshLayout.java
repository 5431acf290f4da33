/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served; obfuscated member names as
   the code uses them): a pull down from the top of the content starts a refresh and calls the
   listener; l() (finishRefresh) ends it. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.f.c_2;

/**
 * Unlike the real SmartRefreshLayout, this stub draws no header and moves nothing while pulling; a
 * release more than a sixth of its height below the touch-down point (100 px at 600) starts the
 * refresh.
 */
public class SmartRefreshLayout extends FrameLayout implements h {
    private c_2 listener;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    /** finishRefresh */
    public SmartRefreshLayout l() {
        refreshing = false;
        return this;
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return !refreshing && contentAtTop() && event.getY() - downY > 24;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing
                && event.getY() - downY > getHeight() / 6f) {
            refreshing = true;
            if (listener != null) {
                listener.a_(this);
            }
        }
        return true;
    }
}
