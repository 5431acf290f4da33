/*
 * Holds the inputs and outcome of an avatar job: an ApiResult kept as the user, a local path, a
 * result object and a done flag. AvatarManager is returned as its manager class, and each field
 * reads null or false until set.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.AvatarManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class AvatarEvent extends BaseEvent {
    private ApiResult user;
    private String path;
    private String url;
    private Object result;

    /**
     * done is public, so it can be read or written directly as well as through isDone and setDone.
     */
    public boolean done;
    public Object getResult() {
        return result;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return AvatarManager.class;
    }

    public String getPath() {
        return path;
    }

    public ApiResult getUser() {
        return user;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
