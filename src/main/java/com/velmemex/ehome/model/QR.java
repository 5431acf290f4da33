/*
 * Wraps a single code-card string and does no processing on it.
 */
package com.velmemex.ehome.model;

public class QR {
    private String secCodeCard;

    public String getSecCodeCard() {
        return secCodeCard;
    }

    public void setSecCodeCard(String secCodeCard) {
        this.secCodeCard = secCodeCard;
    }
}
