/*
 * Keeps a popupSoftKeyboard flag, a reason and a task id for one dialog. The flag and reason
 * setters assign the field and then notify through the BR id of the matching name, so a read
 * during the callback sees the new value.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ApprovalProcessTaskDisagreeBottomDialogViewModel extends ModelAdapter {
    private boolean popupSoftKeyboard;
    private String reason;
    private String taskId;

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
     * The task id is assigned silently, with no change notification.
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
