package com.then.manager.core;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the managers. A manager is registered on the EventBus when it is created, receives
 * every GEvent, and for an event that names its class runs the process put in
 * eventProcessContainer under the event's code. Managers are created once each through
 * {@link #create(Context, Class[])}.
 */
public abstract class BaseManager<T extends IEvent> implements IManager<T> {

    private static final Map<Class<?>, IManager<?>> MANAGERS = new HashMap<>();

    protected Context context;

    protected Map<Integer, IEventProcess> eventProcessContainer = new HashMap<>();

    protected Map<Integer, ICacheIntercept> cacheInterceptContainer = new HashMap<>();

    protected BaseManager(Context context) {
        this.context = context;
        initCacheIntercept();
    }

    /** Puts the cache intercepts into cacheInterceptContainer; none by default. */
    protected void initCacheIntercept() {
    }

    @Subscribe
    public void onGEvent(GEvent gEvent) {
        Object event = gEvent.getEvent();
        if (event instanceof IEvent && ((IEvent) event).getManagerName() == getClass()) {
            handleEvent((T) event);
        }
    }

    @Override
    public void handleEvent(T event) {
        IEventProcess process = eventProcessContainer.get(event.getCode());
        if (process != null) {
            process.processEvent(event);
        }
    }

    /**
     * Creates each given manager with its (Context) constructor, which may be protected. A manager
     * created before (by an earlier start of the application) is unregistered and replaced.
     */
    public static synchronized void create(Context context, Class<?>... managerClasses) {
        for (Class<?> cls : managerClasses) {
            IManager<?> old = MANAGERS.remove(cls);
            if (old != null) {
                EventBus.getDefault().unregister(old);
            }
            try {
                Constructor<?> ctor = cls.getDeclaredConstructor(Context.class);
                ctor.setAccessible(true);
                IManager<?> manager = (IManager<?>) ctor.newInstance(context);
                // A manager may have registered itself already for its own subscriptions.
                if (!EventBus.getDefault().isRegistered(manager)) {
                    EventBus.getDefault().register(manager);
                }
                MANAGERS.put(cls, manager);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
        }
    }
}
