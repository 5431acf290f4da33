/*
 * Keeps one FinishListener so it can be stored and fetched later; it is null until setListener is
 * called.
 */
package com.velmemex.ehome.result;

import com.velmemex.ehome.listener.FinishListener;

public class ListenerHolder {

    private FinishListener listener;

    public FinishListener getListener() {
        return listener;
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

}
