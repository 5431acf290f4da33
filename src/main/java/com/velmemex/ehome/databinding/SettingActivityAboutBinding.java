/*
 * Gives the about screen typed references to its views: toolbar and back row, logo, version and
 * upgrade texts, and the check-update row. No data is bound: setVariable and onFieldChange each
 * return false, and executeBindings only clears the dirty flag. The constructor locates the views
 * once, the root by its binding tag and the rest by resource id through the table built in the
 * static block. It then exposes them as fields for the screen's own code to fill in.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class SettingActivityAboutBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Built in the static block; maps each view's resource id to its slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AppBarLayout appBarLayout;

    public final RelativeLayout aboutLayout;

    public final RelativeLayout checkUpdateLayout;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final RelativeLayout toolbarBack;

    public final TextView upgradeContentText;

    public final TextView versionText;

    public final DrawerLayout drawerLayout;

    public final ImageView logoImage;

    private final RelativeLayout rootLayout;

    public final View separatorView;

    /**
     * Only bit 0x1 is ever set, by invalidateAll, and executeBindings resets it.
     * hasPendingBindings reports true between those two calls.
     */
    private long mDirtyFlags = -1L;

    public SettingActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, because nothing in the layout is observed.
        super(bindingComponent, root, 0);

        // 12 slots: slot 0 is the root, found by its binding tag, and slots 1 to 11 come from
        // sViewsWithIds. Only the root's tag is cleared, because the others are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12,
            sIncludes, sViewsWithIds);

        this.appBarLayout = ((AppBarLayout) bindings[2] );
        this.aboutLayout = ((RelativeLayout) bindings[4] );
        this.checkUpdateLayout = ((RelativeLayout) bindings[6] );
        this.titleText = ((TextView) bindings[7] );
        this.toolbar = ((Toolbar) bindings[3] );
        this.toolbarBack = ((RelativeLayout) bindings[5] );
        this.upgradeContentText = ((TextView) bindings[11] );
        this.versionText = ((TextView) bindings[9] );
        this.drawerLayout = ((DrawerLayout) bindings[1] );
        this.logoImage = ((ImageView) bindings[8] );
        this.rootLayout = ((RelativeLayout) bindings[0] );
        this.rootLayout.setTag(null);

        this.separatorView = ((View) bindings[10] );
        setRootTag(root);

        // rebind dirty flags

        invalidateAll();
    }

    public static SettingActivityAboutBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag, so a view from another layout
        // is rejected before any casts run.
        if (!"layout/setting_activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingActivityAboutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // There are no binding variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags is the whole pass; with no expressions, no view is
        // written.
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
                // Setting 0x1 makes hasPendingBindings true until the scheduled pass clears it.
                mDirtyFlags = 0x1L;
            }
        requestRebind();
    }
    static {
        // Slot numbers must match the casts in the constructor: R.id.imageView1 at 8 becomes
        // logoImage, and R.id.v_hile at 10 becomes separatorView. A view whose layout type differs
        // from its cast throws ClassCastException at construction.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 1);
        sViewsWithIds.put(R.id.activity_about_container, 2);
        sViewsWithIds.put(R.id.activity_about_toolbar, 3);
        sViewsWithIds.put(R.id.activity_about_layout, 4);
        sViewsWithIds.put(R.id.activity_about_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_about_rl_check_update, 6);
        sViewsWithIds.put(R.id.activity_about_title, 7);
        sViewsWithIds.put(R.id.imageView1, 8);
        sViewsWithIds.put(R.id.activity_about_version, 9);
        sViewsWithIds.put(R.id.v_hile, 10);
        sViewsWithIds.put(R.id.activity_about_upgrade_content, 11);
    }
}
