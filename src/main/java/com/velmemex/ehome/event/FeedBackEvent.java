/*
 * Carries a feedback id and its content, together with an ApiResult reply holder, to
 * FeedBackManager, the manager class that getManagerName returns. Unlike most events here it holds
 * no converter, and each field has exactly one setter and one getter.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.FeedBackManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class FeedBackEvent extends BaseEvent {

    private ApiResult user;

    private String feedBackId;

    private String content;

    public ApiResult getUser() {
        return user;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public String getFeedBackId() {
        return feedBackId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return FeedBackManager.class;
    }
}
