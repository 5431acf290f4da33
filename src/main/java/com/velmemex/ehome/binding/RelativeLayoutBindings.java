/*
 * Sets a RelativeLayout's background resource, skipping id 0 so the current background stays.
 */
package com.velmemex.ehome.binding;

import android.widget.RelativeLayout;

public class RelativeLayoutBindings {

    public static void bindBackgroundRes(RelativeLayout layout, int resId) {
        if (resId != 0) {
            layout.setBackgroundResource(resId);
        }
    }
}
