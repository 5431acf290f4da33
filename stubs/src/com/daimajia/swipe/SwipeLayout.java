/* Stand-in for SwipeLayout (com.daimajia.swipe, not served): the last child is the surface, the
   first child the menu behind it; a leftward swipe (or open()) slides the surface aside. */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private boolean swipeEnabled = true;
    private float downX;
    private boolean opened;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void open() {
        slide(true);
    }

    public void close() {
        slide(false);
    }

    private void slide(boolean open) {
        if (getChildCount() < 2) {
            return;
        }
        View surface = getChildAt(getChildCount() - 1);
        View menu = getChildAt(0);
        surface.setTranslationX(open ? -menu.getWidth() : 0);
        opened = open;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getX() - downX) > 24;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            float dx = event.getX() - downX;
            if (dx < 0 && !opened) {
                open();
            } else if (dx > 0 && opened) {
                close();
            }
        }
        return true;
    }
}
