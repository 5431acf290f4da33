/*
 * Binds the encyclopedia screen's layout to typed view fields. The static table gives each view id
 * a slot, and the constructor casts the mapped views into public finals. The binding accepts no
 * variables and watches no observable fields, so executeBindings only clears pending flags.
 * Callers get an instance through bind, which rejects a view whose tag is not this layout's tag.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class ActivityEncyclopediasBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Index 0 is left for
     * the root, so the indices run 1 through 10 and the array size passed in the constructor is
     * 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.activity_encyclopedias_title_container, 2);
        sViewsWithIds.put(R.id.activity_encyclopedias_toolbar, 3);
        sViewsWithIds.put(R.id.activity_encyclopedias_toolbar_layout, 4);
        sViewsWithIds.put(R.id.activity_encyclopedias_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_encyclopedias_title, 6);
        sViewsWithIds.put(R.id.activity_encyclopedias_choose_org_container, 7);
        sViewsWithIds.put(R.id.activity_encyclopedias_org_name, 8);
        sViewsWithIds.put(R.id.activity_encyclopedias_org_icon, 9);
        sViewsWithIds.put(R.id.activity_encyclopedias_webView, 10);
    }

    public final RelativeLayout orgContainer;
    public final ImageView orgIcon;
    public final TextView orgName;
    public final TextView title;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final WebView webView;
    public final DrawerLayout drawerLayout;
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * bit 0x1. Any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEncyclopediasBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells ViewDataBinding that there are no observable local fields to register.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.orgContainer = (RelativeLayout) bindings[7];
        this.orgIcon = (ImageView) bindings[9];
        this.orgName = (TextView) bindings[8];
        this.title = (TextView) bindings[6];
        this.appBar = (AppBarLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[3];
        this.toolbarBack = (RelativeLayout) bindings[5];
        this.toolbarLayout = (RelativeLayout) bindings[4];
        this.webView = (WebView) bindings[10];
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityEncyclopediasBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this exact layout tag is accepted; any other tag, including null,
        // throws before construction.
        if (!"layout/activity_encyclopedias_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEncyclopediasBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id falls to default and returns false, because this binding stores no
        // variables.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock so that a concurrent invalidateAll is not lost;
        // with no expressions, nothing else runs.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
