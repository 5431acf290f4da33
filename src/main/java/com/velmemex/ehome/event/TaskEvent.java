/*
 * Holds every value a task request can need, from ids, times and people to operator, member and
 * attachment lists, plus an ApiResult reply slot and a Converter2 slot. It names TaskManager
 * through getManagerName. Screens fill it through setters named for what a value means, and many
 * of those are aliases that store into a slot named for something else, such as setUserId into
 * taskName or setFileId into projectName. The value then comes back through the getter of that
 * slot. Since aliases and plain setters share slots, the last write wins, so two values that share
 * a slot cannot travel on one event.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.TaskManager;
import com.velmemex.ehome.model.CheckStateModel;
import com.velmemex.ehome.model.OperatorType;
import com.velmemex.ehome.model.db.TaskAttachment;
import com.velmemex.ehome.request.workflow.job.NewTaskRequest;
import com.velmemex.ehome.request.workflow.job.operator.TaskMemberChangeRequest;
import com.velmemex.ehome.request.workflow.job.operator.TaskPersonDeleteRequest;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.List;
import java.util.Map;

public class TaskEvent extends BaseEvent {
    private String taskId;
    private String taskName;
    private String taskCode;
    private String taskContent;
    private String startTime;
    private List<NewTaskRequest.NewTaskOperator> newOperators;
    private String remark;
    private String priority;
    private String status;
    private List<TaskMemberChangeRequest.Users> members;
    /**
     * Int slot shared by setLevel and setProgress; getLevel and getProgress return the same
     * number, so setProgress(40) makes getLevel() return 40.
     */
    private int level;
    /**
     * Primitive int, so it reads 0 until setCount runs; read by getCount.
     */
    private int count;
    private String createUser;
    private String updateUser;
    private String createTime;
    private String updateTime;
    private String finishTime;
    private String reason;
    private String tag;
    private String flag;
    private String extra;
    private List<TaskPersonDeleteRequest.Operators> operators;

    private String parentId;
    private String subject;
    private String category;
    private String typeCode;
    private String ownerId;
    private String ownerName;
    /**
     * Attachment map keyed by string, filled by setAttachments or setSavedAttachments;
     * getAttachments and getAttachmentListTag return the same map.
     */
    private Map<String, TaskAttachment> attachments;
    private TaskAttachmentViewModel attachmentView;
    private String startDate;
    private String endDate;
    private String repeatRule;
    private String location;
    private String projectName;
    private String projectCode;
    private String title;
    /**
     * List set by setOperatorTypes and returned as is by getOperatorTypes.
     */
    private List<OperatorType> operatorTypes;
    private List<String> memberIds;
    private List<CheckStateModel> checkStates;
    /**
     * Reply slot written by setDetail and by seven aliases from setResp to setListEvent; getDetail
     * returns the last one stored.
     */
    private ApiResult detail;
    /**
     * Converter slot written by setLeader or setConverter and read by getLeader.
     */
    private Converter2 leader;
    private String sourceId;
    private String sourceType;
    private String unit;
    /**
     * Primitive int, so it reads 0 until setVersion runs.
     */
    private int version;
    private String group;
    private String groupName;
    private String serial;
    private String scope;
    private String kind;
    private String note;
    private String reference;
    private String sequence;
    private String source;
    private String urgency;
    private String deadlineText;
    private String alias;
    private String label;
    private String memo;
    private String path;

    /**
     * Returns a check type when setCheckType ran after setTaskCode.
     */
    public String getTaskCode() {
        return taskCode;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<NewTaskRequest.NewTaskOperator> getNewOperators() {
        return newOperators;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getPriority() {
        return priority;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Returns the list reference stored by setMembers; it is not copied.
     */
    public List<TaskMemberChangeRequest.Users> getMembers() {
        return members;
    }

    /**
     * Also written by setAttachmentType, so a later attachment type replaces the reason.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns a delay reason when setDelayReason ran after setCreateUser.
     */
    public String getCreateUser() {
        return createUser;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getLevel() {
        return level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getCount() {
        return count;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * May hold a target id from setTargetId instead of a finish time.
     */
    public String getFinishTime() {
        return finishTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getReason() {
        return reason;
    }

    public void setRepeatRule(String repeatRule) {
        this.repeatRule = repeatRule;
    }

    public String getTag() {
        return tag;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFlag() {
        return flag;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<TaskPersonDeleteRequest.Operators> getOperators() {
        return operators;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public Map<String, TaskAttachment> getAttachments() {
        return attachments;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public TaskAttachmentViewModel getAttachmentView() {
        return attachmentView;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getSubject() {
        return subject;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the token set by setToken unless setTitle ran after it.
     */
    public String getTitle() {
        return title;
    }

    /**
     * May hold an attachment local id from setLocalId or setAttachmentLocalId rather than a date.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * May hold a file path from setFilePath or setAttachmentPath.
     */
    public String getEndDate() {
        return endDate;
    }

    public String getRepeatRule() {
        return repeatRule;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns either the project name or a file id set through setFileId.
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * Returns the project code or a file size from setFileSize or setSize.
     */
    public String getProjectCode() {
        return projectCode;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOperatorTypes(List<OperatorType> operatorTypes) {
        this.operatorTypes = operatorTypes;
    }

    public void setAttachments(Map<String, TaskAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAttachmentView(TaskAttachmentViewModel attachmentView) {
        this.attachmentView = attachmentView;
    }

    public void setDetail(ApiResult detail) {
        this.detail = detail;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public void setDeadlineText(String deadlineText) {
        this.deadlineText = deadlineText;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getCheckStates.
     */
    public void setCheckStates(List<CheckStateModel> checkStates) {
        this.checkStates = checkStates;
    }

    public void setLeader(Converter2 leader) {
        this.leader = leader;
    }

    public void setNewOperators(List<NewTaskRequest.NewTaskOperator> newOperators) {
        this.newOperators = newOperators;
    }

    public void setMembers(List<TaskMemberChangeRequest.Users> members) {
        this.members = members;
    }

    public void setOperators(List<TaskPersonDeleteRequest.Operators> operators) {
        this.operators = operators;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns an end time from setJobEndTime or setEndTime when one of those ran last.
     */
    public String getLabel() {
        return label;
    }

    public String getMemo() {
        return memo;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns a user name when setUserName ran after setTaskId.
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * Returns a user id when setUserId ran after setTaskName.
     */
    public String getTaskName() {
        return taskName;
    }

    public ApiResult getDetail() {
        return detail;
    }

    public Converter2 getLeader() {
        return leader;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUnit() {
        return unit;
    }

    public int getVersion() {
        return version;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getSerial() {
        return serial;
    }

    public String getScope() {
        return scope;
    }

    public String getKind() {
        return kind;
    }

    public String getNote() {
        return note;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSource() {
        return source;
    }

    public String getUrgency() {
        return urgency;
    }

    public String getDeadlineText() {
        return deadlineText;
    }

    public String getReference() {
        return reference;
    }

    public List<OperatorType> getOperatorTypes() {
        return operatorTypes;
    }

    public List<CheckStateModel> getCheckStates() {
        return checkStates;
    }

    /*
     * The screens name the values by what they are; the processes of TaskManager read the slots
     * above. Each setter below stores into the slot its process reads.
     */
    private String jobType;
    /**
     * Own int field, not shared with count; it stays 0 unless setCount2 runs.
     */
    private int count2;
    /**
     * Own field with its own setter and getter; no alias writes it.
     */
    private String progressId;
    /**
     * Written by setFileUrl and setUrl, and read by getFileUrl.
     */
    private String fileUrl;
    /**
     * Written by setFileName and setAttachmentName, and read by getFileName.
     */
    private String fileName;

    /**
     * The job id goes to sourceType and is read through getSourceType.
     */
    public void setJobId(String jobId) {
        this.sourceType = jobId;
    }

    /**
     * The org id goes to serial and is read through getSerial.
     */
    public void setOrgId(String orgId) {
        this.serial = orgId;
    }

    /**
     * The token goes to title, so getTitle returns the token unless setTitle runs later.
     */
    public void setToken(String token) {
        this.title = token;
    }

    public void setConverter(Converter2 converter) {
        this.leader = converter;
    }

    public void setResp(ApiResult resp) {
        this.detail = resp;
    }

    public void setRespEvent(ApiResult resp) {
        this.detail = resp;
    }

    public void setResult(ApiResult resp) {
        this.detail = resp;
    }

    public void setResultEvent(ApiResult resp) {
        this.detail = resp;
    }

    public void setResponse(ApiResult resp) {
        this.detail = resp;
    }

    public void setListener(ApiResult resp) {
        this.detail = resp;
    }

    public void setListEvent(ApiResult resp) {
        this.detail = resp;
    }

    /**
     * The responsible type has its own slot jobType, read back by getJobType.
     */
    public void setResponsibleType(String responsibleType) {
        this.jobType = responsibleType;
    }

    public String getJobType() {
        return jobType;
    }

    /** Page size of a list request; setCount gives the page. */
    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount2() {
        return count2;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return extra;
    }

    public void setProgress(int progress) {
        this.level = progress;
    }

    public int getProgress() {
        return level;
    }

    /**
     * The progress description goes to group and the work hours to groupName, read by getGroup and
     * getGroupName.
     */
    public void setProgressDescription(String progressDescription) {
        this.group = progressDescription;
    }

    public void setWorkHours(String workHours) {
        this.groupName = workHours;
    }

    private String projectId;

    public void setProgressId(String progressId) {
        this.progressId = progressId;
    }

    public String getProgressId() {
        return progressId;
    }

    /**
     * The principal goes to kind and is read by getKind; setKind writes the same slot.
     */
    public void setPrincipal(String principal) {
        this.kind = principal;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Delay values spread over three slots: the reason goes to createUser, the time to scope and
     * the check state to sequence. They are read by getCreateUser, getScope and getSequence.
     */
    public void setDelayReason(String delayReason) {
        this.createUser = delayReason;
    }

    public void setDelayTime(String delayTime) {
        this.scope = delayTime;
    }

    public void setDelayCheckState(String state) {
        this.sequence = state;
    }

    /**
     * The check type goes to taskCode and is read by getTaskCode.
     */
    public void setCheckType(String checkType) {
        this.taskCode = checkType;
    }

    /**
     * The comment text goes to path and is read by getPath.
     */
    public void setComment(String comment) {
        this.path = comment;
    }

    /**
     * The user id lands in taskName and the user name in taskId, so getTaskName returns the id and
     * getTaskId the name; a setTaskId call on the same event replaces the user name.
     */
    public void setUserId(String userId) {
        this.taskName = userId;
    }

    public void setUserName(String userName) {
        this.taskId = userName;
    }

    /**
     * The job title, remark and project go to source, memo and deadlineText; the project id goes
     * to urgency.
     */
    public void setJobTitle(String title) {
        this.source = title;
    }

    public void setJobRemark(String remark) {
        this.memo = remark;
    }

    /**
     * setJobStartTime and setBeginTime both write alias, and setJobEndTime and setEndTime both
     * write label, so getAlias and getLabel return the start and end times.
     */
    public void setJobStartTime(String startTime) {
        this.alias = startTime;
    }

    public void setJobEndTime(String endTime) {
        this.label = endTime;
    }

    public void setJobProject(String project) {
        this.deadlineText = project;
    }

    public void setJobProjectId(String projectId) {
        this.urgency = projectId;
    }

    /**
     * Same slot as setJobStartTime; the later call wins.
     */
    public void setBeginTime(String beginTime) {
        this.alias = beginTime;
    }

    public void setEndTime(String endTime) {
        this.label = endTime;
    }

    /**
     * The charge user id and name go to subject and category; the transfer user id and name go to
     * typeCode and ownerName.
     */
    public void setChargeUserId(String userId) {
        this.subject = userId;
    }

    public void setChargeUserName(String userName) {
        this.category = userName;
    }

    public void setTransferUserId(String userId) {
        this.typeCode = userId;
    }

    public void setTransferUserName(String userName) {
        this.ownerName = userName;
    }

    /**
     * The target id goes to finishTime and is read by getFinishTime; setFinishTime writes the same
     * slot.
     */
    public void setTargetId(String targetId) {
        this.finishTime = targetId;
    }

    /**
     * The attachment type goes to reason and the attachment id to flag, read by getReason and
     * getFlag.
     */
    public void setAttachmentType(String attachmentType) {
        this.reason = attachmentType;
    }

    public void setAttachmentId(String attachmentId) {
        this.flag = attachmentId;
    }

    /**
     * Same slot as setAttachmentView.
     */
    public void setAttachmentViewModel(TaskAttachmentViewModel attachmentViewModel) {
        this.attachmentView = attachmentViewModel;
    }

    public void setSavedAttachments(Map<String, TaskAttachment> savedAttachments) {
        this.attachments = savedAttachments;
    }

    /**
     * Returns the attachments map typed as Object; it is the same reference that getAttachments
     * returns.
     */
    public Object getAttachmentListTag() {
        return attachments;
    }

    /**
     * The file id goes to projectName; the file size, through setFileSize or setSize, goes to
     * projectCode.
     */
    public void setFileId(String fileId) {
        this.projectName = fileId;
    }

    public void setFileSize(String fileSize) {
        this.projectCode = fileSize;
    }

    public void setSize(String size) {
        this.projectCode = size;
    }

    /**
     * The local id, through setLocalId or setAttachmentLocalId, goes to startDate; the file path,
     * through setFilePath or setAttachmentPath, goes to endDate.
     */
    public void setLocalId(String localId) {
        this.startDate = localId;
    }

    public void setAttachmentLocalId(String localId) {
        this.startDate = localId;
    }

    public void setFilePath(String filePath) {
        this.endDate = filePath;
    }

    public void setAttachmentPath(String filePath) {
        this.endDate = filePath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setUrl(String url) {
        this.fileUrl = url;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setAttachmentName(String attachmentName) {
        this.fileName = attachmentName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the manager class itself; no instance is made here.
     */
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return TaskManager.class;
    }
}
