/*
 * Binds the switch-service screen by finding a radio group, five radio buttons and a confirm
 * button under the root, so callers can use them as fields. It has no variables and observes
 * nothing, so the dirty flags only mark the initial pass, which executeBindings clears without
 * touching any view. The static bind method checks the root's layout tag first.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class SwitchServiceBinding extends android.databinding.ViewDataBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot for each view id. Slot 0, the root, has no entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.RadioButton btnOneService;
    public final android.widget.RadioButton btn98Service;
    public final android.widget.Button btnConfirm;
    public final android.widget.RadioButton btnCourtService;
    public final android.widget.RadioButton btnFormalService;
    public final android.widget.RadioButton btnUnicomService;
    public final android.widget.RadioGroup rgSwitchService;
    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.activity_switch_service_rg_switch_service, 1);
        sViewsWithIds.put(R.id.activity_switch_service_btn_formal_service_side, 2);
        sViewsWithIds.put(R.id.activity_switch_service_btn_98_service_side, 3);
        sViewsWithIds.put(R.id.activity_switch_service_btn_1_service_side, 4);
        sViewsWithIds.put(R.id.activity_switch_service_btn_unicom_service_side, 5);
        sViewsWithIds.put(R.id.activity_switch_service_btn_court_service_side, 6);
        sViewsWithIds.put(R.id.activity_switch_service_btn_confirm, 7);
    }

    public SwitchServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots, so onFieldChange is never handed anything to handle.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnOneService = (android.widget.RadioButton) bindings[4];
        this.btn98Service = (android.widget.RadioButton) bindings[3];
        this.btnConfirm = (android.widget.Button) bindings[7];
        this.btnCourtService = (android.widget.RadioButton) bindings[6];
        this.btnFormalService = (android.widget.RadioButton) bindings[2];
        this.btnUnicomService = (android.widget.RadioButton) bindings[5];
        this.rgSwitchService = (android.widget.RadioGroup) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the class uses. It keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, and every call returns false.
        boolean variableSet = false;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is the only work done here, and it ends the
            // pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SwitchServiceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag raises a RuntimeException.
        if (!"layout/activity_switch_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SwitchServiceBinding(bindingComponent, view);
    }
}
