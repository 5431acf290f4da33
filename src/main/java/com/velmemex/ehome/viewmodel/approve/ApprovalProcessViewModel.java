/*
 * Carries one operation entry for display: action text, time, operator name and id, an action
 * colour, two resource-id ints and a last-item flag. Each setter except setOperatorId assigns its
 * field and then notifies its own fixed numeric property id. The getters return the fields as
 * stored, with no conversion.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ApprovalProcessViewModel extends ModelAdapter {
    private String operatingActions;
    private String operatingTime;
    /**
     * Plain int colour value, stored and returned unchanged; nothing here checks or converts it.
     */
    private int operationActionsColor;
    private int operationContentResId;
    /**
     * The class does not work this flag out itself from any position or list; the caller sets it.
     */
    private boolean operationLastItem;
    private int operationResId;
    private String operator;
    private String operatorId;

    public String getOperatingActions() {
        return operatingActions;
    }

    public String getOperatingTime() {
        return operatingTime;
    }

    public int getOperationActionsColor() {
        return operationActionsColor;
    }

    public int getOperationContentResId() {
        return operationContentResId;
    }

    public int getOperationResId() {
        return operationResId;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public boolean isOperationLastItem() {
        return operationLastItem;
    }

    public void setOperatingActions(String operatingActions) {
        this.operatingActions = operatingActions;
        notifyPropertyChanged(220);
    }

    public void setOperatingTime(String operatingTime) {
        this.operatingTime = operatingTime;
        notifyPropertyChanged(221);
    }

    public void setOperationActionsColor(int operationActionsColor) {
        this.operationActionsColor = operationActionsColor;
        notifyPropertyChanged(223);
    }

    public void setOperationContentResId(int operationContentResId) {
        this.operationContentResId = operationContentResId;
        notifyPropertyChanged(224);
    }

    public void setOperationLastItem(boolean operationLastItem) {
        this.operationLastItem = operationLastItem;
        notifyPropertyChanged(225);
    }

    public void setOperationResId(int operationResId) {
        this.operationResId = operationResId;
        notifyPropertyChanged(226);
    }

    public void setOperator(String operator) {
        this.operator = operator;
        notifyPropertyChanged(227);
    }

    /**
     * Stored without any notification, unlike every other setter in this class, so observers are
     * not told of a new operator id.
     */
    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }
}
