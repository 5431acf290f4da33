/* Stand-in for SmoothRadioGroup (com.mixiaoxiao.smoothcompoundbutton, not served): a RadioGroup
   whose listener is told the group and the checked button id. */
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SmoothRadioGroup extends RadioGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothRadioGroup group, int checkedId);
    }

    public SmoothRadioGroup(Context context) {
        super(context);
    }

    public SmoothRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null : new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                listener.onCheckedChanged(SmoothRadioGroup.this, checkedId);
            }
        });
    }
}
