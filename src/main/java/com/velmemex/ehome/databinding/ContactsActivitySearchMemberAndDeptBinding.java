/*
 * Binds a ListViewModel to a screen whose only data-bound view is a RecyclerView; the drawer, app
 * bar, toolbar, edit field, text view and linear layout are only exposed as fields. setViewModel,
 * or a property callback from the view model or from its items list, sets bits in mDirtyFlags and
 * requests a rebind. The later executeBindings pass reads only the getters those bits cover and
 * pushes the results onto the RecyclerView. Two registration slots carry the callbacks: slot 0
 * watches the view model and slot 1 watches the items list read in the most recent pass.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * Dirty bits are 0x1 for the view model itself, 0x2 for field 162 or a change inside the items
 * list, 0x4 for field 217, 0x8 for field 161, 0x10 for field 171 and 0x20 for a full invalidation.
 * Each mask in executeBindings ORs together the bits that make one getter worth re-reading.
 */
public class ContactsActivitySearchMemberAndDeptBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps layout view ids to slots 2 through 7 of the array that mapBindings returns; slots 0 and
     * 1, the root and the RecyclerView, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_search_member_and_dept_drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_search_member_and_dept_title_container, 3);
        sViewsWithIds.put(R.id.activity_search_member_and_dept_toolbar, 4);
        sViewsWithIds.put(R.id.approve_activity_search_member_and_dept_edt_value, 5);
        sViewsWithIds.put(R.id.approve_activity_search_member_and_dept_tv_cancel, 6);
        sViewsWithIds.put(R.id.contacts_activity_search_not_data, 7);
    }

    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.EditText edtValue;
    public final android.widget.TextView tvCancel;
    public final android.widget.LinearLayout contactsSearchNotData;
    private final android.widget.RelativeLayout rootView;
    // variables
    private ListViewModel viewModel;
    /**
     * Holds the listener added to recyclerView in the last pass, so the next pass can remove
     * exactly that instance before adding its replacement.
     */
    private android.support.v7.widget.RecyclerView.OnScrollListener boundOnScrollListener;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContactsActivitySearchMemberAndDeptBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable registration slots this binding uses: 0 for the view
        // model and 1 for its items list.
        super(bindingComponent, root, 2);

        // The array has 8 entries, one per view index from 0 to 7, and each cast below relies on
        // that index holding the stated view type.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free.
        this.recyclerView.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.edtValue = (android.widget.EditText) bindings[5];
        this.tvCancel = (android.widget.TextView) bindings[6];
        this.contactsSearchNotData = (android.widget.LinearLayout) bindings[7];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x20 and schedules the first pass, so every
        // value is applied once even before a view model is set (as null).
        this.invalidateAll();
    }

    // binds an already inflated view, checking that it carries this layout's tag
    public static ContactsActivitySearchMemberAndDeptBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including a missing one, throws, so a view inflated from a different
        // layout is never wrapped.
        if (!"layout/contacts_activity_search_member_and_dept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsActivitySearchMemberAndDeptBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a change has been recorded that executeBindings has not yet
            // applied.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 390 is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves slot 0 to the new view model, so that its property callbacks reach onFieldChange
        // with localFieldId 0 and the previous view model's callbacks stop arriving.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is part of every mask, so replacing the view model re-reads all four getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the callback came through: 0 is the view model and 1 is the
        // items list. Any other value returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed view model property
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so it gets the same bit as setViewModel. Field
        // 162 shares bit 0x2 with list changes, so either one refreshes items and item view
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        // Setting 0x2 re-reads items and itemView and re-applies them to the RecyclerView, but
        // leaves the scroll listener and layout manager alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        // The locals start as null, so with no view model the RecyclerView receives null values
        // and the old scroll listener is removed.
        android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        me.b.a.i viewModelItemView = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        android.databinding.ObservableList viewModelItems = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x2b is 0x20|0x8|0x2|0x1. For example, a list change sets 0x2, and 0x2 & 0x2b is
            // 0x2, so this block runs; 0x2 & 0x25 and 0x2 & 0x31 are both 0, so the other two
            // blocks do not.
            if ((dirtyFlags & 0x2bL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Re-registering slot 1 on every read keeps list callbacks tied to the list
                    // that is actually shown; with no view model, null is passed and the old
                    // list's callback is dropped.
                    updateRegistration(1, viewModelItems);


                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
            }
            // 0x25 is 0x20|0x4|0x1, so field 217 is the only property id that re-reads the scroll
            // listener.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onScrollListener
                        viewModelOnScrollListener = viewModel.getOnScrollListener();
                    }
            }
            // 0x31 is 0x20|0x10|0x1, so field 171, a new view model or a full invalidation
            // re-reads the layout manager.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Removing the previously added listener first stops the RecyclerView from collecting
            // one more listener each pass. When the new listener is null, the step only removes.
            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            this.boundOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 instead of OR-ing it drops any bits already set; that loses nothing,
            // because 0x20 is in every mask and the coming pass re-applies everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

}
