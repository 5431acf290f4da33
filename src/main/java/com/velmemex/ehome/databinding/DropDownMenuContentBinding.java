/*
 * Keeps one TextView showing the drop-down content of an OptionBarViewModel through Android data
 * binding. bind rejects a root without this layout's tag and otherwise builds the binding, whose
 * constructor maps the two views and queues a full pass. setViewModel, also reached through
 * setVariable, changes which model is observed, and that model's property events arrive in
 * onFieldChange as dirty bits. executeBindings then takes and clears the bits and writes the text.
 * The dirty bits are shared state, always read and written while synchronized on the binding.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;

/**
 * Binds the drop-down text of an OptionBarViewModel (variable 156) to one TextView. Bits: 0x1 view
 * model, 0x2 dropDownContent (field 95), 0x4 full rebind from invalidateAll().
 */
public class DropDownMenuContentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    public final TextView contentText;
    private final LinearLayout rootLayout;
    private OptionBarViewModel viewModel;
    /**
     * Every bit is set at first. The constructor's invalidateAll call then leaves only 0x4.
     */
    private long mDirtyFlags = -1L;

    public DropDownMenuContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The root layout takes slot 0 and the content text slot 1. No id map is given, so only
        // these two views are collected.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DropDownMenuContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes, so the casts below never meet another
        // layout's views.
        if (!"layout/common_item_drop_down_menu_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DropDownMenuContentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 156) {
            setViewModel((OptionBarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(OptionBarViewModel viewModel) {
        // Switches observation to the new model, or clears it for null, so events from the old
        // model no longer mark this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            if (fieldId == 0) {
                mDirtyFlags |= 0x1L;
            } else if (fieldId == 95) {
                mDirtyFlags |= 0x2L;
            } else {
                // Property ids other than 0 and 95 return false and leave the bits unchanged, so
                // nothing is rebound.
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 matches any of the three bits, so each one rewrites the text. With a null model the
        // text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, viewModel != null ? viewModel.getDropDownContent() : null);
        }
    }
}
