/*
 * Binds a single text view to the title property of a WorkMainTitle model. setTitle observes the
 * model in slot 0 and marks it dirty, and later changes come through onFieldChange to
 * onChangeTitle, which sets bits in dirtyFlags. executeBindings copies and clears those bits under
 * the lock and, when any is set, writes the model's title text, or null when there is no model.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.newtask.WorkMainTitle;

public class NewTaskMainItemTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private WorkMainTitle title;
    /**
     * Bits are 0x1 for the whole model, 0x2 for the title property and 0x4 for full invalidation;
     * every one leads to the same text update, so 0x7 tests them all.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public NewTaskMainItemTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewTaskMainItemTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newtask_main_item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMainItemTitleBinding(bindingComponent, view);
    }

    private boolean onChangeTitle(WorkMainTitle Title, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 353: // title
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void setTitle(WorkMainTitle Title) {
        // Observes the new model in slot 0 in place of the previous one, so only the current
        // model's changes mark this binding dirty.
        updateRegistration(0, Title);
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156: // layout variable holding the title model
                setTitle((WorkMainTitle) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is used, and the cast assumes the object registered there by
                // setTitle.
                return onChangeTitle((WorkMainTitle) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTitle = null;
        WorkMainTitle title = this.title;

        // The nested test uses the same mask as this outer one, so the two always agree.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                if (title != null) {
                    // read title.title
                    titleTitle = title.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets null text when the model is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x4, so the next pass rewrites the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
