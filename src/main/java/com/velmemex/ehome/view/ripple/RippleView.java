/*
 * Wraps whatever background the layout got from its attributes in a light-gray RippleDrawable, so
 * a press shows a ripple over it; the one-argument constructor passes null attributes to the
 * two-argument one.
 */
package com.velmemex.ehome.view.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that shows a ripple over its background when pressed.
 */
public class RippleView extends RelativeLayout {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without clickable the layout would not take the pressed state, and the ripple would
        // never start.
        setClickable(true);
        // getBackground() is read after super() has applied the XML background, so that background
        // becomes the ripple's content layer.
        setBackground(new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), getBackground(), null));
    }
}
