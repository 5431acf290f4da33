/*
 * Static helpers that set a view's background resource, skipping id 0, and its left and top
 * margins.
 */
package com.velmemex.ehome.binding;

import android.view.View;
import android.widget.FrameLayout;

public class ViewBindings {

    public static void bindBackgroundRes(View view, int resId) {
        if (resId != 0) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * The cast assumes FrameLayout params and throws for any other type. The margin is in pixels,
     * and the right and bottom margins keep their values.
     */
    public static void bindMargin(View view, int margin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = margin;
        lp.topMargin = margin;
        view.setLayoutParams(lp);
    }
}
