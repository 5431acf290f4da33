/*
 * Detects the soft keyboard showing and hiding by listening to every layout pass of the activity's
 * content view. Each pass compares the window's visible frame with the root view height, and the
 * callback fires only on a change of state, never on a repeated one.
 */
package net.a.a.a.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class KeyboardVisibility {

    private static View findContentView(Activity activity) {
        // Needs setContentView to have run; with no child, getChildAt returns null and registering
        // the listener fails.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void addKeyboardListener(final Activity activity, final KeyboardVisibilityEventListener callback) {
        final View contentView = findContentView(activity);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            // Threshold of 100dp; at a density of 3 this is 300px.
            private final int keyboardThreshold = Math.round(UIUtil.convertDpToPx(activity, 100.0F));
            // Starts false, so a keyboard that is hidden at the first layout reports nothing.
            private boolean keyboardShown = false;

            @Override
            public void onGlobalLayout() {
                contentView.getWindowVisibleDisplayFrame(visibleFrame);
                // For example, a root height of 1920px and a visible frame of 1000px leave 920px,
                // which is over 300px, so the keyboard counts as shown.
                boolean visible = contentView.getRootView().getHeight() - visibleFrame.height() > keyboardThreshold;
                if (visible != keyboardShown) {
                    keyboardShown = visible;
                    callback.onVisibilityChanged(visible);
                }
            }
        });
    }

}
