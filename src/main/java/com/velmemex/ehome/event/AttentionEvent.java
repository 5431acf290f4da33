/*
 * Holds one attention request's data for AttentionManager: an ApiResult reply holder, the
 * attention's id, name, memo, creation time and group, plus a flag. The flag doubles as a cache
 * switch because setCloseCache stores its inverse, so setAttentionFlag and setCloseCache overwrite
 * each other.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.AttentionManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class AttentionEvent extends BaseEvent {

    private ApiResult user;

    private String attentionId;

    private String attentionName;

    private String memo;

    private String createTime;

    private String groupName;

    /**
     * Written directly by setAttentionFlag and inverted by setCloseCache; like any boolean field
     * it is false by default.
     */
    private boolean attentionFlag;

    public String getAttentionId() {
        return attentionId;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setAttentionFlag(boolean attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public ApiResult getUser() {
        return user;
    }

    public void setAttentionName(String attentionName) {
        this.attentionName = attentionName;
    }

    public String getAttentionName() {
        return attentionName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean getAttentionFlag() {
        return attentionFlag;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return AttentionManager.class;
    }

    // Callers hand the reply object and the converter under these names too.

    public void setCacheResponse(ApiResult user) {
        // Writes the same field as setUser, so the later of the two calls wins.
        this.user = user;
    }

    /** A closed cache makes the list come from the server alone. */
    public void setCloseCache(boolean closeCache) {
        // Example: setCloseCache(true) leaves getAttentionFlag() false, and setCloseCache(false)
        // leaves it true.
        this.attentionFlag = !closeCache;
    }
}
