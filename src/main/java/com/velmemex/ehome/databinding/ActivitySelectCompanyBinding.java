/*
 * Binds the activity_select_company layout, exposing the wheel view and the confirm button and
 * keeping the root layout private. No variables or expressions exist, so the binding cycle does
 * nothing beyond setting and then clearing a single pending bit.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class ActivitySelectCompanyBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to result-array slots. Slot 0 belongs to the root, so the wheel and the
        // button take 1 and 2.
        sViewsWithIds.put(R.id.activity_select_company_wheel, 1);
        sViewsWithIds.put(R.id.activity_select_company_ok, 2);
    }
    // views
    public final android.widget.Button confirmButton;
    public final com.velmemex.ehome.view.wheelview.WheelView wheelView;
	private final android.widget.RelativeLayout rootLayout;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySelectCompanyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for an array of three entries. A slot index above 2 in sViewsWithIds would not fit.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (android.widget.Button) bindings[2];
        this.wheelView = (com.velmemex.ehome.view.wheelview.WheelView) bindings[1];
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses. It keeps hasPendingBindings true
                // until the next executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so every variable id is refused with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them inside one lock means a concurrent invalidateAll
            // is either seen by this pass or left pending for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySelectCompanyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted. Anything else raises a
        // RuntimeException.
        if (!"layout/activity_select_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectCompanyBinding(bindingComponent, view);
    }
}
