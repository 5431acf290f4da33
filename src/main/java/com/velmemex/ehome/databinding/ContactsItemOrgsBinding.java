/*
 * Binds an OrgViewModel to an organisation-list layout. It holds the layout's views as fields and
 * fills them from the model: the short name, two ContactTreeAdapter lists, a refresh listener, the
 * refresh-finished state and a click handler. On later passes it re-applies only what changed.
 * Setters and observable change callbacks OR bits into dirtyFlags under the binding's lock and
 * request a rebind. executeBindings then takes and clears those bits, reads only the model
 * properties whose masks match, and applies them to the views. The model must be set through
 * setViewModel or setVariable so it is registered for change callbacks in observable slot 0.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.contacts.ContactTreeAdapter;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactsItemOrgsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedViews = null;
    /**
     * Maps the resource ids of views that have no binding tag to their indexes 7 to 13 in the
     * array that mapBindings fills; indexes 0 to 6 are the tagged views that receive bound values.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.drawer_layout, 7);
        viewsWithIds.put(R.id.activity_choose_member_bottom_container, 8);
        viewsWithIds.put(R.id.item_org_search_icon, 9);
        viewsWithIds.put(R.id.activity_choose_member_current_icon, 10);
        viewsWithIds.put(R.id.activity_choose_member_search_container, 11);
        viewsWithIds.put(R.id.activity_choose_member_search_icon, 12);
        viewsWithIds.put(R.id.activity_choose_member_current_dept_bottom_line, 13);
    }

    /**
     * Starts at -1 but is narrowed to 0x40 by the constructor's invalidateAll. Bit 0x1 means the
     * model was replaced. 0x2, 0x4, 0x8, 0x10 and 0x20 mean finishRefresh, smartOnRefreshListener,
     * orgShort, selfAdapter and orgAdapter changed. 0x40 forces a full rebind.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout bottomContainer;
    private OrgViewModel viewModel;
    /**
     * Created on first need and then kept; each rebind only points it at the current model.
     */
    private OrgClickListener clickListener;
    public final RelativeLayout selfContainer;
    public final View currentDeptBottomLine;
    public final ImageView currentIcon;
    public final TextView orgShortName;
    public final RelativeLayout orgContainer;
    public final RelativeLayout searchContainer;
    public final ImageView searchIcon;
    public final RecyclerView orgRecyclerView;
    public final RecyclerView selfRecyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final DrawerLayout drawerLayout;
    public final ImageView itemSearchIcon;
    private final RelativeLayout rootContainer;

    public ContactsItemOrgsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; only slot 0, the view model, is used.
        super(bindingComponent, root, 1);
        // Walks the view tree into a 14-element array, taking tagged views by their binding index
        // and the others through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedViews, viewsWithIds);
        this.bottomContainer = (RelativeLayout) bindings[8];
        this.selfContainer = (RelativeLayout) bindings[3];
        // Only tagged views have their binding tag cleared after capture; views found by id alone
        // keep their tags.
        this.selfContainer.setTag(null);
        this.currentDeptBottomLine = (View) bindings[13];
        this.currentIcon = (ImageView) bindings[10];
        this.orgShortName = (TextView) bindings[4];
        this.orgShortName.setTag(null);
        this.orgContainer = (RelativeLayout) bindings[1];
        this.orgContainer.setTag(null);
        this.searchContainer = (RelativeLayout) bindings[11];
        this.searchIcon = (ImageView) bindings[12];
        this.orgRecyclerView = (RecyclerView) bindings[6];
        this.orgRecyclerView.setTag(null);
        this.selfRecyclerView = (RecyclerView) bindings[5];
        this.selfRecyclerView.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[7];
        this.itemSearchIcon = (ImageView) bindings[9];
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are set, to nulls and
        // false, even before a model arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x40 alone already matches every mask in
                // executeBindings, so narrower pending bits would add nothing.
                dirtyFlags = 0x40L;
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
            // Only variable id 156 is accepted; any other id returns false so the caller knows
            // nothing was applied.
            case 156 :
                setViewModel((OrgViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(OrgViewModel viewModel) {
        // Moves observable slot 0 to the new model and drops the listener on the old one, so only
        // the current model's changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is part of every property mask, so a new model, or null, re-reads and
            // re-applies all six values.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags while holding the lock, so bits set by a change arriving
        // during this pass stay for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrgViewModel viewModel = this.viewModel;
        // These defaults reach the views when the model is null: false, null adapters, null text
        // and a null click listener, which clears what was bound before.
        boolean viewModelFinishRefresh = false;
        com.scwang.smartrefresh.layout.f.c_2 viewModelSmartOnRefreshListener = null;
        ContactTreeAdapter viewModelSelfAdapter = null;
        String viewModelOrgShort = null;
        OrgClickListener viewModelClickListenerAndroidViewViewOnClickListener = null;
        ContactTreeAdapter viewModelOrgAdapter = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // Each mask is 0x40 plus 0x1 plus one property bit. For example, model field 121
                // sets 0x2, which matches 0x43 only, so just finishRefresh is re-read and
                // re-applied.
                if ((dirtyFlags & 0x43L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.finishRefresh
                            viewModelFinishRefresh = viewModel.isFinishRefresh();
                        }
                }
                if ((dirtyFlags & 0x45L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.smartOnRefreshListener
                            viewModelSmartOnRefreshListener = viewModel.getSmartOnRefreshListener();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selfAdapter
                            viewModelSelfAdapter = viewModel.getSelfAdapter();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orgShort
                            viewModelOrgShort = viewModel.getOrgShort();
                        }
                }
                if ((dirtyFlags & 0x41L) != 0) {

                        // The single listener is repointed at the model; updateViewModel hands
                        // back that listener, or null for a null model.
                        if (viewModel != null) {
                            // read viewModel::onClick
                            viewModelClickListenerAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OrgClickListener()) : clickListener).updateViewModel(viewModel));
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orgAdapter
                            viewModelOrgAdapter = viewModel.getOrgAdapter();
                        }
                }
        }
        // Both containers share one listener, so a tap on either one calls the model's onClick
        // with the tapped view.
        if ((dirtyFlags & 0x41L) != 0) {

            this.selfContainer.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListener);
            this.orgContainer.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.orgShortName, viewModelOrgShort);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindAdapter(this.orgRecyclerView, viewModelOrgAdapter);
        }
        // Bit 0x40 is set only by invalidateAll, so these two calls run on the first pass and on
        // later full rebinds, never for a mere model or property change.
        if ((dirtyFlags & 0x40L) != 0) {

            me.b.a.f_2.a(this.orgRecyclerView, me.b.a.k.a());
            me.b.a.f_2.a(this.selfRecyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.velmemex.ehome.binding.RecyclerViewBindings.bindAdapter(this.selfRecyclerView, viewModelSelfAdapter);
        }
        // The finish flag and the refresh listener go to the same layout but are guarded by
        // separate bits, so one can change without re-applying the other.
        if ((dirtyFlags & 0x43L) != 0) {

            com.velmemex.ehome.binding.SmartRefreshLayoutBindings.bindRefreshFinished(this.refreshLayout, viewModelFinishRefresh);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.velmemex.ehome.binding.SmartRefreshLayoutBindings.bindRefreshListener(this.refreshLayout, viewModelSmartOnRefreshListener);
        }
    }
    /**
     * Maps the observed model's property ids to dirty bits: 0 to 0x1, 121 to 0x2, 329 to 0x4, 233
     * to 0x8, 287 to 0x10 and 229 to 0x20. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeViewModel(OrgViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
                case 121: {
                    synchronized (this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                case 329: {
                    synchronized (this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                // Example: field 233 sets 0x8, which matches only the 0x49 mask, so only
                // orgShortName's text is reset.
                case 233: {
                    synchronized (this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                case 287: {
                    synchronized (this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                case 229: {
                    synchronized (this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so callbacks from any other slot are ignored with
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OrgViewModel) object, fieldId);
        }
        return false;
    }

    public static ContactsItemOrgsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other throws before a binding is
        // built.
        if (!"layout/contacts_item_orgs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemOrgsBinding(bindingComponent, view);
    }

    /**
     * Adapts View.OnClickListener to the model's onClick, holding the current model in value.
     */
    public static class OrgClickListener implements View.OnClickListener{
        private OrgViewModel value;
        public OrgClickListener updateViewModel(OrgViewModel value){
        	this.value = value ;

            // Returns null for a null model, so the views get no click listener at all instead of
            // one with no model behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
                 // Forwards the click, with the tapped view, to whichever model was last passed to
                 // updateViewModel.
                 this.value.onClick(arg0);
         	}
        }
    }
