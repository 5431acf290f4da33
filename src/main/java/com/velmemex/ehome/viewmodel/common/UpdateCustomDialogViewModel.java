/*
 * Tracks the edit dialog's fields: onFocusChange records which view gained focus, and
 * afterTextChanged then copies the edited text into the matching field, so focus must arrive
 * before typing for input to be captured. Only the group-name view is handled in both switches.
 */
package com.velmemex.ehome.viewmodel.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.BR;
import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * 修改用户基础信息-编辑基础信息弹出框
 */

public class UpdateCustomDialogViewModel extends ModelAdapter implements View.OnFocusChangeListener, TextWatcher {
    private String groupName;
    private String remark;
    /**
     * Id of the view that last gained focus; it is 0 until onFocusChange runs, which matches no
     * case, so text changes before any focus are ignored.
     */
    private int foucId;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (foucId) {
            case R.id.dialog_update_constom_group_info_group_name:
                // Written directly rather than through setGroupName, so typed text sends no change
                // notification.
                groupName = s.toString();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public String getGroupName() {
        return groupName;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves foucId unchanged, so the last handled field keeps receiving text
        // until another handled view gains focus.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.dialog_update_constom_group_info_group_name:
                    foucId = R.id.dialog_update_constom_group_info_group_name;
                    break;

            }
        }
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        notifyPropertyChanged(129);
    }


    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }
}
