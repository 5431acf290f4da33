/*
 * Static Spinner helpers: one selects an item with animation, the other toggles the Spinner
 * between GONE and VISIBLE.
 */
package com.velmemex.ehome.binding;

import android.view.View;
import android.widget.Spinner;

public class SpinnerBindings {
    public static void bindSelection(Spinner view, int selection) {
        view.setSelection(selection, true);
    }

    public static void bindVisibility(Spinner view, boolean isHidden) {
        // GONE also frees the spinner's layout space, unlike INVISIBLE.
        if (isHidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
