/*
 * Binds a DayDetailViewModel's ListViewModel to a RecyclerView and forwards taps on the root
 * layout to the DayDetailViewModel. Three observed slots feed mDirtyFlags: slot 0 holds the
 * day-detail view model, slot 1 the list's item collection and slot 2 the ListViewModel.
 * onFieldChange routes each change by slot to a handler that sets the bit for that property.
 * executeBindings takes and clears the bits, fetches and registers the ListViewModel and item list
 * again, and then updates the layout manager, the item binding and the click listener only where
 * their masks match.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;

public class ScheduleItemDayDetailListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;
    /**
     * Bit 1 is a replaced or changed view model, 2 the item list or list property 162, 4 a whole
     * ListViewModel change or view-model property 174, 8 and 16 list properties 161 and 171, and
     * 32 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private DayDetailViewModel viewModel;
    private ListClickListener clickListener;

    public ScheduleItemDayDetailListBinding(DataBindingComponent bindingComponent, View view) {
        // Three observable slots, but only two mapped views: the root and the recycler.
        super(bindingComponent, view, 3);
        Object[] objects = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.recyclerView = ((RecyclerView) objects[1]);
        this.recyclerView.setTag(null);
        this.rootLayout = ((LinearLayout) objects[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ScheduleItemDayDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_day_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemDayDetailListBinding(bindingComponent, view);
    }

    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;

            default:
                return false;
        }
    }

    /**
     * Properties 161 and 171 get separate bits so that one does not redo the other's step: bit 8
     * matches only the 0x2f item mask and bit 16 only the 0x35 layout-manager mask.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        boolean isTrue = true;
        switch (fieldId) {
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return isTrue;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return isTrue;
            case 171:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return isTrue;
            case 162:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return isTrue;
            default:
                isTrue = false;
                return isTrue;
        }
    }

    /**
     * Property 174 marks bit 4, the same bit as a whole ListViewModel change, so the list model is
     * read again and both list steps run.
     */
    private boolean onChangeViewModel(DayDetailViewModel viewModel, int fieldId) {
        boolean isTrue = true;
        switch (fieldId) {
            case 174:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return isTrue;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return isTrue;
            default:
                isTrue = false;
                return isTrue;
        }
    }

    /**
     * Slot 0 is registered again before the field is replaced, then bit 1 is marked and a rebind
     * is scheduled.
     */
    public void setViewModel(DayDetailViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((DayDetailViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DayDetailViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DayDetailViewModel viewModel = this.viewModel;
        android.databinding.ObservableList items = null;
        me.b.a.i itemView = null;
        RecyclerView.LayoutManager layoutManager = null;
        ListClickListener clickListener = null;
        ListViewModel listViewModel = null;
        // 0x3f covers all six bits, so the ListViewModel is fetched again on any pending change
        // and slot 2 is registered again; a null view model unregisters it.
        if ((dirtyFlags & 0x3f) != 0L) {

            // 0x21 is bits 1 and 32, because the click listener depends only on which view model
            // is bound and not on any list property.
            if (((dirtyFlags & 0x21) != 0L) && (viewModel != null)) {
                if (this.clickListener == null) {
                    clickListener = new ListClickListener();
                    this.clickListener = clickListener;
                } else {
                    clickListener = this.clickListener;
                }
                clickListener = clickListener.setViewModel(viewModel);
            }

            if (viewModel != null) {
                listViewModel = viewModel.getListViewModel();
            }
            updateRegistration(2, listViewModel);

            // 0x2f is bits 1, 2, 4, 8 and 32. For example, an item-list change sets bit 2; 2 &
            // 0x2f = 2, so items and item view are read again and slot 1 is registered again,
            // while 2 & 0x35 = 0 leaves the layout manager alone.
            if ((dirtyFlags & 0x2f) != 0L) {
                if (listViewModel != null) {
                    items = listViewModel.getItems();
                    itemView = listViewModel.getItemView();
                }
                updateRegistration(1, items);
            }

            // 0x35 is bits 1, 4, 16 and 32.
            if (((dirtyFlags & 0x35) != 0L) && (listViewModel != null)) {
                layoutManager = listViewModel.getLayoutManager();
            }
        }
        if ((dirtyFlags & 0x35) != 0L) {
            // Both helper calls receive null arguments when the view model or its ListViewModel is
            // null.
            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x2f) != 0L) {
            me.b.a.f_2.a(this.recyclerView, itemView, items);
        }
        if ((dirtyFlags & 0x21) != 0L) {
            // A null listener clears the root's click handler when no view model is bound.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone triggers every step because each mask contains it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static class ListClickListener implements android.view.View.OnClickListener {
        private DayDetailViewModel viewModel;

        /**
         * Returns null for a null view model so the caller's setOnClickListener clears the
         * handler.
         */
        public ListClickListener setViewModel(DayDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on the listener being installed only after it received a non-null view model.
            this.viewModel.onClick(view);
        }
    }
}
