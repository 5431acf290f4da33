/*
 * Binds a member-chooser screen's RecyclerView to a ListViewModel; the drawer, app bar, toolbar
 * and toolbar children are only exposed as fields and receive no data. Two slots are observed:
 * slot 0 watches the model's items list and slot 1 watches the view model. executeBindings reads
 * itemView, items and layoutManager and passes them to me.b.a.f_2.a. Whenever the items may have
 * changed, it re-registers slot 0 on the list just read, so edits to that list keep reaching
 * onChangeItems.
 */
package com.velmemex.ehome.databinding;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ChooseMembersManagerBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views reached by id, at slots 2 to 6 of the mapBindings array; only the root and the
     * RecyclerView are found by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_choose_member_manager_title_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.activity_choose_member_manager_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_choose_member_manager_toolbar_title, 6);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.RelativeLayout toolbarBack;
    public final android.widget.TextView toolbarTitle;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private ListViewModel viewModel;

    public ChooseMembersManagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Two observed slots: 0 for the items list and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[5];
        this.toolbarTitle = (android.widget.TextView) bindings[6];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        setRootTag(root);
        /**
         * Invalidate the bindings again so that we affect any newly created listeners or
         * imports.
         */
        invalidateAll();
    }
    /**
     * Overwritten with 0x10 by the invalidateAll call that ends the constructor.
     */
    private long dirtyFlags = -1;
    public static ChooseMembersManagerBinding bind(android.view.View root, android.databinding.DataBindingComponent bindingComponent) {
        // A root without exactly this layout tag is rejected with a RuntimeException.
        if (!"layout/activity_choose_members_manager_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ChooseMembersManagerBinding(bindingComponent, root);
    }
    /**
     * Any change in the watched list (field id 0) sets 0x1, the same bit the model's field 162
     * uses, so both re-read itemView and items through mask 0x17.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 sets 0x2, which both masks 0x17 and 0x1a contain. Id 161 sets 0x4 and refreshes only
     * the items, and id 171 sets 0x8 and refreshes only the layout manager; other ids return
     * false.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 162: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public void setViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel) {
        // The model takes slot 1 because slot 0 is reserved for its items list.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding under the id accepted by setVariable.
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 174 is accepted; any other id returns false.
            case 174 :
                setViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
                return true;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so changes during the pass schedule
            // another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        android.support.v7.widget.RecyclerView.LayoutManager layoutManagerGet = null;
        me.b.a.i itemViewGet = null;
        android.databinding.ObservableList ItemsGet = null;
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x17L) != 0) {

                    // A null model leaves itemView, items and the layout manager null.
                    if (viewModel != null) {
                        // read viewModel.itemView
                        itemViewGet = viewModel.getItemView();
                        // read viewModel.items
                        ItemsGet = viewModel.getItems();
                    }
                    // Moves slot 0 onto the list just read, replacing the previous list's
                    // listener; with a null model, ItemsGet is null and the old registration is
                    // simply dropped.
                    updateRegistration(0, ItemsGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        layoutManagerGet = viewModel.getLayoutManager();
                    }
            }
        }
        // Layout manager and item binding have separate masks, so a change to one leaves the other
        // call out of the pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            me.b.a.f_2.a(this.recyclerView, layoutManagerGet);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            me.b.a.f_2.a(this.recyclerView, itemViewGet, ItemsGet);
        }
    }
    // dirty flag
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, so both RecyclerView calls rerun on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
