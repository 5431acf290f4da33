package com.then.manager.core;

/**
 * Envelope posted on the EventBus: every BaseManager receives it and the manager named by the
 * wrapped event's getManagerName() handles it.
 */
public final class GEvent {

    private final Object event;

    private GEvent(Object event) {
        this.event = event;
    }

    public static GEvent Builder(Object event) {
        return new GEvent(event);
    }

    public Object getEvent() {
        return event;
    }
}
