/*
 * Binds a schedule agenda item that shows a title, a left margin and a RecyclerView of notes. An
 * AgendaNotesMainViewModel given through setViewModel is observed in slot 0. executeBindings reads
 * its nested ListViewModel and that model's items, and registers them in slots 2 and 1, so changes
 * at any of the three levels mark bits in mDirtyFlags. In mDirtyFlags, 0x1 is the agenda model,
 * 0x2 the items or item source, 0x4 the list view model as a whole or agenda property 174, 0x8 the
 * margin, 0x10 the title, 0x20 and 0x40 list view model properties, and 0x80 a full invalidation.
 * Each view is refreshed only when a bit in its mask is set.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.mmin18.widget.FlexLayout;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNotesMainViewModel;

public class ScheduleItemMainAgendaNotesListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The time-line container's id is mapped to slot 4 and the marker image's id to slot 5.
        // Neither has a bound value, so their tags are left as they are.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_item_main_agenda_notes_list_time_line_container, 4);
        sViewsWithIds.put(R.id.schedule_item_main_work_log_marker, 5);
    }
    private final FlexLayout notesFlexLayout;
    private final RelativeLayout marginContainer;
    public final RecyclerView notesList;
    public final TextView title;
    public final RelativeLayout timeLineContainer;
    public final ImageView workLogMarker;
    private AgendaNotesMainViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ScheduleItemMainAgendaNotesListBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots are reserved: 0 for the AgendaNotesMainViewModel, 1 for the item
        // ObservableList and 2 for the nested ListViewModel, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.notesFlexLayout = ((FlexLayout) bindings[0]);
        this.notesFlexLayout.setTag(null);
        this.marginContainer = ((RelativeLayout) bindings[1]);
        this.marginContainer.setTag(null);
        this.notesList = ((RecyclerView) bindings[3]);
        this.notesList.setTag(null);
        this.title = ((TextView) bindings[2]);
        this.title.setTag(null);
        this.timeLineContainer = ((RelativeLayout) bindings[4]);
        this.workLogMarker = ((ImageView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }
    public static ScheduleItemMainAgendaNotesListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws a RuntimeException before any view
        // is cast.
        if ((!"layout/schedule_item_main_agenda_notes_list_0".equals(view.getTag()))) { throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag()); }
        return new ScheduleItemMainAgendaNotesListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((AgendaNotesMainViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Only slot 0 is registered here. Slots 1 and 2 are registered later by executeBindings, once
     * it has read the nested list view model and its items.
     */
    public void setViewModel(AgendaNotesMainViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAgendaViewModel((AgendaNotesMainViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 2 :
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 174 sets 0x4, the same bit that a whole-object change of the nested list view model
     * sets, so it makes executeBindings fetch the list view model again. Property 186 sets 0x8 for
     * the left margin, and 353 sets 0x10 for the title.
     */
    private boolean onChangeAgendaViewModel(AgendaNotesMainViewModel agendaViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 174: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 186: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 353: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change event on the items list with field id 0 sets 0x2, the bit that re-reads the items
     * and the item view.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 sets 0x4. Ids 161 and 162 set 0x20 and 0x2, both inside the item mask 0xa7. Id 313 sets
     * 0x40, which matches only the divider mask 0xc5 and the fetch mask 0xe7.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a model is null: margin 0, divider off, and a null title,
        // items list and item view.
        float viewModelMarginLeft = 0;
        android.databinding.ObservableList viewModelListViewModelItems = null;
        boolean viewModelListViewModelShowViewDivider = false;
        java.lang.String viewModelTitle = null;
        me.b.a.i viewModelListViewModelItemView = null;
        com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNotesMainViewModel viewModel = mViewModel;
        com.velmemex.ehome.viewmodel.common.ListViewModel listViewModel = null;
        
        // each bit of dirtyFlags marks a changed property; the masks pick the bindings to refresh
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x89 is 0x80|0x8|0x1 and selects the margin read, and 0x91 is 0x80|0x10|0x1 and
            // selects the title read.
            if (((dirtyFlags & 0x89L) != 0)) {
                if (viewModel != null) {
                    viewModelMarginLeft = viewModel.getMarginLeft();
                }
            }
            if (((dirtyFlags & 0x91L) != 0)) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // 0xe7 covers every bit that can affect the list side: 0x1, 0x2, 0x4, 0x20, 0x40 and 0x80.
        // Example: property 174 gives flags 0x4; 0x4 & 0xe7, 0x4 & 0xa7 and 0x4 & 0xc5 are all 4,
        // so the list view model, its items and the divider are refreshed, while 0x4 & 0x89 and
        // 0x4 & 0x91 are 0, so the margin and title are skipped.
        if ((dirtyFlags & 0xe7L) != 0) {
            if (viewModel != null) {
                listViewModel = viewModel.getListViewModel();
            }
            
            // observe the nested list view model and its items for changes
            updateRegistration(2, listViewModel);
            if (((dirtyFlags & 0xa7L) != 0)) {
                if (listViewModel != null) {
                    viewModelListViewModelItems = listViewModel.getItems();
                    viewModelListViewModelItemView = listViewModel.getItemView();
                }
                // Re-registering slot 1 on every item refresh moves the observer to whatever list
                // getItems now returns. When listViewModel is null, a null observable is passed.
                updateRegistration(1, viewModelListViewModelItems);
            }
            if (((dirtyFlags & 0xc5L) != 0)) {
                if (listViewModel != null) {
                    viewModelListViewModelShowViewDivider = listViewModel.isShowViewDivider();
                }
            }
        }
        
        if ((dirtyFlags & 0x89L) != 0) {
            com.velmemex.ehome.binding.CommonViewBindings.bindLeftPadding(this.marginContainer, viewModelMarginLeft);
        }
        // Runs only when bit 0x80 is set, which is always true for the pass after the
        // constructor's invalidateAll, and runs before the items are bound in the same pass.
        if ((dirtyFlags & 0x80L) != 0) {
            me.b.a.f_2.a(this.notesList, me.b.a.k.a());
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            // Bound from the same listViewModel read as the items, so divider and items stay
            // consistent within one pass.
            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.notesList, viewModelListViewModelShowViewDivider);
        }
        // The item view and items come from one listViewModel read and are passed together.
        if ((dirtyFlags & 0xa7L) != 0) {
            me.b.a.f_2.a(this.notesList, viewModelListViewModelItemView, viewModelListViewModelItems);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 0x80 is inside every mask, so the first pass binds every view and registers slots 1 and 2.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
