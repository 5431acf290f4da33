/*
 * Binds the tribe_fragment layout, exposing its web view and keeping the root linear layout
 * private. With no variables or expressions, executeBindings only clears the single pending flag
 * set by invalidateAll.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class TribeFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The web view gets slot 1, after the root in slot 0.
        sViewsWithIds.put(R.id.tribe_webview, 1);
    }
    // views
	private final android.widget.LinearLayout rootLayout;

	public final android.webkit.WebView webView;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TribeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two array slots, matching the root and the web view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared. The web view is found by id, not by tag.
        this.rootLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag used. It keeps hasPendingBindings true until a pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No cases exist, so every variable id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TribeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is rejected with a RuntimeException.
        if (!"layout/tribe_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeFragmentBinding(bindingComponent, view);
    }
}
