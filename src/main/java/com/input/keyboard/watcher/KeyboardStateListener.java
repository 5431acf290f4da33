package com.input.keyboard.watcher;

/** Told when the soft keyboard opens or closes. */
public interface KeyboardStateListener {
    void onKeyboardStateChanged(boolean isShow);
}
