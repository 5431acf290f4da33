/*
 * EditText that checks, when the finger lifts, whether the touch fell over one of its compound
 * drawables. If it did, it reports that edge to the listener and consumes the event. Every other
 * touch goes to normal editing.
 */
package com.velmemex.ehome.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText that reports a tap on one of its compound drawables to an EdgeSelectListener.
 */
public class CustomEditText extends AppCompatEditText {
    private EdgeSelectListener drawableClickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableClickListener(EdgeSelectListener listener) {
        this.drawableClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is tested; down and move events always reach the superclass.
        if (drawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The array is ordered left, top, right, bottom.
            Drawable[] drawables = getCompoundDrawables();
            float x = event.getX();
            float y = event.getY();
            EdgeSelectListener.Edge edge = null;
            // Edges are tested right, left, top, bottom, and the first hit wins. For example, with
            // width 300, right padding 16 and a drawable 48 wide, x >= 236 counts as a right tap.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                edge = EdgeSelectListener.Edge.RIGHT;
            } else if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                edge = EdgeSelectListener.Edge.LEFT;
            } else if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                edge = EdgeSelectListener.Edge.TOP;
            } else if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                edge = EdgeSelectListener.Edge.BOTTOM;
            }
            if (edge != null) {
                drawableClickListener.onEdgeSelected(edge);
                // Returning without calling the superclass means this lift is not handled as an
                // ordinary text tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
