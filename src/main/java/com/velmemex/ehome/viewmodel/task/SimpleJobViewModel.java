/*
 * Holds a lighter job record than JobViewModel: ids, title, responsible name, state, check fields,
 * child count, work type and the attentioned flag. Only setChildWorkCount and setTitle call
 * notifyPropertyChanged; the other setters just store. The class is not Parcelable.
 */
package com.velmemex.ehome.viewmodel.task;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class SimpleJobViewModel extends ModelAdapter {
    private String id;
    private String userId;
    private String title;
    private String responsibleName;
    private String jobState;
    private String childWorkCount;
    private String workType;
    private String checkState;
    private String checkerId;
    private boolean attentioned;

    public String getCheckState() {
        return checkState;
    }

    public String getCheckerId() {
        return checkerId;
    }

    public String getChildWorkCount() {
        return childWorkCount;
    }

    public String getId() {
        return id;
    }

    public String getJobState() {
        return jobState;
    }

    public String getResponsibleName() {
        return responsibleName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkType() {
        return workType;
    }

    public boolean isAttentioned() {
        return attentioned;
    }

    /**
     * The attentioned flag, like the ids, state and names, changes without any
     * notifyPropertyChanged call.
     */
    public void setAttentioned(boolean attentioned) {
        this.attentioned = attentioned;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCheckerId(String checkerId) {
        this.checkerId = checkerId;
    }

    /**
     * Reports with the same integer id, 43, that JobViewModel.setChildWorkCount uses.
     */
    public void setChildWorkCount(String childWorkCount) {
        this.childWorkCount = childWorkCount;
        notifyPropertyChanged(43);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJobState(String jobState) {
        this.jobState = jobState;
    }

    public void setResponsibleName(String responsibleName) {
        this.responsibleName = responsibleName;
    }

    /**
     * Uses the generated BR.title constant, the same id the other title setters in these files
     * pass.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}
