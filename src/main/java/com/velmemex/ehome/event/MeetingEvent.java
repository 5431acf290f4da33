/*
 * Carries one meeting request for MeetingManager: the meeting's details, attendee ids and names,
 * attachments keyed by string, paging, search and sort values, an ApiResult reply holder and a
 * Converter2. The reply holder can come in through setUser, setOrganization(ApiResult) or
 * setResponse, and the converter through setOrganization(Converter2) or setMapper. Each group
 * writes one field, so the last call wins. Getters hand back the stored objects themselves, so
 * arrays and maps passed in stay shared with the caller.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.MeetingManager;
import com.velmemex.ehome.model.db.MeetingAttachment;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.Map;

public class MeetingEvent extends BaseEvent {

	private ApiResult user;

    private Converter2 organization;

    private String meetingId;

    private String meetingName;

    private String startTime;

    private String endTime;

    private String room;

    private String host;

    /**
     * Declared with the brackets after the name, which Java treats the same as String[]; the array
     * set here is the one getAttendeeIds returns.
     */
    private String attendeeIds[];

    private String attendeeNames;

    private String remark;

    private String status;

    private String creator;

    private String createTime;

    private String updateTime;

    private String meetingType;

    private String deptName;

    /**
     * Held as the caller's map, so entries added after setAttachments show through getAttachments.
     */
    private Map<String, MeetingAttachment> attachments;

    /**
     * Both default to 0, the int default, when the screen never sets them, and the setters store
     * any int as given.
     */
    private int pageIndex;

    private int pageSize;

    /**
     * The search and sort inputs are stored as given, with no trimming or checks.
     */
    private String keyword;

    private String sortField;

    private String sortOrder;

    private String filterType;

    private String beginDate;

	public ApiResult getUser() {
		return user;
	}

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

	public void setOrganization(Converter2 organization) {
		this.organization = organization;
	}

	public void setUser(ApiResult user) {
		this.user = user;
	}

	/** The reply object the request is built with (the screens' name for user). */
	public void setOrganization(ApiResult response) {
		// Selected over setOrganization(Converter2) by the argument's static type. A bare null
		// literal fits both overloads and is a compile error, so pass a typed variable.
		this.user = response;
	}

	/**
	 * Writes the reply holder too, replacing any value from setUser or setOrganization(ApiResult).
	 */
	public void setResponse(ApiResult response) {
		this.user = response;
	}

	/** The converter applied to the reply data (the screens' name for organization). */
	public void setMapper(Converter2 mapper) {
		// Same write as setOrganization(Converter2); whichever runs last is what getOrganization
		// returns.
		this.organization = mapper;
	}

	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}

	public void setAttachments(Map<String, MeetingAttachment> attachments) {
		this.attachments = attachments;
	}

	public void setAttendeeIds(String[] attendeeIds) {
		this.attendeeIds = attendeeIds;
	}

	public Converter2 getOrganization() {
		return organization;
	}

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}

	public String getMeetingId() {
		return meetingId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getMeetingName() {
		return meetingName;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getRoom() {
		return room;
	}

	public void setAttendeeNames(String attendeeNames) {
		this.attendeeNames = attendeeNames;
	}

	public String getHost() {
		return host;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAttendeeNames() {
		return attendeeNames;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String[] getAttendeeIds() {
		return attendeeIds;
	}

	public String getStatus() {
		return status;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getCreator() {
		return creator;
	}

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCreateTime() {
		return createTime;
	}

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

	public String getUpdateTime() {
		return updateTime;
	}

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public Map<String, MeetingAttachment> getAttachments() {
        return attachments;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    @SuppressWarnings("unchecked")
	@Override
	public Class<? extends IManager<? extends IEvent>> getManagerName() {
		// Returns MeetingManager's class as the manager type this event names.
		return MeetingManager.class;
	}
}
