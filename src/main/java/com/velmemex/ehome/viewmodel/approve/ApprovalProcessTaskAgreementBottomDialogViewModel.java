/*
 * Keeps a reason string, a task id and a popupSoftKeyboard flag for one dialog. setReason and
 * setPopupSoftKeyboard assign the field first and then notify with the BR id of the same name.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ApprovalProcessTaskAgreementBottomDialogViewModel extends ModelAdapter {
    private String reason;
    private String taskId;
    private boolean popupSoftKeyboard;

    public String getReason() {
        return reason;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isPopupSoftKeyboard() {
        return popupSoftKeyboard;
    }

    public void setPopupSoftKeyboard(boolean popupSoftKeyboard) {
        this.popupSoftKeyboard = popupSoftKeyboard;
        notifyPropertyChanged(BR.popupSoftKeyboard);
    }

    public void setReason(String reason) {
        this.reason = reason;
        notifyPropertyChanged(BR.reason);
    }

    /**
     * Only stores the id and sends no notification, so nothing observing this object is told when
     * the task id changes.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
