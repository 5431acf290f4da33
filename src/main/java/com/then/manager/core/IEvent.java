package com.then.manager.core;

/**
 * An event handled by one manager: getManagerName() names the manager class, getCode() picks the
 * process that manager registered for it.
 */
public interface IEvent {

    Class<? extends IManager<? extends IEvent>> getManagerName();

    int getCode();
}
