/*
 * Keeps one expandable group row of a contacts list in step with a GroupTypeViewModel. The header
 * shows the view model's title and passes clicks to it, the expandable area is shown or hidden by
 * its status, and the nested RecyclerView takes its items, item view, layout manager and divider
 * setting from the view model's ListViewModel. Changes reported by the view model, its
 * ListViewModel or the items list arrive through onFieldChange and set bits in a shared dirtyFlags
 * mask. A later pass of executeBindings takes and clears that mask and updates only the views
 * whose bits are set. Content appears only after setViewModel, or setVariable with id 156; until
 * then the first pass applies defaults.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.GroupTypeViewModel;

public class ContactsItemGroupTypeBinding extends android.databinding.ViewDataBinding {

    /**
     * Both null, so mapBindings is told of no included layouts and no extra id-only views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ExpandableRelativeLayout expandableLayout;
    public final RelativeLayout header;
    public final TextView title;
    public final RecyclerView recyclerView;
    private GroupTypeViewModel viewModel;
    private GroupTypeClickHandler value;
    /**
     * Pending-update mask guarded by synchronized(this): 0x1 is the view model itself, 0x2 the
     * items list, 0x4 the ListViewModel reference, 0x8 to 0x80 single properties, and 0x100 a full
     * refresh from invalidateAll. It starts at -1, but the constructor's invalidateAll replaces
     * that with 0x100.
     */
    private long dirtyFlags = -1L;

    public ContactsItemGroupTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots, matching local field ids 0 (view model), 1
        // (items list) and 2 (ListViewModel) used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Four views are expected; each cast below throws ClassCastException if the view at that
        // index is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[2];
        this.expandableLayout.setTag(null);
        this.header = (RelativeLayout) bindings[0];
        this.header.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the 0x100 left by the constructor until
            // the first executeBindings.
            return dirtyFlags != 0;
        }
    }

    static public ContactsItemGroupTypeBinding bind(View v, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws
        // before a binding is made.
        if (!"layout/contacts_item_group_type_0".equals(v.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + v.getTag());
        }
        return new ContactsItemGroupTypeBinding(bindingComponent, v);
    }

    /**
     * Slot 1: any change to the items list (field id 0) sets bit 0x2. Only the ListViewModel mask
     * 0x1e7 and the items mask 0x127 contain that bit, so the list is re-read and passed on again.
     */
    private boolean onChangeObservableViewModelListViewModelItems(
            android.databinding.ObservableList<android.databinding.Observable> ObservableViewModelListViewModelItems,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2: field id 0 means the ListViewModel as a whole changed and sets 0x4, which re-reads
     * every list property. The other ids each set one property bit. Id 162 shares 0x2 with the
     * items list, so it also re-reads the items and item view.
     */
    private boolean onChangeViewModelListViewModel(ListViewModel ViewModelListViewModel,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 171) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 313) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0: field id 0 sets 0x1, which every mask contains. Id 174 sets 0x4, the same bit as a
     * ListViewModel change, so a replaced ListViewModel is fetched and registered again. Id 353
     * feeds only the title (mask 0x109) and 338 only the status (mask 0x111).
     */
    private boolean onChangeViewModel(GroupTypeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 174) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 353) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 338) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(GroupTypeViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to this one, so the old one's property
        // changes stop reaching this binding.
        updateRegistration(
                0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask of executeBindings, so a new view model refreshes all
            // views.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 156 is left alone and reported as not handled.
        switch (variableId) {
            // 156 is the id of the viewModel variable
            case 156:
                setViewModel((GroupTypeViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, and each cast matches the
        // type registered in that slot; unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GroupTypeViewModel) object, fieldId);
            case 1:
                return onChangeObservableViewModelListViewModelItems((android.databinding.ObservableList) object, fieldId);
            case 2:
                return onChangeViewModelListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelStatusViewVisible = 0;
        boolean viewModelListViewModelShowViewDivider = false;
        boolean viewModelStatus = false;
        String viewModelTitle = null;

        GroupTypeViewModel viewModel = this.viewModel;
        android.databinding.ObservableList viewModelListViewModelItems = null;
        me.b.a.i viewModelListViewModelItemView = null;
        GroupTypeClickHandler viewModelOnClickKotlinJvmFunctionsFunction1 = null;
        ListViewModel viewModelListViewModel = null;
        RecyclerView.LayoutManager viewModelListViewModelLayoutManager = null;

        // 0x1ff covers every bit a change or invalidateAll can set. With a null view model the
        // values keep their defaults: GONE, a null title and null list parts.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Worked case: a status change alone (field 338) leaves dirtyFlags at 0x10. 0x10 &
            // 0x111 is non-zero and no other mask holds 0x10, so this read and the expandable
            // layout's visibility are the only work done.
            if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.isStatus();
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (viewModelStatus) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read viewModel.status ? View.VISIBLE : View.GONE
                viewModelStatusViewVisible = (viewModelStatus) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x101L) != 0) {

                if (viewModel != null) {
                    // One handler is kept and re-pointed at the current view model, so rebinding
                    // creates no new listener; with a null view model the local listener stays
                    // null.
                    if (value == null) {
                        value = new GroupTypeClickHandler();
                    }
                    viewModelOnClickKotlinJvmFunctionsFunction1 = value.bindViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x1e7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.listViewModel
                    viewModelListViewModel = viewModel.getListViewModel();
                }
                // Registering slot 2 with the current ListViewModel, or null, keeps its property
                // changes flowing to onChangeViewModelListViewModel and drops a replaced one.
                updateRegistration(
                        2, viewModelListViewModel);

                if ((dirtyFlags & 0x185L) != 0) {

                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.showViewDivider
                        viewModelListViewModelShowViewDivider = viewModelListViewModel.isShowViewDivider();
                    }
                }
                if ((dirtyFlags & 0x127L) != 0) {

                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.items
                        viewModelListViewModelItems = viewModelListViewModel.getItems();
                    }
                    // Slot 1 follows the current items list the same way, so edits to its contents
                    // set bit 0x2.
                    updateRegistration(
                            1, viewModelListViewModelItems);


                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.getItemView()
                        viewModelListViewModelItemView = viewModelListViewModel.getItemView();
                    }
                }
                if ((dirtyFlags & 0x145L) != 0) {

                    if (viewModelListViewModel != null) {
                        // read viewModel.listViewModel.layoutManager
                        viewModelListViewModelLayoutManager = viewModelListViewModel.getLayoutManager();
                    }
                }
            }
        }
        // View updates run after all reads and use the same masks, so each view is touched only
        // when one of its inputs is dirty.
        if ((dirtyFlags & 0x111L) != 0) {

            this.expandableLayout.setVisibility(viewModelStatusViewVisible);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // A null listener, from a null view model, removes the header's click handling.
            this.header.setOnClickListener(viewModelOnClickKotlinJvmFunctionsFunction1);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x145L) != 0) {

            me.b.a.f_2.a(recyclerView, viewModelListViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            // Receives false when the ListViewModel is null.
            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelListViewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x127L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelListViewModelItemView, viewModelListViewModelItems);
        }
    }

    /**
     * 0x100 is in every mask of executeBindings, so the next pass re-reads and re-applies every
     * value.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class GroupTypeClickHandler implements View.OnClickListener {
        /**
         * Replaced on each bind. onClick relies on it being non-null; it is non-null whenever this
         * handler is installed, because bindViewModel returns null for a null view model.
         */
        private GroupTypeViewModel viewModel;

        public GroupTypeClickHandler bindViewModel(GroupTypeViewModel value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClick.
            this.viewModel.onClick(arg0);
        }
    }
}
