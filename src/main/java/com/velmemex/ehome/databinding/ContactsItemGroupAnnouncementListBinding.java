/*
 * Binds a block that lists group announcements. A GroupAnnouncementViewModel provides two margins
 * and a click handler, and its nested ListViewModel provides the RecyclerView's layout manager,
 * items and item view. Three observation slots feed onFieldChange: slot 0 is the block model, slot
 * 1 the items list and slot 2 the nested list model, and their handlers only set bits in
 * mDirtyFlags. executeBindings snapshots and clears the bits under the lock and fetches the nested
 * model and its items. It re-registers slots 2 and 1 on what it fetched, then applies only the
 * values whose masks matched.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.velmemex.ehome.binding.ViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.GroupAnnouncementViewModel;

public class ContactsItemGroupAnnouncementListBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; every bound view is found through its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final View divider;
    public final RecyclerView recyclerView;
    public final FrameLayout rootLayout;
    // variables
    private GroupAnnouncementViewModel viewModel;
    /**
     * Created on first need and reused; each pass that rebuilds the listener retargets it at that
     * pass's model.
     */
    private ClickListener mClickListener;
    // one bit per observed property, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ContactsItemGroupAnnouncementListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, numbered 0 to 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // Three entries: the root at 0, the divider at 1 and the RecyclerView at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param view The root view for the layout.
     * @param bindingComponent The binding component to be used with this
     * layout.
     * @throws RuntimeException when view does not belong to this layout.
     */
    public static ContactsItemGroupAnnouncementListBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/contacts_item_group_announcement_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ContactsItemGroupAnnouncementListBinding(bindingComponent, view);

    }

    /**
     * For example, field 173 sets 0x8. Among the apply steps only mask 0x89 contains it, so just
     * the divider's margin is reset from the line margin.
     */
    private boolean onChangeViewModel(GroupAnnouncementViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
            // Uses the same bit 0x4 as a whole change of the nested model, so the nested model,
            // its items and its layout manager are all re-read.
            case 174: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            case 351: {
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2. Field 162 sets 0x2, the same bit as an items-list change. It rebinds items
     * and item view but not the layout manager, because mask 0xc5 lacks 0x2.
     */
    private boolean onChangeListViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change reported on the observed list with field 0 sets 0x2.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Moving slot 0 to the new model stops change reports from the previous one. Bit 0x1 then
     * forces every read.
     */
    public void setViewModel(GroupAnnouncementViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((GroupAnnouncementViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Dispatches on the slot number given to updateRegistration. A true result asks the base class
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GroupAnnouncementViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 2 :
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so a change arriving mid-pass triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLineMargin = 0;
        android.databinding.ObservableList listViewModelItems = null;
        me.b.a.i listViewModelItemView = null;
        android.support.v7.widget.RecyclerView.LayoutManager listViewModelLayoutManager = null;
        int viewModelTipMargin = 0;
        ClickListener viewModelOnClickAndroidViewView = null;

        GroupAnnouncementViewModel viewModel = this.viewModel;
        // Local, so the two nested reads below use the value fetched in this pass.
        ListViewModel listViewModel = null;

        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x89L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.line_margin
                            viewModelLineMargin = viewModel.getLine_margin();
                        }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tip_margin
                            viewModelTipMargin = viewModel.getTip_margin();
                        }
            }
            if ((dirtyFlags & 0x81L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClick
                    if (mClickListener == null) {
                        mClickListener = new ClickListener();
                    }
                    viewModelOnClickAndroidViewView = mClickListener.withViewModel(viewModel);
                }
            }
            // 0xa7 and 0xc5 are both subsets of 0xe7. Whenever a nested read runs below,
            // listViewModel has been refreshed here first.
            if ((dirtyFlags & 0xe7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listViewModel
                            listViewModel = viewModel.getListViewModel();
                        }
                        // Re-registered even with null, so slot 2 follows the current nested
                        // model.
                        updateRegistration(2, listViewModel);
            }
            if ((dirtyFlags & 0xa7L) != 0) {


                        if (listViewModel != null) {
                            // read viewModel.listViewModel.items
                            listViewModelItems = listViewModel.getItems();
                            // read viewModel.listViewModel.itemView
                            listViewModelItemView = listViewModel.getItemView();
                        }
                        // Keeps slot 1 on the list just read, so its edits set 0x2.
                        updateRegistration(1, listViewModelItems);
            }
            if ((dirtyFlags & 0xc5L) != 0) {


                        if (listViewModel != null) {
                            // read viewModel.listViewModel.layoutManager
                            listViewModelLayoutManager = listViewModel.getLayoutManager();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {

            // The whole block receives the click handler. A null model yields a null listener,
            // which clears it.
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // A null model leaves both margins at 0, and 0 is still applied.
            ViewBindings.bindMargin(this.divider, viewModelLineMargin);

        }
        // The layout manager is applied before the items call in the same pass.
        if ((dirtyFlags & 0xc5L) != 0) {

            me.b.a.f_2.a(this.recyclerView, listViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xa7L) != 0) {

            me.b.a.f_2.a(this.recyclerView, listViewModelItemView, listViewModelItems);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The list's margin comes from the tip margin, which bit 0x10 tracks.
            ViewBindings.bindMargin(this.recyclerView, viewModelTipMargin);

        }
    }
    // Listener Stub Implementations
        public static class ClickListener implements android.view.View.OnClickListener{
            private GroupAnnouncementViewModel viewModel;
            /**
             * Returns null for a null model so no listener is set, while still storing the model.
             */
            public ClickListener withViewModel(GroupAnnouncementViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Calls the model stored by the latest withViewModel call.
                this.viewModel.onClick(arg0);
            }
        }
    /**
     * Pending while any dirty bit is set, including before the first pass.
     */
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
     * Sets only 0x80, which every mask includes, so the next pass redoes every read and every
     * apply.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
