/*
 * Holds a group's descriptive fields, member ids, an ApiResult reply holder and a Converter2 for
 * GroupManager. Screens may supply the reply holder through setUser, setOrganization(ApiResult),
 * setResponseEvent or setCacheResponse; all four write the same field, so only the last call
 * counts. The converter goes in through setOrganization(Converter2) or setMapper. setCloseCache
 * accepts a flag but stores nothing, so calling it changes no state.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.GroupManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class GroupEvent extends BaseEvent {

	private ApiResult user;

    private String groupId;

    private String groupName;

    private String groupDesc;

	private String groupLeader;

    /**
     * Kept as the caller's array, not a copy, so changing its elements after setMemberIds changes
     * what getMemberIds returns.
     */
    private String[] memberIds;

    private String groupIcon;

    private String groupTag;

    private String createTime;

    private String updateTime;

    /**
     * Read back by getOrganization; setMapper writes the same field.
     */
    private Converter2 organization;

    private String sortNo;

    private String status;

    private String remark;

    private String ownerName;

    private String extra;

	public ApiResult getUser() {
		return user;
	}

	public void setOrganization(Converter2 organization) {
		this.organization = organization;
	}

	public void setUser(ApiResult user) {
		this.user = user;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setMemberIds(String[] memberIds) { this.memberIds = memberIds; }

	public String getGroupId() {
		return groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public void setGroupLeader(String groupLeader) {
		this.groupLeader = groupLeader;
	}

	public String getGroupLeader() {
		return groupLeader;
	}

	public void setGroupIcon(String groupIcon) {
		this.groupIcon = groupIcon;
	}

	public String getGroupIcon() {
		return groupIcon;
	}

	public void setGroupTag(String groupTag) {
		this.groupTag = groupTag;
	}

	public Converter2 getOrganization() {
		return organization;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getGroupTag() {
		return groupTag;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSortNo() {
		return sortNo;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getStatus() {
		return status;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getRemark() {
		return remark;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getExtra() {
		return extra;
	}

    public String[] getMemberIds() {
        return memberIds;
    }

    @SuppressWarnings("unchecked")
	@Override
	public Class<? extends IManager<? extends IEvent>> getManagerName() {
		// Returns GroupManager's class as the manager type this event names.
		return GroupManager.class;
	}

    // Callers hand the reply object and the converter under these names too.

    public void setOrganization(ApiResult user) {
        // Picked over the Converter2 overload by the argument's static type; a bare null literal
        // matches both and does not compile.
        this.user = user;
    }

    public void setMapper(Converter2 organization) {
        this.organization = organization;
    }

    /**
     * Same write as setUser, so mixing these aliases leaves only the most recent value.
     */
    public void setResponseEvent(ApiResult user) {
        this.user = user;
    }

    public void setCacheResponse(ApiResult user) {
        this.user = user;
    }

    /** The group list is never cached (GroupManager registers no cache intercept), so it always comes from the server. */
    public void setCloseCache(boolean closeCache) {
    }
}
