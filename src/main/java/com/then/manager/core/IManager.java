package com.then.manager.core;

/**
 * A manager runs the process registered for the code of each event that names it.
 */
public interface IManager<T extends IEvent> {

    void handleEvent(T event);
}
