package com.then.manager.core;

/**
 * One job of a manager, registered under an event code.
 */
public interface IEventProcess<E> {

    void processEvent(E event);
}
