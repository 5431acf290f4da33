/*
 * Backs a bottom dialog for handling an attendance complaint. The keyboard flag, the result text
 * and showStatus have @Bindable getters, and their setters signal BR ids. The status and explain
 * id are stored silently. showStatus is not derived from status; each one is set on its own.
 */
package com.velmemex.ehome.viewmodel.schedule;

import android.databinding.Bindable;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 处理打卡申诉分析模型
 */
public class DealWithAttendanceComplaintBottomDialogViewModel extends ModelAdapter {
    /**
     * 是否弹出软件盘
     */
    private boolean popupSoftKeyboard;

    /**
     * 处理结果
     */
    private String resoult;

    /**
     * 如果同意显示编辑框
     * 不同意隐藏编辑框
     */
    private String showStatus;

    /**
     * 申述状态 同意1
     * 不同意2
     */
    private String status;

    /**
     * 申述id
     */
    private String explainId;

    @Bindable
    public boolean isPopupSoftKeyboard() {
        return popupSoftKeyboard;
    }

    @Bindable
    public String getResoult() {
        return resoult;
    }

    @Bindable
    public String getShowStatus() {
        return showStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getExplainId() {
        return explainId;
    }

    public void setExplainId(String explainId) {
        this.explainId = explainId;
    }

    public void setPopupSoftKeyboard(boolean popupSoftKeyboard) {
        this.popupSoftKeyboard = popupSoftKeyboard;
        notifyPropertyChanged(BR.popupSoftKeyboard);
    }


    public void setResoult(String resoult) {
        this.resoult = resoult;
        notifyPropertyChanged(BR.resoult);
    }

    /**
     * showStatus is a String, not a boolean, and reaches the binding unchanged; it is notified on
     * every call.
     */
    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
        notifyPropertyChanged(BR.showStatus);
    }

    /**
     * Accepts any string with no check against the values named in the field comment, and signals
     * no change.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
