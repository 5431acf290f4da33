/*
 * Binds the approval detail activity layout: an app bar holding a back button, a MagicIndicator
 * selector and a RippleView more button, above a ViewPager. No variables are declared, so
 * setVariable rejects every id and onFieldChange ignores every change. The constructor maps the
 * views into slots, exposes them as fields, and calls invalidateAll. That sets the single dirty
 * bit, which executeBindings then just clears.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.ripple.RippleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewapprovalActivityDetailBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array. Slot 0 is the root, so these take
     * slots 1 to 5, and the constructor casts each slot to the view type it expects.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newapproval_activity_detail_appbarlayout, 1);
        sViewsWithIds.put(R.id.newapproval_activity_detail_back, 2);
        sViewsWithIds.put(R.id.newapproval_activity_detail_select, 3);
        sViewsWithIds.put(R.id.newapproval_activity_detail_more, 4);
        sViewsWithIds.put(R.id.newapproval_activity_detail_viewpager, 5);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.LinearLayout backButton;
    public final com.velmemex.ehome.view.ripple.RippleView moreButton;
    public final net.lucode.hackware.magicindicator.MagicIndicator selectIndicator;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public NewapprovalActivityDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 covers the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.backButton = (LinearLayout) bindings[2];
        this.moreButton = (RippleView) bindings[4];
        this.selectIndicator = (MagicIndicator) bindings[3];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    
    public static NewapprovalActivityDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root view whose tag is not this layout's expected tag throws instead of being cast
        // slot by slot.
        if (!"layout/newapproval_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewapprovalActivityDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout knows no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flag; with no expressions there is nothing to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True only between invalidateAll and the next executeBindings.
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
