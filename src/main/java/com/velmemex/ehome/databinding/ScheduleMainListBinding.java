/*
 * Binds a schedule day row to a ScheduleMainViewModel, writing its day, week, luna and date
 * strings into four TextViews and feeding the nested ListViewModel's items and item view to a
 * RecyclerView. Three objects are watched at once: the main model in slot 0, the list's items in
 * slot 1 and the nested list model in slot 2. Slots 1 and 2 are rewired in executeBindings
 * whenever the nested model may have changed. Callbacks set bits in mDirtyFlags under a lock, and
 * executeBindings takes and clears them and updates only the views whose masks match.
 */
package com.velmemex.ehome.databinding;

import android.view.View;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.ScheduleMainViewModel;

public class ScheduleMainListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The time container is reached by id only and receives no data, so its tag is kept.
        sViewsWithIds.put(R.id.schedule_item_main_list_time_container, 6);
    }

    public final TextView dateText;
    public final TextView dayText;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final TextView lunaText;
    public final android.widget.RelativeLayout timeContainer;
    public final TextView weekText;
    private final com.github.mmin18.widget.FlexLayout mboundView0;
    private ScheduleMainViewModel mViewModel;
    // runtime flag data
    private long mDirtyFlags = -1;

    public ScheduleMainListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 main model, 1 the nested list's items, 2 the nested list
        // model.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.dayText = (android.widget.TextView) bindings[1];
        this.dayText.setTag(null);
        this.mboundView0 = (com.github.mmin18.widget.FlexLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.lunaText = (android.widget.TextView) bindings[3];
        this.lunaText.setTag(null);
        this.timeContainer = (android.widget.RelativeLayout) bindings[6];
        this.weekText = (android.widget.TextView) bindings[2];
        this.weekText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleMainListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_main_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleMainListBinding(bindingComponent, view);
    }

    /**
     * Item-list changes mark 0x2, which lies only in the list mask 0xc7, so the text views are
     * untouched.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 marks 0x4, 161 marks 0x40 and 162 marks 0x2, the same bit as a list change. All three
     * fall only in mask 0xc7, so only the list step reruns.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 marks 0x1, which every step reads. Ids 393, 183 and 73 each reach one text view: week,
     * luna and date. Id 174 marks 0x4, the same bit as a whole nested-model change, so the list
     * model and its items are reread and re-registered.
     */
    private boolean onChangeViewModel(ScheduleMainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 393: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 183: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 73: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 174: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(ScheduleMainViewModel viewModel) {
        // Slot 0 is re-registered before storing the model, so callbacks from a previous model
        // stop reaching this binding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((ScheduleMainViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ScheduleMainViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        me.b.a.i itemViewItemsAndroidBindCollectionObservableListItems = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelDay = null;
        com.velmemex.ehome.viewmodel.schedule.newsch.ScheduleMainViewModel viewModel = mViewModel;
        java.lang.String viewModelWeek = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModelListViewModel = null;
        java.lang.String viewModelLuna = null;
        android.databinding.ObservableList viewModelListViewModelItems = null;

        // Example: when the nested list's items change, onFieldChange routes slot 1 to
        // onChangeItems, which marks 0x2. Since 0x2 is only in 0xc7, the list model and items are
        // reread, re-registered and passed to the recycler, while the four text views are skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    // read viewModel != null ? viewModel.luna : null
                    viewModelLuna = (viewModel != null) ? viewModel.getLuna() : null;
            }
            // The day text has no field bit of its own: it is reread only when the whole model
            // changes or after invalidateAll (mask 0x81).
            if ((dirtyFlags & 0x81L) != 0) {

                    // read viewModel != null ? viewModel.day : null
                    viewModelDay = (viewModel != null) ? viewModel.getDay() : null;
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    // read viewModel != null ? viewModel.date : null
                    viewModelDate = (viewModel != null) ? viewModel.getDate() : null;
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    // read viewModel != null ? viewModel.week : null
                    viewModelWeek = (viewModel != null) ? viewModel.getWeek() : null;
            }
            if ((dirtyFlags & 0xc7L) != 0) {

                if (viewModel != null) {
                    viewModelListViewModel = viewModel.getListViewModel();
                }
                // Slot 2 is updated before its items are read, so a replaced list model is watched
                // from now on. Slot 1 then follows the current list, which is null when either
                // model is null.
                updateRegistration(2, viewModelListViewModel);
                if (viewModelListViewModel != null) {
                    viewModelListViewModelItems = viewModelListViewModel.getItems();
                    itemViewItemsAndroidBindCollectionObservableListItems = viewModelListViewModel.getItemView();
                }
                updateRegistration(1, viewModelListViewModelItems);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDate);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, viewModelDay);
        }
        // Guarded by 0x80 alone, so this call runs only on a pass after invalidateAll, never for a
        // model or list change.
        if ((dirtyFlags & 0x80L) != 0) {

            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0xc7L) != 0) {

            me.b.a.f_2.a(this.recyclerView, itemViewItemsAndroidBindCollectionObservableListItems, viewModelListViewModelItems);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.lunaText, viewModelLuna);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.weekText, viewModelWeek);
        }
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

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask, so the next pass refreshes all views and also runs the
            // call guarded by 0x80 alone.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
