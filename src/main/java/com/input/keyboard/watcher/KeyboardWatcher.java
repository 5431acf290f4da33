package com.input.keyboard.watcher;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches an activity's layout: when the visible part of its content is shorter than the root by
 * more than a sixth of the screen, the keyboard counts as shown. The listener hears each change.
 */
public class KeyboardWatcher {

    public static void watch(Activity activity, final KeyboardStateListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                boolean nowShown = screenHeight - visible.bottom > screenHeight / 6;
                if (nowShown != shown) {
                    shown = nowShown;
                    listener.onKeyboardStateChanged(nowShown);
                }
            }
        });
    }
}
