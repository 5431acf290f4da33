/*
 * ViewPager that sizes itself to its tallest page when its height is not fixed. onMeasure first
 * lets the pager measure normally, measures every child with an unbounded height, and then
 * measures again with that height as an exact value.
 */
package com.velmemex.ehome.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that, when its height is not fixed, takes the height of its tallest page.
 */
public class HeightWrappingViewPager extends ViewPager {

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An EXACTLY spec keeps the given height; wrap_content or unspecified parents take the
        // wrapping path.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // adds the pages first
            int height = 0;
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                // An unbounded height spec makes each page report its natural height, not a height
                // cut to the pager's.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With pages of 120 and 300 pixels the pager becomes exactly 300 high.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
