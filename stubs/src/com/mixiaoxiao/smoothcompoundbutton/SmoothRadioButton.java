/* Stand-in for SmoothRadioButton (com.mixiaoxiao.smoothcompoundbutton, not served): a RadioButton. */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A plain RadioButton: checking it is not animated, unlike the library's button.
 */
public class SmoothRadioButton extends RadioButton {
    public SmoothRadioButton(Context context) {
        super(context);
    }

    public SmoothRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
