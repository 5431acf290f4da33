/*
 * Indicator view that holds one ImageView, vertically centered at its natural size, whose picture
 * and size are set later through setImage and setSize.
 */
package com.velmemex.ehome.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class IconIndicatorView extends net.lucode.hackware.magicindicator.b.a.d.a_2 {

    ImageView imageView;

    public IconIndicatorView(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Casts truncate, so 24.9 gives 24; the params are edited in place and show at the next layout
     * pass.
     */
    public void setSize(float width, float height) {
        imageView.getLayoutParams().width = (int) width;
        imageView.getLayoutParams().height = (int) height;
    }

    public void setImage(int resource) {
        imageView.setImageResource(resource);
    }
}
