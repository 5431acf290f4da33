/*
 * Single no-argument callback run when something finishes; ListenerHolder stores one.
 */
package com.velmemex.ehome.listener;

public interface FinishListener {
    void finish();
}
