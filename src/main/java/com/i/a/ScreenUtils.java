/*
 * Reads the screen width and height in pixels from the resources' display metrics, and measures
 * the natural size of a view.
 */
package com.i.a;

import android.content.Context;
import android.view.View;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The view's measured {width, height} when left to wrap its content. */
    public static int[] measureView(View view) {
        // An UNSPECIFIED spec of size 0 sets no limit, so the view reports the size its content
        // wants in each direction.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
