/*
 * Each method fetches the InputMethodManager from the given context and hides or shows the soft
 * input for a view. Showing needs the view to be focused first. The delayed variant posts that
 * same show call about 200 ms later.
 */
package com.i.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard. */
public class KeyboardUtils {

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View editText, Context activity) {
        manager(activity).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboardFromActivity(Activity activity) {
        // With nothing focused there is no window token to hide the keyboard from, so the call is
        // skipped.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            manager(activity).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View editText, Context activity) {
        // The input method shows only for the focused view, so focus is requested before
        // showSoftInput.
        editText.requestFocus();
        manager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Shows the keyboard once the view has been laid out. */
    public static void showKeyboardDelayed(final View editText, final Context activity) {
        // Posted on the view, so the call runs on the UI thread about 200 ms later, once layout
        // has had time to finish.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText, activity);
            }
        }, 200);
    }
}
