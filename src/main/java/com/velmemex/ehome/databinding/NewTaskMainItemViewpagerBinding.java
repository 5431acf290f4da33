/*
 * Binds a height-wrapping view pager to a ViewPagerModel, handing it the item view, item list and
 * page titles together in one call. setViewPagerModel observes the model in slot 1, and
 * executeBindings observes the model's item list in slot 0. Both model property changes and list
 * changes therefore arrive through onFieldChange and set bits in dirtyFlags. executeBindings
 * copies and clears the bits under the lock and, if any is set, rereads all three values and
 * pushes them to the pager.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.view.viewpager.HeightWrappingViewPager;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class NewTaskMainItemViewpagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final HeightWrappingViewPager viewPager;
    private ViewPagerModel viewPagerModel;
    /**
     * Bits are 0x1 for the item list or items property, 0x2 for the whole model, 0x4 for the item
     * view, 0x8 for page titles and 0x10 for full invalidation; all fall under the 0x1f mask, so
     * any one change rebinds everything.
     */
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public NewTaskMainItemViewpagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observable slots 0 (item list) and 1 (pager model).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (HeightWrappingViewPager) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewTaskMainItemViewpagerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newtask_main_item_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMainItemViewpagerBinding(bindingComponent, view);
    }

    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewPagerModel(ViewPagerModel ViewPagerModel, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 161: // itemView
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 240: // pageTitles
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 162: // items
                synchronized (this) {
                    // Shares bit 0x1 with changes to the list's contents; both cause the list to
                    // be reread.
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewPagerModel(ViewPagerModel ViewPagerModel) {
        // Moves slot 1's observation to the new model, so the old model stops marking this binding
        // dirty.
        updateRegistration(1, ViewPagerModel);
        this.viewPagerModel = ViewPagerModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 391: // layout variable holding the pager model
                setViewPagerModel((ViewPagerModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 1:
                return onChangeViewPagerModel((ViewPagerModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during the update for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableList viewPagerModelItems = null;
        me.b.a.g.a_2 viewPagerModelPageTitles = null;
        me.b.a.i viewPagerModelItemView = null;
        ViewPagerModel viewPagerModel = this.viewPagerModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1fL) != 0) {

                if (viewPagerModel != null) {
                    // read viewPagerModel.pageTitles
                    viewPagerModelPageTitles = viewPagerModel.getPageTitles();
                    // read viewPagerModel.items
                    viewPagerModelItems = viewPagerModel.getItems();
                    // read viewPagerModel.itemView
                    viewPagerModelItemView = viewPagerModel.getItemView();
                }
                // Follows whichever list was just read; with no model the list is null and slot 0
                // observes nothing new.
                updateRegistration(0, viewPagerModelItems);
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Called with three nulls when there is no model.
            me.b.a.c_2.a(this.viewPager, viewPagerModelItemView, viewPagerModelItems, viewPagerModelPageTitles);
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
            // Replaces earlier bits with 0x10, which the 0x1f mask includes.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
