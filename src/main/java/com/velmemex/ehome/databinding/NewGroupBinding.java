/*
 * Gives the new group layout typed fields for its drawer, app bar, toolbar parts, container,
 * label, name input and OK button, all found by id from the root in the constructor. It declares
 * no variables and watches nothing. The base class gets zero observed slots, setVariable refuses
 * every id and onFieldChange always returns false. The only state is the dirty-flag word:
 * invalidateAll sets it to 0x1 and executeBindings clears it without updating any view.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class NewGroupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the root, so the ten view ids use indices 1 to 10 of the array from mapBindings.
     */
    private static final android.util.SparseIntArray sViewIdIndices = new android.util.SparseIntArray();
    static {
        sViewIdIndices.put(R.id.activity_new_group_drawer_layout, 1);
        sViewIdIndices.put(R.id.activity_new_group_title_container, 2);
        sViewIdIndices.put(R.id.activity_new_group_toolbar, 3);
        sViewIdIndices.put(R.id.activity_new_group_toolbar_layout, 4);
        sViewIdIndices.put(R.id.activity_new_group_toolbar_back, 5);
        sViewIdIndices.put(R.id.activity_new_group_toolbar_title, 6);
        sViewIdIndices.put(R.id.activity_new_group_container, 7);
        sViewIdIndices.put(R.id.activity_new_group_lable, 8);
        sViewIdIndices.put(R.id.activity_new_group_name, 9);
        sViewIdIndices.put(R.id.activity_new_group_ok, 10);
    }
    // views
    public final android.widget.RelativeLayout container;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.TextView label;
    public final android.widget.EditText nameInput;
    /**
     * Views are exposed only as fields, so handlers for the button and input must be set from
     * outside this class.
     */
    public final android.widget.Button okButton;
    public final android.support.design.widget.AppBarLayout titleContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout toolbarBack;
    public final android.widget.RelativeLayout toolbarLayout;
    public final android.widget.TextView toolbarTitle;
    /**
     * Begins as all ones and is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout root;

    public NewGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed field slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The size 11 is the root plus ten mapped ids. Each cast below relies on the index having
        // the stated view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewIdIndices);
        this.container = (android.widget.RelativeLayout) bindings[7];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        this.label = (android.widget.TextView) bindings[8];
        this.nameInput = (android.widget.EditText) bindings[9];
        this.okButton = (android.widget.Button) bindings[10];
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[5];
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[4];
        this.toolbarTitle = (android.widget.TextView) bindings[6];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then ties this binding to the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewGroupBinding bind(View root, android.databinding.DataBindingComponent component) {
        // Only a root tagged with this layout's tag string is accepted. Any other tag or no tag
        // throws before construction.
        if (!"layout/contacts_activity_new_group_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NewGroupBinding(component, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id returns false and the caller learns it was not consumed.
        switch(variableId) {
            default: 
                return false;
        }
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
            // Zeroing the word under the lock lets hasPendingBindings report false once this pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is set before requestRebind so the scheduled pass has pending work to clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
