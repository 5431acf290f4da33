/*
 * Describes one file to attach: its fileId, name and size, the targetId and targetModel it points
 * at, and orgId and sysId. All seven fields carry @Expose, so Gson that only handles exposed
 * fields sends every one. Setters store values as given, and unset ones stay null.
 */
package com.velmemex.ehome.request.workflow.job.attachment;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class AddJobAttachmentRequest extends BaseRequest {
    @Expose
    private String fileId;
    @Expose
    private String name;
    @Expose
    private String orgId;
    /**
     * A String rather than a number, so the caller chooses units and formatting; there is no
     * parsing, no overflow concern and no negative-value check.
     */
    @Expose
    private String size;
    @Expose
    private String sysId;
    @Expose
    private String targetId;
    @Expose
    private String targetModel;

    /**
     * Only forwards the ApiResult to BaseRequest; no field is filled here.
     */
    public AddJobAttachmentRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getFileId() {
        return this.fileId;
    }

    public String getName() {
        return this.name;
    }

    public String getOrgId() {
        return this.orgId;
    }

    public String getSize() {
        return this.size;
    }

    public String getSysId() {
        return this.sysId;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public String getTargetModel() {
        return this.targetModel;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetModel(String targetModel) {
        this.targetModel = targetModel;
    }
}
