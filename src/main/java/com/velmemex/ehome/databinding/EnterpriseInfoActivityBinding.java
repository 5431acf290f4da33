/*
 * Loads an enterprise screen's logo image from two plain variables, an enterprise name and a
 * nullable Integer type, without observing any model. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then hands the logo view, the name and the
 * type together to ImageViewBindings.loadAvatarWithFallback whenever any bit is set. The remaining
 * views are mapped to fields but are not touched by executeBindings.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;

public class EnterpriseInfoActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Button attentionButton;
    public final LinearLayout buttonContainer;
    public final DrawerLayout drawerLayout;
    public final TextView enterpriseNameText;
    public final RelativeLayout headAndLogoContainer;
    public final ImageView logo;
    private final RelativeLayout rootLayout;
    public final TextView orgNameText;
    public final Button sendMsgButton;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_enterprise_info_drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_enterprise_info_bar_layout, 3);
        sViewsWithIds.put(R.id.activity_enterprise_info_toolbar, 4);
        sViewsWithIds.put(R.id.activity_enterprise_info_toolbar_layout, 5);
        sViewsWithIds.put(R.id.activity_enterprise_info_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_enterprise_info_head_and_logo_container, 7);
        sViewsWithIds.put(R.id.activity_enterprise_info_enterprise_name, 8);
        sViewsWithIds.put(R.id.activity_enterprise_info_org_name, 9);
        sViewsWithIds.put(R.id.activity_enterprise_info_buttom_btn_container, 10);
        sViewsWithIds.put(R.id.activity_enterprise_info_send_msg, 11);
        sViewsWithIds.put(R.id.activity_enterprise_info_btn_attention, 12);
    }

    /**
     * Bits: 0x1 enterpriseType set, 0x2 enterpriseName set, 0x4 full rebind. invalidateAll in the
     * constructor replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    private String enterpriseName;
    private Integer enterpriseType;

    public EnterpriseInfoActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since both variables are plain values; this is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        // Slots 0 and 1 (root and logo) are found by their binding tags and then untagged; slots 2
        // to 12 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = ((AppBarLayout) bindings[3]);
        this.attentionButton = ((Button) bindings[12]);
        this.buttonContainer = ((LinearLayout) bindings[10]);
        this.drawerLayout = ((DrawerLayout) bindings[2]);
        this.enterpriseNameText = ((TextView) bindings[8]);
        this.headAndLogoContainer = ((RelativeLayout) bindings[7]);
        this.logo = ((ImageView) bindings[1]);
        this.logo.setTag(null);
        this.orgNameText = ((TextView) bindings[9]);
        this.sendMsgButton = ((Button) bindings[11]);
        this.toolbar = ((Toolbar) bindings[4]);
        this.toolbarBack = ((RelativeLayout) bindings[6]);
        this.toolbarLayout = ((RelativeLayout) bindings[5]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static EnterpriseInfoActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's marker string.
        if (!"layout/contacts_activity_enterprise_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterpriseInfoActivityBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 182 sets the name and 273 sets the type; other ids return false.
        switch (variableId) {
            case 182:
                setEnterpriseName((String) variable);
                return true;
            case 273:
                setEnterpriseType((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so a setter called during the pass sets a bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer enterpriseType = this.enterpriseType;
        java.lang.String enterpriseName = this.enterpriseName;

        // 0x7 matches any bit, and both values are always passed together. For example, setting
        // only the name (0x2) still reloads the logo using the type that is currently stored.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null enterpriseType is unboxed to the default 0, as data binding does.
            ImageViewBindings.loadAvatarWithFallback(this.logo, enterpriseName,
                    enterpriseType == null ? 0 : enterpriseType.intValue());
        }
    }

    public void setEnterpriseName(String EnterpriseName) {
        // Stored without updateRegistration, so the logo only refreshes when a setter is called
        // again.
        this.enterpriseName = EnterpriseName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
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

    public void setEnterpriseType(Integer EnterpriseType) {
        this.enterpriseType = EnterpriseType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, which matches the 0x7 mask, so the next pass reloads the logo.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
