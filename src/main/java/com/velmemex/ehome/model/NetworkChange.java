/*
 * Carries a single network-connected flag, which is false until setNetwork is called.
 */
package com.velmemex.ehome.model;

/**
 * 网络是否连接的情况
 */
public class NetworkChange {
    private boolean isNetwork;

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }
}
