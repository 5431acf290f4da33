package com.velmemex.ehome.manager;

import com.velmemex.ehome.model.Message;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds the outgoing messages whose IM send failed, in the order they failed.
 */
public class MessageResendQueue {

    private static final MessageResendQueue INSTANCE = new MessageResendQueue();

    private final ConcurrentLinkedQueue<Message> messages = new ConcurrentLinkedQueue<>();

    public static MessageResendQueue getInstance() {
        return INSTANCE;
    }

    public void put(Message message) {
        messages.add(message);
    }
}
