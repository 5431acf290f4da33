/*
 * Binds one expandable enterprise-type row in the contacts list. The row's EnterPriseTypeViewModel
 * drives the arrow icon, whether the expandable section is shown, the organisation name and the
 * click handler. Its nested ListViewModel supplies the child RecyclerView's items, item view and
 * divider setting. Three observation slots feed onFieldChange: slot 0 is the row model, slot 1 the
 * items list and slot 2 the nested list model, and each handler only ORs a bit into mDirtyFlags.
 * executeBindings then takes and clears those bits under the lock, re-reads only the values whose
 * masks match, and applies them to the views.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseTypeViewModel;

public class ContactsItemEnterpriseTypeBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The line view has an id but no binding expression, so mapBindings finds it by id and
        // puts it at index 6, after the root at 0 and the five tagged views at 1 to 5.
        sViewsWithIds.put(R.id.item_enterprise_group_line, 6);
    }
    // views
    public final ExpandableRelativeLayout expandableLayout;
    public final ImageView arrowImage;
    public final View lineView;
    public final TextView orgNameView;
    public final RelativeLayout clickArea;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    // variables
    private EnterPriseTypeViewModel viewModel;
    /**
     * Created on first need in executeBindings and then reused; each pass that rebuilds the
     * listener points this same instance at the current view model.
     */
    private ClickListener mClickListener;
    // one bit per observed property, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ContactsItemEnterpriseTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the three observation slots, 0 to 2, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[4];
        // Clears the lookup tag that mapBindings used to find this view. lineView keeps its tag
        // because it was found by id instead.
        this.expandableLayout.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        this.lineView = (View) bindings[6];
        this.orgNameView = (TextView) bindings[3];
        this.orgNameView.setTag(null);
        this.clickArea = (RelativeLayout) bindings[1];
        this.clickArea.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x80. Every mask in executeBindings includes
        // 0x80, so the first pass still refreshes every view.
        invalidateAll();
    }

    /**
     * @param view The root view for the layout.
     * @param bindingComponent The binding component to be used with this
     * layout.
     * @throws RuntimeException when view does not belong to this layout.
     */
    public static ContactsItemEnterpriseTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/contacts_item_enterprise_type_0".equals(view.getTag())) {
            // A view inflated from a different layout fails here, before its children could be
            // cast to the wrong field types.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ContactsItemEnterpriseTypeBinding(bindingComponent, view);

    }

    /**
     * Handles slot 0. Field id 0 means the whole object changed and sets 0x1, a bit that every
     * read depends on. Each other id sets one bit. For example, 338 sets 0x8, which matches only
     * mask 0x89, so only the status is re-read and only the arrow and the expandable visibility
     * change.
     */
    private boolean onChangeViewModel(EnterPriseTypeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
            case 338: {
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
            case 232: {
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
            // Shares bit 0x4 with a whole change of the nested list model, so it re-reads the
            // nested model, its divider flag and its items.
            case 174: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2. For example, field 161 sets 0x20, which matches masks 0xe7 and 0xa7 but not
     * 0xc5. The items and item view are rebound, and the divider is left alone.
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
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 observes the list object itself. A change reported here with field 0 sets 0x2, so
     * items and item view are re-read through mask 0xa7.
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
     * Moves slot 0 to the new model, so the previous model no longer reports to this binding. It
     * then sets 0x1, which every mask contains, so every value is re-read on the next pass.
     */
    public void setViewModel(EnterPriseTypeViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        // Notifies observers of this binding under variable id 156, the same id that setVariable
        // routes to this setter.
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 156 :
                setViewModel((EnterPriseTypeViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Dispatches on the slot number passed to updateRegistration. A true result tells the base
     * class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EnterPriseTypeViewModel) object, fieldId);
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
        // Snapshot and clear under the lock. A change that lands while this pass runs sets fresh
        // bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel viewModelListViewModel = null;
        int androidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean viewModelStatus = false;
        String viewModelOrgName = null;
        android.databinding.ObservableList listViewModelItems = null;
        me.b.a.i listViewModelItemView = null;
        Drawable viewModelStatusArrowDrawable = null;
        boolean listViewModelShouldShowViewDivider = false;
        ClickListener viewModelOnClickAndroidViewView = null;
        EnterPriseTypeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xffL) != 0) {

                if ((dirtyFlags & 0x89L) != 0) {

                        // With no view model, status stays false, which selects the right-arrow
                        // drawable and GONE for the expandable layout.
                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.isStatus();
                        }
                if((dirtyFlags & 0x89L) != 0) {
                    if(viewModelStatus) {
                            dirtyFlags |= 0x200L;
                                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.status ? @drawable/ic_enterprise_type_bottom_arrow : @drawable/ic_enterprise_type_right_arrow
                    viewModelStatusArrowDrawable = viewModelStatus ? android.databinding.DynamicUtil.getDrawableFromResource(arrowImage, R.drawable.ic_enterprise_type_bottom_arrow) : android.databinding.DynamicUtil.getDrawableFromResource(arrowImage, R.drawable.ic_enterprise_type_right_arrow);
                    // read viewModel.status ? View.VISIBLE : View.GONE
                    androidViewViewGONEAndroidViewViewVISIBLE = viewModelStatus ? View.VISIBLE : View.GONE;
                }
            // The listener depends only on the view model reference, so it is rebuilt only for bit
            // 0x1 or a full invalidation.
            if ((dirtyFlags & 0x81L) != 0) {



                        if (viewModel != null) {
                            // read viewModel::onClick
                            if (mClickListener == null) {
                                mClickListener = new ClickListener();
                            }
                            // withViewModel returns null for a null model, which then clears the
                            // click area's listener below.
                            viewModelOnClickAndroidViewView = mClickListener.withViewModel(viewModel);
                        }
            }
            if ((dirtyFlags & 0x91L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.orgName
                            viewModelOrgName = viewModel.getOrgName();
                        }
            }
            // 0xe7 is the union of 0xc5 and 0xa7. Whenever either nested read runs, the list view
            // model has just been fetched here.
            if ((dirtyFlags & 0xe7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listViewModel
                            viewModelListViewModel = viewModel.getListViewModel();
                        }
                        // Runs even when the fetched value is null, so slot 2 always follows
                        // whichever nested model is current.
                        updateRegistration(2, viewModelListViewModel);
                if ((dirtyFlags & 0xc5L) != 0) {

                        if (viewModelListViewModel != null) {
                            // read viewModel.listViewModel.showViewDivider
                            listViewModelShouldShowViewDivider = viewModelListViewModel.isShowViewDivider();
                        }
                }
                if ((dirtyFlags & 0xa7L) != 0) {

                        if (viewModelListViewModel != null) {
                            // read viewModel.listViewModel.items
                            listViewModelItems = viewModelListViewModel.getItems();
                            // read viewModel.listViewModel.itemView
                            listViewModelItemView = viewModelListViewModel.getItemView();
                        }
                        // Keeps slot 1 on the list just read, so later edits to that list set 0x2.
                        updateRegistration(1, listViewModelItems);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {

            this.expandableLayout.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, viewModelStatusArrowDrawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgNameView, viewModelOrgName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.clickArea.setOnClickListener(viewModelOnClickAndroidViewView);
        }
        // Bit 0x80 on its own comes only from invalidateAll or the initial flags, so this call
        // runs on full refreshes and not on later property changes.
        if ((dirtyFlags & 0x80L) != 0) {

            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0xc5L) != 0) {
                // Runs when the row model, the nested model as a whole or the nested field behind
                // bit 0x40 changes. With no nested model, false is passed.
                RecyclerViewBindings.bindDivider(this.recyclerView, listViewModelShouldShowViewDivider);

        }
        if ((dirtyFlags & 0xa7L) != 0) {
            // In a pass that touches both, the items and item view are applied after the divider
            // setting.
            me.b.a.f_2.a(this.recyclerView, listViewModelItemView, listViewModelItems);

        }
    }
    // Listener Stub Implementations
        public static class ClickListener implements android.view.View.OnClickListener{
            private EnterPriseTypeViewModel viewModel;
            /**
             * Stores the model even when it is null, but returns null in that case so the caller
             * sets no listener.
             */
            public ClickListener withViewModel(EnterPriseTypeViewModel viewModel) {
                this.viewModel = viewModel;
                return viewModel == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                // Delegates to whichever model the most recent withViewModel call stored.
                this.viewModel.onClick(arg0);
            }
        }
    /**
     * Reports pending work while any dirty bit remains set, including the state before the first
     * pass.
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
     * Resets the flags to only 0x80 and asks for a rebind. Since every mask includes 0x80, the
     * next pass redoes every read and every apply.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
