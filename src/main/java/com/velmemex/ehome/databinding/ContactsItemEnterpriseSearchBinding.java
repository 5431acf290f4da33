/*
 * Binds an enterprise search result to an EnterPriseSearchViewModel: logo, enterprise name, and an
 * attention button whose text switches between two string resources on the model's isAttention
 * flag. Taps on the button and on the row both go to the same onClick of the view model. Property
 * changes on the one observed slot set dirty bits. executeBindings re-reads and applies only the
 * values whose mask meets those bits, and bit 16, the full invalidate, is in every mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseSearchViewModel;

public class ContactsItemEnterpriseSearchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No unbound views are exposed, so no id map is used; all four views are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView attentionButton;
    public final ImageView logo;
    public final RelativeLayout root;
    public final TextView enterpriseName;
    private ContactsItemEnterpriseSearchBinding.OnClickListenerImpl listener;
    /**
     * Dirty bits: 1 view model replaced, 2 property 181, 4 property 109, 8 property 18, 16 full
     * invalidate.
     */
    private long dirtyFlags = -1L;
    private EnterPriseSearchViewModel viewModel;

    /**
     * Sets only bit 16, which every mask in executeBindings contains, so the next pass refreshes
     * all four bindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    public ContactsItemEnterpriseSearchBinding(DataBindingComponent bindingComponent,
                                               View root) {
        // One observable slot, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.attentionButton = (TextView) bindings[3];
        this.attentionButton.setTag(null);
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
     * Only a root tagged with this layout's marker is bound; anything else throws
     * RuntimeException.
     */
    public static ContactsItemEnterpriseSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/contacts_item_enterprise_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactsItemEnterpriseSearchBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EnterPriseSearchViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * For example, property 18 sets bit 8, and among the per-view masks only 25 contains 8, so
     * only the attention button text is recomputed; property 0 means the whole object changed.
     */
    private boolean onChangeViewModel(EnterPriseSearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            }
            case 109: {
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            }
            case 18: {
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
     * Only variable id 156 is applied; other ids return false to show they were not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((EnterPriseSearchViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Slot 0 is re-registered before the field is stored so observation follows the new model; bit
     * 1 then marks every model-derived binding for the next pass.
     */
    public void setViewModel(EnterPriseSearchViewModel ViewModel) {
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
        // The bits are taken and reset under the lock so updates during the pass are kept for a
        // later one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidDatabindingAdaptersTextBindingStringAttentionButtonAndroidStringAttentionedAttentionButtonAndroidStringAttention = null;
        java.lang.String viewModelLogo = null;
        java.lang.String viewModelEnterpriseNumName = null;
        EnterPriseSearchViewModel viewModel = this.viewModel;
        boolean viewModelIsAttention = false;
        android.view.View.OnClickListener androidDatabindingAdaptersViewBindingListenerViewModelOnClick = null;

        if ((dirtyFlags & 31L) != 0) {


            // 19 = 16+2+1: the logo is re-read on property 181 or when the model is replaced.
            if (((dirtyFlags & 19L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
            }

            if (((dirtyFlags & 21L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.enterpriseNumName
                    viewModelEnterpriseNumName = viewModel.getEnterpriseNumName();
                }
            }

            // 17 = 16+1: the listener only depends on which model is bound; one instance is reused
            // across rebinds.
            if (((dirtyFlags & 17L) != 0)) {
                if (viewModel != null) {
                    // read viewModel::onClick
                    androidDatabindingAdaptersViewBindingListenerViewModelOnClick = (((((this.listener == null) ? (this.listener = new ContactsItemEnterpriseSearchBinding.OnClickListenerImpl()) : this.listener)).setViewModel(viewModel)));
                }
            }

            // 25 = 16+8+1. With a null view model isAttention stays false, so the button shows
            // R.string.attention; true selects R.string.attentioned, both resolved through the
            // button's own resources.
            if (((dirtyFlags & 25L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.isAttention
                    viewModelIsAttention = viewModel.isAttention();
                }
                if (((dirtyFlags & 25L) != 0)) {
                    if (viewModelIsAttention) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                androidDatabindingAdaptersTextBindingStringAttentionButtonAndroidStringAttentionedAttentionButtonAndroidStringAttention = viewModelIsAttention ? attentionButton.getResources().getString(R.string.attentioned) : attentionButton.getResources().getString(R.string.attention);
            }
        }

        // The same listener goes on the button and the row, so a tap on either calls the same
        // onClick; with a null model both handlers are cleared.
        if ((dirtyFlags & 17L) != 0) {

            this.attentionButton.setOnClickListener(androidDatabindingAdaptersViewBindingListenerViewModelOnClick);
            this.root.setOnClickListener(androidDatabindingAdaptersViewBindingListenerViewModelOnClick);
        }
        if ((dirtyFlags & 25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.attentionButton, androidDatabindingAdaptersTextBindingStringAttentionButtonAndroidStringAttentionedAttentionButtonAndroidStringAttention);
        }
        // Unlike the child item, the logo is loaded without a fallback resource id.
        if ((dirtyFlags & 19L) != 0) {

            com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.logo, viewModelLogo);
        }
        if ((dirtyFlags & 21L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseName, viewModelEnterpriseNumName);
        }
    }

    /**
     * Delegates clicks to the bound model; setViewModel returns null for a null model so no such
     * listener reaches a view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private EnterPriseSearchViewModel value;

        public ContactsItemEnterpriseSearchBinding.OnClickListenerImpl setViewModel(EnterPriseSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
