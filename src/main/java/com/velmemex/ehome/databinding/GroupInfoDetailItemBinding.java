/*
 * Binds a group-detail row to a GroupInfoDetailViewModel. It shows the remark text, shows and
 * wires the custom-group container, and drives the member RecyclerView from the model's nested
 * ListViewModel. Three observable slots bring in change events: slot 0 is the view model, slot 1
 * the items list and slot 2 the ListViewModel, and each has an onChange method that maps field ids
 * to dirty bits. executeBindings snapshots those bits, rereads only the values whose bits are set,
 * re-registers the nested observables and applies each value to its view. A model set through
 * setViewModel or setVariable(156) sets bit 0x1 and schedules a rebind.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.GroupInfoDetailViewModel;

public class GroupInfoDetailItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Indices 4 to 6 come from these view ids. Indices 0 to 3 are the views whose tags the
     * constructor clears, and those are the views executeBindings updates.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_group_info_detail_remark_lable, 4);
        sViewsWithIds.put(R.id.item_group_info_detail_member_container, 5);
        sViewsWithIds.put(R.id.item_group_info_detail_member_lable, 6);
    }

    public final RecyclerView memberList;
    public final LinearLayout memberContainer;
    public final TextView memberLabel;
    public final TextView remarkLabel;
    public final TextView remarkText;
    public final LinearLayout customGroupContainer;
    private final LinearLayout rootLayout;
    private GroupInfoDetailViewModel viewModel;
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Holds the scroll listener last added to memberList, so the next rebind can remove it before
     * adding the new one.
     */
    private RecyclerView.OnScrollListener mOldViewModelListViewModelOnScrollListener;
    /**
     * Bit meanings: 0x1 view model, 0x2 items, 0x4 ListViewModel instance, 0x8 remark, 0x10 scroll
     * listener, 0x20 items or item view, 0x40 layout manager, and 0x80 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public GroupInfoDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observable slots 0 to 2, which match the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.memberList = (RecyclerView) bindings[3];
        this.memberList.setTag(null);
        this.memberContainer = (LinearLayout) bindings[5];
        this.memberLabel = (TextView) bindings[6];
        this.remarkLabel = (TextView) bindings[4];
        this.remarkText = (TextView) bindings[2];
        this.remarkText.setTag(null);
        this.customGroupContainer = (LinearLayout) bindings[1];
        this.customGroupContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupInfoDetailItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_group_info_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupInfoDetailItemBinding(bindingComponent, view);
    }

    /**
     * A change to the registered items list (field 0) sets 0x2, which falls inside the 0xa7 mask,
     * so items and item view are handed to the member list again.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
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
     * Maps ListViewModel field ids to the bits of the values they feed, so only the dependent view
     * calls rerun. For example, field 217 sets 0x10, which meets the 0x95 and 0xf7 masks but not
     * 0x89, 0x81, 0xa7 or 0xc5, so only the scroll listener is swapped.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 217: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 174 sets 0x4 rather than a bit of its own. It therefore refreshes everything read from
     * the ListViewModel (scroll listener, items and layout manager) but not the remark or the
     * click state.
     */
    private boolean onChangeViewModel(GroupInfoDetailViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 174: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 272: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(GroupInfoDetailViewModel viewModel) {
        // Slot 0 is re-registered before the field is stored, so change events come from the new
        // model rather than the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 156 that setVariable routes here, so property listeners on this
        // binding learn that the variable changed.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((GroupInfoDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GroupInfoDetailViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupInfoDetailViewModel viewModel = this.viewModel;
        String viewModelRemark = null;
        me.b.a.i currentItem = null;
        boolean viewModelIsCustomGroup = false;
        android.databinding.ObservableList items = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        RecyclerView.OnScrollListener viewModelListViewModelOnScrollListener = null;
        ListViewModel viewModelListViewModel = null;
        int viewModelIsCustomGroupViewVISIBLEViewGONE = 0;
        RecyclerView.LayoutManager viewModelListViewModelLayoutManager = null;

        // Each mask lists the bits a value depends on. For example, a remark-only change (field
        // 272) gives 0x8, which passes 0x89 but not 0xf7, so only the remark text is reread and
        // the member list is left alone.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.getRemark();
                }
            }
            if ((dirtyFlags & 0x81L) != 0) {


                if (viewModel != null) {
                    // read viewModel.onClick(View)
                    if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.withViewModel(viewModel);
                    // read viewModel.customGroup
                    viewModelIsCustomGroup = viewModel.isCustomGroup();
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (viewModelIsCustomGroup) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.customGroup ? View.VISIBLE : View.GONE
                viewModelIsCustomGroupViewVISIBLEViewGONE = viewModelIsCustomGroup ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xf7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.listViewModel
                    viewModelListViewModel = viewModel.getListViewModel();
                }
                // Slot 2 is re-registered on every pass that reads the ListViewModel, so
                // observation follows whichever instance the model now returns; a null view model
                // registers null.
                updateRegistration(2, viewModelListViewModel);


                if ((dirtyFlags & 0x95L) != 0) {
                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.onScrollListener
                        viewModelListViewModelOnScrollListener = viewModelListViewModel.getOnScrollListener();
                    }
                }
                if ((dirtyFlags & 0xa7L) != 0) {


                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.items
                        items = viewModelListViewModel.getItems();
                        // read viewModel.listViewModel.itemView
                        currentItem = viewModelListViewModel.getItemView();
                    }
                    // Slot 1 follows the items list in the same way, so replacing the list inside
                    // the ListViewModel moves observation to the new list.
                    updateRegistration(1, items);
                }
                if ((dirtyFlags & 0xc5L) != 0) {


                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.layoutManager
                        viewModelListViewModelLayoutManager = viewModelListViewModel.getLayoutManager();
                    }
                }
            }
        }
        if ((dirtyFlags & 0x95L) != 0) {

            // The previous listener is removed first, so a rebind swaps listeners instead of
            // stacking them; a null new listener leaves the list with none from this binding.
            if (mOldViewModelListViewModelOnScrollListener != null) {
                this.memberList.removeOnScrollListener(mOldViewModelListViewModelOnScrollListener);
            }
            if (viewModelListViewModelOnScrollListener != null) {
                this.memberList.addOnScrollListener(viewModelListViewModelOnScrollListener);
            }
            mOldViewModelListViewModelOnScrollListener = viewModelListViewModelOnScrollListener;
        }
        if ((dirtyFlags & 0xc5L) != 0) {

            // Runs on layout-manager changes, and passes null when the model or its ListViewModel
            // is absent.
            me.b.a.f_2.a(this.memberList, viewModelListViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            // Items and item view are passed together, and both are null when no ListViewModel is
            // available.
            me.b.a.f_2.a(this.memberList, currentItem, items);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, viewModelRemark);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // withViewModel gave null for a null model, so in that case this clears the click
            // listener; the container stays GONE unless isCustomGroup is true.
            this.customGroupContainer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.customGroupContainer.setVisibility(viewModelIsCustomGroupViewVISIBLEViewGONE);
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
            // Every mask used in executeBindings includes 0x80, so this one bit makes the next
            // pass recompute all views.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * One instance is kept per binding and pointed at the current model on each pass, instead of a
     * new listener being created.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private GroupInfoDetailViewModel viewModel;

        public OnClickListenerImpl withViewModel(GroupInfoDetailViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the result go straight to setOnClickListener,
            // which then clears the listener.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the model stored by the latest withViewModel call.
            this.viewModel.onClick(view);
        }
    }
}
