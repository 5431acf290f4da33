/*
 * Holds the values of a schedule request as one mutable bean whose slots are shared by many setter
 * names. Besides the plain setters, alias setters such as setYear, setStatus or setFileId write
 * into slots like priority, owner or createTime. Each value comes back out through the plain
 * getter of its slot, and getManagerName names ScheduleManager. Because several setters write the
 * same slot, the last call wins and the earlier value is lost, so two meanings that share a slot
 * cannot travel on one event. Reply data travels in the ApiResult slot detail and the Converter2
 * slot organizer, each reachable through several setter names.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.ScheduleManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.List;

public class ScheduleEvent extends BaseEvent {
    /**
     * Int slot behind setRepeatCount, setPageSize and getRepeatCount; after setPageSize(20),
     * getRepeatCount() returns 20.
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
    private String startDate;
    private String endDate;
    /**
     * Reply slot written by setDetail(ApiResult) and by seven alias setters from setResult to
     * setCallback; getDetail returns the one stored last.
     */
    private ApiResult detail;
    /**
     * Converter slot written by setOrganizer, setConverter and setDetail(Converter2), and read
     * only by getOrganizer.
     */
    private Converter2 organizer;
    /**
     * Holds the schedule id; only setScheduleId and getScheduleId touch it.
     */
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
    /**
     * List slot filled by setMembers, setFields or setColumns and returned by getMembers, so a
     * fields list set last comes back as the members.
     */
    private List<String> kind;
    private String description;
    private String reminderType;
    private String owner;
    private String memo;
    private String serial;
    private List<ScheduleItem> items;
    /**
     * Boxed Integer, so it is null until setSequence or setOffset stores a value; setOffset(5)
     * autoboxes, and getSequence then returns 5.
     */
    private Integer sequence;
    private String[] tags;
    /**
     * Backs getName; setName, setOrgId and setOrg all write it, so getName returns an org id when
     * one of the latter two ran last.
     */
    private String name2;
    /**
     * Written by setLevel and by setPage, so getLevel returns 3 after setPage(3).
     */
    private int level;
    /**
     * Separate field with its own setter and getter, not shared with any alias.
     */
    private String targetId;

    /**
     * Reads name2, not the int field Name; the two are unrelated.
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
     * Overloaded with setDetail(Converter2): an ApiResult argument lands in detail and a
     * Converter2 argument in organizer. A bare null argument needs a cast to choose one of them.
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

    public void setMembers(List<String> members) {
        kind = members;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through getTags.
     */
    public void setTags(String[] tags) {
        this.tags = tags;
    }

    /**
     * The parameter named Name shadows the int field, hence the explicit this.Name.
     */
    public void setRepeatCount(int Name) {
        this.Name = Name;
    }

    /**
     * Also returns a page size passed to setPageSize, since both use the field Name.
     */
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

    public String getScheduleId() {
        return code;
    }

    public String getPriority() {
        return priority;
    }

    public String getCategory() {
        return category;
    }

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

    public void setScheduleId(String scheduleId) {
        this.code = scheduleId;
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


    public void setName(String name) {
        this.name2 = name;
    }

    /*
     * The callers below name a value by its meaning; each writes the field that ScheduleManager
     * reads for that meaning (see its class comment).
     */
    public void setToken(String sysId) {
        // getLabel returns this token; a later setLabel call replaces it.
        this.label = sysId;
    }

    /**
     * Stored in scope and read back through getScope.
     */
    public void setDate(String date) {
        this.scope = date;
    }

    /**
     * Stored in typeName and read back through getTypeName.
     */
    public void setUserId(String userId) {
        this.typeName = userId;
    }

    /**
     * setOrgId and setOrg are interchangeable; both write name2, which getName returns.
     */
    public void setOrgId(String orgId) {
        this.name2 = orgId;
    }

    public void setOrg(String orgId) {
        this.name2 = orgId;
    }

    /**
     * Year, week and yearMonth land in priority, category and description, read through
     * getPriority, getCategory and getDescription.
     */
    public void setYear(String year) {
        this.priority = year;
    }

    public void setWeek(String week) {
        this.category = week;
    }

    public void setYearMonth(String yearMonth) {
        this.description = yearMonth;
    }

    /**
     * setType and setLogType both write title, so getTitle returns the work type.
     */
    public void setType(String workType) {
        this.title = workType;
    }

    public void setLogType(String workType) {
        this.title = workType;
    }

    /**
     * Stored in endTime and read by getEndTime; a later setEndTime replaces it.
     */
    public void setAttndTime(String attndTime) {
        this.endTime = attndTime;
    }

    /**
     * The reason text is kept in location and read by getLocation.
     */
    public void setReason(String reason) {
        this.location = reason;
    }

    /**
     * setStatus, setDealStatus and setOwner share owner, so getStatus and getOwner return the same
     * value; after setDealStatus("x"), both return "x".
     */
    public void setStatus(String status) {
        this.owner = status;
    }

    public void setDealStatus(String status) {
        this.owner = status;
    }

    public String getStatus() {
        return owner;
    }

    /**
     * The deal result shares remark with setRemark.
     */
    public void setDealResult(String result) {
        this.remark = result;
    }

    /**
     * The month item id is kept in reminderType and read by getReminderType.
     */
    public void setMonthItemId(String monthItemId) {
        this.reminderType = monthItemId;
    }

    /**
     * The report remark shares memo with setMemo.
     */
    public void setReportRemark(String remark) {
        this.memo = remark;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * User ids share attendees with setAttendees and are read back by getAttendees.
     */
    public void setUserIds(List<String> userIds) {
        this.attendees = userIds;
    }

    public void setFields(List<String> fields) {
        this.kind = fields;
    }

    public void setColumns(List<String> columns) {
        this.kind = columns;
    }

    /**
     * Autoboxed into the Integer sequence, a slot shared with setSequence.
     */
    public void setOffset(int offset) {
        this.sequence = offset;
    }

    public void setPage(int page) {
        this.level = page;
    }

    /**
     * The page size shares the int field Name with setRepeatCount.
     */
    public void setPageSize(int pageSize) {
        this.Name = pageSize;
    }

    /**
     * File values reuse reminder and timing slots: fileId goes to createTime, fileName to
     * remindContent, fileSize to content, filePath to pubTime, url to creator, fileLocalId to
     * remindTime and fileType to endDate. Each is read by the plain getter of that slot.
     */
    public void setFileId(String fileId) {
        this.createTime = fileId;
    }

    public void setFileName(String fileName) {
        this.remindContent = fileName;
    }

    public void setFileSize(String fileSize) {
        this.content = fileSize;
    }

    public void setFilePath(String filePath) {
        this.pubTime = filePath;
    }

    public void setUrl(String url) {
        this.creator = url;
    }

    public void setFileLocalId(String fileLocalId) {
        this.remindTime = fileLocalId;
    }

    public void setFileType(String type) {
        this.endDate = type;
    }

    /**
     * The begin time shares roomName with setRoomName; getStartDate2 and getRoomName both return
     * it.
     */
    public void setBeginTime(String beginTime) {
        this.roomName = beginTime;
    }

    /** Voice length of a voice note, set through setStartDate. */
    public String getTimeLength() {
        return startDate;
    }

    /** Begin time of an agenda note or of the task progress records, set through setRoomName. */
    public String getStartDate2() {
        return roomName;
    }

    /** End time of an agenda note or of the task progress records, set through setBatchNo. */
    public String getEndDate2() {
        return batchNo;
    }

    /** The converter that turns the reply data, read back by getOrganizer. */
    public void setConverter(Converter2 converter) {
        this.organizer = converter;
    }

    /**
     * Converter2 overload of setDetail; it writes organizer, like setConverter, and leaves the
     * ApiResult in detail untouched.
     */
    public void setDetail(Converter2 converter) {
        this.organizer = converter;
    }

    /* The reply object that the request fills and posts, read back by getDetail. */
    public void setResult(ApiResult result) {
        this.detail = result;
    }

    public void setResponse(ApiResult result) {
        this.detail = result;
    }

    public void setResponseType(ApiResult result) {
        this.detail = result;
    }

    public void setRespEvent(ApiResult result) {
        this.detail = result;
    }

    public void setResultEvent(ApiResult result) {
        this.detail = result;
    }

    public void setListener(ApiResult result) {
        this.detail = result;
    }

    public void setCallback(ApiResult result) {
        this.detail = result;
    }

    /**
     * Key, name and value triple used as the element type of items; each setter and getter maps to
     * its own field, with no aliasing.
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
