/*
 * Shows the soft keyboard for the EditText when the flag is true. False does nothing.
 */
package com.velmemex.ehome.binding;

import android.widget.EditText;

import com.i.a.KeyboardUtils;

public class EditTextBindings {
    public static void bindFocusKeyboard(EditText view, boolean isFocus) {
        if (isFocus) {
            KeyboardUtils.showKeyboard(view, view.getContext());
        }
    }
}
