package com.velmemex.ehome.model;

/**
 * The send state of one outgoing chat message, as MessageManager posts it after the IM server's
 * "200:msgId;time" reply: the server message id and time, the status (1 = sent) and the
 * localUUID that finds the row shown before the reply.
 */
public class MessageStatus {
    private String msgId;
    private String time;
    private int status;
    private String localUUID;

    public MessageStatus(String msgId, String time, int status, String localUUID) {
        this.msgId = msgId;
        this.time = time;
        this.status = status;
        this.localUUID = localUUID;
    }

    public String getLocalUUID() {
        return localUUID;
    }

    public int getStatus() {
        return status;
    }
}
