/*
 * Records one progress update for a job: its own id, the jobId, a title, the new progress and
 * workHour beside lastProgress and lastWorkHour, a description, creator fields, a creation time
 * and lastProgressId. All values are strings stored unchanged. The class neither computes a change
 * between current and last values nor checks that lastProgressId names another record. Callers
 * fill both halves of each pair themselves.
 */
package com.velmemex.ehome.model;

public class WorkProgressUpdateRecord {

    public WorkProgressUpdateRecord() {
    }

    private String id;
    private String jobId;
    private String title;
    /**
     * progress and lastProgress are independent fields; for example setting progress to "60"
     * leaves lastProgress at "40", and any difference such as 60 - 40 = 20 must be parsed and
     * computed by callers.
     */
    private String progress;
    private String lastProgress;
    private String progressDes;
    /**
     * Hours are text too, so "1.5" and "1,5" are both stored without complaint.
     */
    private String workHour;
    private String lastWorkHour;
    private String creatorId;
    private String creator;
    private String createTime;
    /**
     * Set on its own; nothing links it to lastProgress or lastWorkHour.
     */
    private String lastProgressId;

    public String getId() {
        return id;
    }
    public String getJobId() {
        return jobId;
    }
    public String getTitle() {
        return title;
    }
    public String getProgress() {
        return progress;
    }
    public String getLastProgress() {
        return lastProgress;
    }
    public String getProgressDes() {
        return progressDes;
    }
    public String getWorkHour() {
        return workHour;
    }
    public String getLastWorkHour() {
        return lastWorkHour;
    }
    public String getCreatorId() {
        return creatorId;
    }
    public String getCreator() {
        return creator;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getLastProgressId() {
        return lastProgressId;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setProgress(String progress) {
        this.progress = progress;
    }
    public void setLastProgress(String lastProgress) {
        this.lastProgress = lastProgress;
    }
    public void setProgressDes(String progressDes) {
        this.progressDes = progressDes;
    }
    public void setWorkHour(String workHour) {
        this.workHour = workHour;
    }
    public void setLastWorkHour(String lastWorkHour) {
        this.lastWorkHour = lastWorkHour;
    }
    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }
    public void setCreator(String creator) {
        this.creator = creator;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setLastProgressId(String lastProgressId) {
        this.lastProgressId = lastProgressId;
    }
}
