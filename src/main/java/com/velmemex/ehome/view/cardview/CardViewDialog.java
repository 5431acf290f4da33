package com.velmemex.ehome.view.cardview;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * Rounded card that frames the content of a popup menu.
 */
public class CardViewDialog extends CardView {

    public CardViewDialog(Context context) {
        super(context);
    }

    public CardViewDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
