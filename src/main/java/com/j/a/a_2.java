package com.j.a;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup-window builder (the app names it only by this short name). Chain: a(View) content,
 * b(View) anchor, a(int) position (0 below the anchor, otherwise below its right edge),
 * a(boolean) whether a touch outside closes it, a(int, int) width and vertical offset, c(int)
 * background colour; then a() shows it under the anchor, b() closes it, a(a_3) is told on close.
 */
public class a_2 {

    public interface a_3 {
        void a();
    }

    private final Activity activity;
    private View content;
    private View anchor;
    private int position;
    private boolean outsideTouchable;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int offsetY;
    private int backgroundColor;
    private PopupWindow window;
    private a_3 dismissListener;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public a_2 a(View content) {
        this.content = content;
        return this;
    }

    public a_2 b(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public a_2 a(int position) {
        this.position = position;
        return this;
    }

    public a_2 a(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public a_2 a(int width, int offsetY) {
        this.width = width;
        this.offsetY = offsetY;
        return this;
    }

    public a_2 c(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public void a(a_3 listener) {
        this.dismissListener = listener;
        if (window != null) {
            window.setOnDismissListener(listener == null ? null : listener::a);
        }
    }

    public void a() {
        window = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setOutsideTouchable(outsideTouchable);
        a(dismissListener);
        if (activity.isFinishing() || anchor == null) {
            return;
        }
        int popupWidth = width;
        if (popupWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            content.measure(spec, spec);
            popupWidth = content.getMeasuredWidth();
        }
        int offsetX = position == 0 ? 0 : anchor.getWidth() - popupWidth;
        window.showAsDropDown(anchor, offsetX, offsetY);
    }

    public void b() {
        if (window != null) {
            window.dismiss();
        }
    }
}
