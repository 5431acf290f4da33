/*
 * A notification event with no data of its own; it only names NotifiManager as the manager class
 * for it.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.manager.common.NotifiManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class NotificationEvent extends BaseEvent {
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return NotifiManager.class;
    }
}
