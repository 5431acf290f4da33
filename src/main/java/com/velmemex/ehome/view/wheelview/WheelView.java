/*
 * Uses a NumberPicker as a wheel of strings whose values are the item indexes 0..n-1, so the
 * selected value is the selected index.
 */
package com.velmemex.ehome.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Scrolling wheel of text items, one of which is selected.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        // The old labels are cleared before the range changes, so the old array is never paired
        // with the new range. An empty list leaves the range 0..0 with no labels.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        if (!items.isEmpty()) {
            setDisplayedValues(items.toArray(new String[0]));
        }
        setValue(0);
    }

    public int getSeletedIndex() {
        return getValue();
    }
}
