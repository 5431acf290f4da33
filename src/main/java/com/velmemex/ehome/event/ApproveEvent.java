/*
 * Carries the inputs and outputs of one approval request to ApproveManager. Screens fill the
 * string fields and paging values through setters, hand over an ApiResult reply holder and a
 * Converter2, and the manager reads them back through getters. Several operations reuse fields
 * under other names, so one field can hold the task id, the org id, an attachment id or a file
 * path, depending on the request code. The reply holder and the converter each sit in a single
 * field that several setters write, so whichever setter runs last decides what getUser and
 * getOrganization return.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.ApproveManager;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.Map;

public class ApproveEvent extends BaseEvent {

    /**
     * Reply holder read by getUser. It is written by setUser and by the
     * setOrganization(ApiResult), setCallback, setResponseType and setResultEvent aliases, and the
     * last write is the one kept.
     */
    private ApiResult user;

    /**
     * Converter read by getOrganization; setOrganization(Converter2), setConverter and setParser
     * all write it.
     */
    private Converter2 organization;

    private String approveId;

    /**
     * Also returned by getOrgId, so setTitle is how the org id for the model lists is supplied.
     */
    private String title;

    private String type;

    private String status;

    private String startTime;

    private String endTime;

    /**
     * Shared by setContent and setTaskId, so a request that sets both keeps only the later value.
     */
    private String content;

    private String remark;

    private String applicantName;

    private String applyTime;

    private String deptName;

    /**
     * Paging values stay 0, the int default, until they are set.
     */
    private int pageIndex;

    private int pageSize;

    private String keyword;

    private String sortField;

    private String sortOrder;

    private String filterType;

    private String beginDate;

    private String finishDate;

    private String flowId;

    /**
     * Also what getAttachmentId returns, so setNodeId is how that id is supplied.
     */
    private String nodeId;

    private String nextNode;

    /**
     * Also returned by getFilePath, so setOwnerId supplies the upload path.
     */
    private String ownerId;

    /**
     * Also returned by getFileId, so setCreator is how that id is supplied.
     */
    private String creator;

    private String reason;

    /**
     * Stored as passed, with no copy, so later changes to the caller's map show through
     * getAttachments.
     */
    private Map<String, ApproveAttachment> attachments;

    public ApiResult getUser() {
        return user;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAttachments(Map<String, ApproveAttachment> attachments) {
        this.attachments = attachments;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatus() {
        return status;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContent() {
        return content;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getRemark() {
        return remark;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptName() {
        return deptName;
    }


    /**
     * Returns ApproveManager's class as the manager type this event names.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return ApproveManager.class;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getApproveId() {
        return approveId;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setNextNode(String nextNode) {
        this.nextNode = nextNode;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getNextNode() {
        return nextNode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCreator() {
        return creator;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getReason() {
        return reason;
    }

    public Map<String, ApproveAttachment> getAttachments() {
        return attachments;
    }

    /**
     * The callers' names for the reply object (getUser) and the converter (getOrganization).
     */
    public void setOrganization(ApiResult user) {
        // Java picks this overload over the Converter2 one by the argument's static type. A bare
        // null literal matches both and does not compile, so pass a typed variable or call
        // setUser.
        this.user = user;
    }

    /**
     * One of four aliases for setUser; the last call among them decides what getUser returns.
     */
    public void setCallback(ApiResult user) {
        this.user = user;
    }

    public void setResponseType(ApiResult user) {
        this.user = user;
    }

    public void setResultEvent(ApiResult user) {
        this.user = user;
    }

    /**
     * Same write as setOrganization(Converter2) and setParser.
     */
    public void setConverter(Converter2 organization) {
        this.organization = organization;
    }

    public void setParser(Converter2 organization) {
        this.organization = organization;
    }

    /**
     * The task id to agree or disagree (codes 6, 7) travels in content.
     */
    public void setTaskId(String taskId) {
        // Overwrites whatever setContent stored, so getContent then returns the task id.
        this.content = taskId;
    }

    /**
     * The org id of the model lists (codes 9, 10) travels in title.
     */
    public String getOrgId() {
        return title;
    }

    /**
     * The attachment id of the download URL request (code 16) travels in nodeId.
     */
    public String getAttachmentId() {
        return nodeId;
    }

    /**
     * The local id (code 18) or file id (code 19) of an attachment travels in creator.
     */
    public String getFileId() {
        return creator;
    }

    /**
     * The local path of the file to upload (code 18) travels in ownerId.
     */
    public String getFilePath() {
        return ownerId;
    }

    /**
     * The approval comment (codes 6, 7) travels in reason.
     */
    public String getApplicantName() {
        return reason;
    }
}
