package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.ScheduleManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.List;

/**
 * Schedule data bound to ScheduleManager. Reference fields default to null and the int fields to 0
 * until set. Setters store what they are given, with no checks and no copies.
 */
public class ScheduleEvent extends BaseEvent {
    /**
     * This int field backs getRepeatCount and setRepeatCount. It is not the name returned by
     * getName.
     */
    private int Name;
    private String title;
    private List<String> attendees;
    private String startTime;
    private String endTime;
    private String location;
    private String remark;
    private String creator;
    private String createTime;
    private String remindTime;
    private String remindContent;
    private String content;
    private String pubTime;
    /**
     * Dates and times are separate string fields. None are parsed or compared here, so a start
     * after its end is not rejected.
     */
    private String startDate;
    private String endDate;
    private ApiResult detail;
    private Converter2 organizer;
    private String code;
    private String label;
    private String typeName;
    private String version;
    private String flag;
    private String scope;
    private String sourceId;
    private String parentId;
    private String groupId;
    private String roomName;
    private String batchNo;
    private String priority;
    private String category;
    private List<String> kind;
    private String description;
    private String reminderType;
    private String owner;
    private String memo;
    private String serial;
    /**
     * items, attendees, tags and the list behind getMembers are stored by reference. Later changes
     * to the caller's list or array show through this event.
     */
    private List<ScheduleItem> items;
    /**
     * Boxed, so it stays null until setSequence is called. Unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer sequence;
    private String[] tags;
    private String name2;
    private int level;

    /**
     * Returns name2, which only setName writes. The int field Name is not involved.
     */
    public String getName() {
        return name2;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getAttendees() {
        return attendees;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public void setOrganizer(Converter2 organizer) {
        this.organizer = organizer;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * The parameter mDetail is stored in detail, which getDetail returns.
     */
    public void setDetail(ApiResult mDetail) {
        this.detail = mDetail;
    }

    public String getStartDate() {
        return startDate;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Stores into the field kind, which getMembers returns. This list is separate from attendees.
     */
    public void setMembers(List<String> members) {
        kind = members;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    /**
     * Writes the int field Name, which reads as 0 when never set.
     */
    public void setRepeatCount(int Name) {
        this.Name = Name;
    }

    public int getRepeatCount() {
        return this.Name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setItems(List<ScheduleItem> items) {
        this.items = items;
    }

    public ApiResult getDetail() {
        return detail;
    }

    public void setAttendees(List<String> attendees) {
        this.attendees = attendees;
    }

    public String getLabel() {
        return label;
    }

    public String getVersion() {
        return version;
    }

    public String getFlag() {
        return flag;
    }

    public Converter2 getOrganizer() {
        return organizer;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Binds this event to ScheduleManager.
     */
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return ScheduleManager.class;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String[] getTags() {
        return tags;
    }

    public String getScope() {
        return scope;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCode() {
        return code;
    }

    public String getPriority() {
        return priority;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the list given to setMembers, not attendees. It is null if setMembers was never
     * called.
     */
    public List<String> getMembers() {
        return kind;
    }

    public String getDescription() {
        return description;
    }

    public String getReminderType() {
        return reminderType;
    }

    public String getOwner() {
        return owner;
    }

    public String getSerial() {
        return serial;
    }

    public String getMemo() {
        return memo;
    }

    public List<ScheduleItem> getItems() {
        return items;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }


    /**
     * Writes name2, the field read back by getName.
     */
    public void setName(String name) {
        this.name2 = name;
    }

    /**
     * Plain key, name and value holder used as the element type of items. All three fields start
     * null.
     */
    public static class ScheduleItem {
        private String name;
        private String value;
        private String key;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }


}
