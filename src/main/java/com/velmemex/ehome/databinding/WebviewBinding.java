/*
 * Binds the web view screen by finding a drawer, an app bar, a toolbar, its layout and back area,
 * a title and a WebView under the root, so callers can use them directly. There are no variables
 * or observed fields, so executeBindings only clears the single dirty bit set by invalidateAll.
 * The static bind method checks the root's layout tag first.
 */
package com.velmemex.ehome.databinding;

import android.view.View;

import com.fjxhx.ehome.R;

public class WebviewBinding extends android.databinding.ViewDataBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot for each view id. Slot 0, the root, has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.TextView activityWebviewTitle;
    public final android.support.design.widget.AppBarLayout titleContainer;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout toolbarBack;
    public final android.widget.RelativeLayout toolbarLayout;
    public final android.webkit.WebView wv;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    private final android.widget.RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.activity_webview_title_container, 2);
        sViewsWithIds.put(R.id.activity_webview_toolbar, 3);
        sViewsWithIds.put(R.id.activity_webview_toolbar_layout, 4);
        sViewsWithIds.put(R.id.activity_webview_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_webview_title, 6);
        sViewsWithIds.put(R.id.activity_webview_wv, 7);
    }

    public WebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are zero observable slots, so no change report is ever routed here.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityWebviewTitle = (android.widget.TextView) bindings[6];
        this.titleContainer = (android.support.design.widget.AppBarLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.toolbarBack = (android.widget.RelativeLayout) bindings[5];
        this.toolbarLayout = (android.widget.RelativeLayout) bindings[4];
        this.wv = (android.webkit.WebView) bindings[7];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit used. It keeps hasPendingBindings true until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        boolean variableSet = false;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view takes a bound value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static WebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag raises a RuntimeException.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebviewBinding(bindingComponent, view);
    }
}
