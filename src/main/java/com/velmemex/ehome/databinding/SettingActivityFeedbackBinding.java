/*
 * Gives the feedback screen typed access to its views: toolbar with back area and title, a text
 * input and a commit button. No data is bound. The constructor locates nine views, the root by its
 * binding tag and the rest by resource id via the static table, then requests one pass. Because
 * there are no variables or observed fields, that pass only clears the dirty flag.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class SettingActivityFeedbackBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final TextView titleText;

    public final LinearLayout commitButton;

    public final AppBarLayout appBarLayout;

    public final EditText contentEdit;

    public final RelativeLayout toolbarBack;

    public final Toolbar toolbar;

    public final RelativeLayout toolbarTitleLayout;

    public final DrawerLayout drawerLayout;

    private final RelativeLayout rootLayout;

    /**
     * Holds only bit 0x1, set by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SettingActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots: the layout has no expressions to watch.
        super(bindingComponent, root, 0);

        // 9 slots: the root in slot 0 is found by tag and untagged, and slots 1 to 8 are filled
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9,
            sIncludes, sViewsWithIds);

        this.titleText = ((TextView) bindings[6] );
        this.commitButton = ((LinearLayout) bindings[7] );
        this.appBarLayout = ((AppBarLayout) bindings[2] );
        this.contentEdit = ((EditText) bindings[8] );
        // Slot 4 is the view with id activity_feedback_layout, and slot 5 (toolbarTitleLayout) is
        // the one with activity_feedback_toolbar_back, per the static table.
        this.toolbarBack = ((RelativeLayout) bindings[4] );
        this.toolbar = ((Toolbar) bindings[3] );
        this.toolbarTitleLayout = ((RelativeLayout) bindings[5] );
        this.drawerLayout = ((DrawerLayout) bindings[1] );
        this.rootLayout = ((RelativeLayout) bindings[0] );
        this.rootLayout.setTag(null);

        setRootTag(root);

        // rebind dirty flags

        invalidateAll();
    }

    public static SettingActivityFeedbackBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws before the constructor's casts run.
        if (!"layout/setting_activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingActivityFeedbackBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only reset; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // This makes hasPendingBindings true until the scheduled pass runs.
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }
    static {
        // The numbers are slot indexes and must match the constructor's casts. titleText is found
        // through R.id.activity_about_title at slot 6, and contentEdit through
        // activity_feedback_content_feedback at slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.activity_feedback_container, 2);
        sViewsWithIds.put(R.id.activity_feedback_toolbar, 3);
        sViewsWithIds.put(R.id.activity_feedback_layout, 4);
        sViewsWithIds.put(R.id.activity_feedback_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_about_title, 6);
        sViewsWithIds.put(R.id.activity_feedback_commit, 7);
        sViewsWithIds.put(R.id.activity_feedback_content_feedback, 8);
    }
}
