/*
 * Binds an enterprise list entry to an EnterPriseViewModel: the logo, loaded from a string with a
 * fallback resource id, the enterprise name text, and a click handler on the whole row. The view
 * model is the single observed slot, and its property changes OR bits into dirtyFlags.
 * executeBindings takes those bits, re-reads only the values whose mask overlaps them and applies
 * them. Bit 16 is the full-invalidate bit and is part of every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;

public class ContactsItemEnterpriseChildBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No unbound views are exposed as fields, so no id map is used; all three views are found
     * through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView logo;
    public final RelativeLayout root;
    public final TextView enterpriseName;
    private ContactsItemEnterpriseChildBinding.OnClickListenerImpl listener;
    /**
     * Dirty bits: 1 view model replaced, 2 property 273, 4 property 181, 8 property 109, 16 full
     * invalidate.
     */
    private long dirtyFlags = -1L;
    private EnterPriseViewModel viewModel;

    /**
     * Overwrites pending bits with 16, which every mask in executeBindings contains, so the next
     * pass refreshes all views.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    public ContactsItemEnterpriseChildBinding(DataBindingComponent bindingComponent,
                                              View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.enterpriseName = (TextView) bindings[2];
        this.enterpriseName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Binds only a root tagged with this layout's marker; any other tag, null included, throws
     * RuntimeException.
     */
    public static ContactsItemEnterpriseChildBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_enterprise_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemEnterpriseChildBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EnterPriseViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Properties 273 and 181 both feed the logo binding (mask 23), so either one re-reads both
     * resId and logo; 109 feeds the name (mask 25); 0 means the whole object changed.
     */
    private boolean onChangeViewModel(EnterPriseViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 273: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 109: {
                synchronized (this) {
                    dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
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

    /**
     * Only variable id 156 is applied, as the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((EnterPriseViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers slot 0 before storing, so the old model stops driving rebinds, then sets bit 1 and
     * requests a rebind.
     */
    public void setViewModel(EnterPriseViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock so changes arriving mid-pass set new bits and
        // cause another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEnterpriseNumName = null;
        int viewModelResId = 0;
        String viewModelLogo = null;
        EnterPriseViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener androidDatabindingAdaptersViewBindingListenerViewModelOnClick = null;

        if ((dirtyFlags & 31L) != 0) {


            // 23 = 16+4+2+1: resId and logo are read together because the avatar binding takes
            // both; with a null view model they stay 0 and null.
            if (((dirtyFlags & 23L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.resId
                    viewModelResId = viewModel.getResId();
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
            }

            if (((dirtyFlags & 25L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.enterpriseNumName
                    viewModelEnterpriseNumName = viewModel.getEnterpriseNumName();
                }
            }

            // 17 = 16+1: the click listener changes only when the view model is replaced or
            // everything is invalidated.
            if (((dirtyFlags & 17L) != 0)) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    androidDatabindingAdaptersViewBindingListenerViewModelOnClick = (((((this.listener == null) ? (this.listener = new ContactsItemEnterpriseChildBinding.OnClickListenerImpl()) : this.listener)).setViewModel(viewModel)));
                }
            }
        }

        if ((dirtyFlags & 23L) != 0) {

            // A change to property 181 alone (bit 4) still passes the current resId along with the
            // new logo string, since 4 is in mask 23.
            com.velmemex.ehome.binding.ImageViewBindings.loadAvatarWithFallback(this.logo, viewModelLogo, viewModelResId);
        }
        if ((dirtyFlags & 17L) != 0) {

            // With a null view model the listener stays null, which removes any earlier click
            // handler from the row.
            this.root.setOnClickListener(androidDatabindingAdaptersViewBindingListenerViewModelOnClick);
        }
        if ((dirtyFlags & 25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseName, viewModelEnterpriseNumName);
        }
    }

    /**
     * Forwards row clicks to the model's onClick; setViewModel yields null for a null model, so
     * views never receive a listener holding a null model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EnterPriseViewModel value;

        public ContactsItemEnterpriseChildBinding.OnClickListenerImpl setViewModel(EnterPriseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
