package com.velmemex.ehome.view.popup;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;

/**
 * Option menu popped up beside a view (attachment rows, toolbar "more" buttons); its rows are the
 * given OptionBarViewModel items, whose clicks go to their listener class.
 */
public class ActionPopup extends OptionMenuPopup {

    public ActionPopup(ObservableList<Observable> items, Context context) {
        super(items, context);
    }

    /**
     * @param animationStyle window animation style resource, 0 for none
     */
    public ActionPopup(ObservableList<Observable> items, Context context, int animationStyle) {
        this(items, context);
        setAnimationStyle(animationStyle);
    }

    /**
     * Shows the menu at the right edge of the anchor, below it, or above it when above is true.
     */
    public void show(View anchor, boolean above) {
        if (above) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - getWidth(),
                    location[1] - getContentView().getMeasuredHeight());
        } else {
            showAsDropDown(anchor, anchor.getWidth() - getWidth(), 0);
        }
    }

    /**
     * Same as show(View, boolean) on a background of the given colour.
     */
    public void show(View anchor, boolean above, int backgroundColor) {
        setBackgroundDrawable(new ColorDrawable(backgroundColor));
        show(anchor, above);
    }

    public void dismissPopup() {
        dismiss();
    }
}
