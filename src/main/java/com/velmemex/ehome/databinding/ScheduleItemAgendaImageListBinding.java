/*
 * Binds a RecyclerView to a ListViewModel. The model's item list and item view go to me.b.a.f_2.a
 * together, and a value obtained from the grid span count goes to a second f_2.a call. Two
 * observable slots are kept: the model at local id 0 and its current item list at id 1. Both
 * property changes and list changes therefore set dirty bits. Bits 0x1, 0x2 and 0x4 and the
 * full-pass bit 0x10 feed mask 0x17, while 0x1, 0x8 and 0x10 feed mask 0x19.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ScheduleItemAgendaImageListBinding extends android.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;

    public ScheduleItemAgendaImageListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the model, 1 for whatever list getItems last returned.
        super(bindingComponent, root, 2);
        // With sViewsWithIds null, both views are found by tag and their tags cleared: index 1 is
        // the RecyclerView and 0 the root.
        final Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) views[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemAgendaImageListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/schedule_item_agenda_image_list_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ScheduleItemAgendaImageListBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int gridSpanCountModel = 0;
        android.databinding.ObservableList items = null;
        me.b.a.k.a_2 layoutManagerModel = null;
        me.b.a.i itemViewModel = null;
        ListViewModel model = this.model;
        if ((dirtyFlags & 0x1fL) != 0) {
            // The list and item view are reread together when 0x1, 0x2, 0x4 or 0x10 is set.
            if ((dirtyFlags & 0x17L) != 0) {
                if (model != null) {
                    items = model.getItems();
                    itemViewModel = model.getItemView();
                }
                // Re-registering slot 1 moves the list subscription to the list just read, so a
                // replaced list no longer triggers rebinds; with no model, null is passed.
                updateRegistration(1, items);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // With no model the span count stays 0, and that 0 is still handed to me.b.a.k.a.
                if (model != null) {
                    gridSpanCountModel = model.getGridSpanCount();
                }
                layoutManagerModel = me.b.a.k.a(gridSpanCountModel);
            }
        }

        // On a full pass the span-count call runs before the items call.
        if ((dirtyFlags & 0x19L) != 0) {
            me.b.a.f_2.a(this.recyclerView, layoutManagerModel);
        }

        if ((dirtyFlags & 0x17L) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemViewModel, items);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both masks 0x17 and 0x19, so the first pass runs both RecyclerView
            // calls.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156: {
                setModel((ListViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setModel(ListViewModel Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((ListViewModel) object, fieldId);
            case 1:
                return onItemsChanged((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed model property as dirty.
    private boolean onModelFieldChange(ListViewModel ModelObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 125 sets 0x8, which reaches only the span-count mask 0x19; ids 161 and 162 set
            // 0x4 and 0x2, which reach only 0x17.
            case 125: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemsChanged(android.databinding.ObservableList<android.databinding.Observable> mItems, int fieldId) {
        switch (fieldId) {
            // A list notification with id 0 sets 0x2, a bit in mask 0x17, so the items and item
            // view are handed to the RecyclerView again.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private ListViewModel model;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
