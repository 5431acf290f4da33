/*
 * Holds typed references to the views of the task main layout and binds no data to them. The
 * constructor finds eleven views and clears the root's tag. setVariable accepts id 19 without
 * storing it, onFieldChange reports no change, and executeBindings only clears the dirty mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.view.ripple.RippleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewTaskMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newtask_activity_task_main_appbarlayout, 1);
        sViewsWithIds.put(R.id.activity_mylog_top, 2);
        sViewsWithIds.put(R.id.newtask_activity_task_main_back, 3);
        sViewsWithIds.put(R.id.newtask_activity_task_main_cancel, 4);
        sViewsWithIds.put(R.id.newtask_activity_task_main_title, 5);
        sViewsWithIds.put(R.id.newtask_activity_task_main_ok, 6);
        sViewsWithIds.put(R.id.newtask_activity_task_main_select, 7);
        sViewsWithIds.put(R.id.newtask_activity_task_main_attention, 8);
        sViewsWithIds.put(R.id.newtask_activity_task_main_more, 9);
        sViewsWithIds.put(R.id.newtask_activity_task_main_viewpager, 10);
    }

    public final RelativeLayout topLayout;
    private final RelativeLayout rootLayout;
    /**
     * Only bit 0x2 is ever set, by invalidateAll; apart from hasPendingBindings, nothing reads the
     * mask.
     */
    private long dirtyFlags = -1L;

    public final ImageView attentionImage;
    public final LinearLayout backLayout;
    public final RippleView moreRippleView;
    public final TextView cancelText;
    public final TextView okText;
    public final MagicIndicator tabIndicator;
    public final TextView titleText;
    public final ViewPager viewPager;
    public final AppBarLayout appBarLayout;

    public NewTaskMainBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable slots, so no change callbacks are ever registered for this binding.
        super(bindingComponent, view, 0);
        // Eleven slots: the root at 0 and ids from sViewsWithIds at 1 to 10; only the root's tag
        // is cleared.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.topLayout = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.attentionImage = (ImageView) bindings[8];
        this.backLayout = (LinearLayout) bindings[3];
        this.cancelText = (TextView) bindings[4];
        this.moreRippleView = (RippleView) bindings[9];
        this.okText = (TextView) bindings[6];
        this.tabIndicator = (MagicIndicator) bindings[7];
        this.titleText = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[10];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true from construction until the first executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returning true for id 19 tells the caller the variable was handled; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // accepted, but not bound to any view
            case 19:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass, and it is what lets hasPendingBindings become
        // false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * With no observable slots, nothing feeds this method, and it reports no change in any case.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static NewTaskMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag string, throwing RuntimeException.
        if (!"layout/newtask_activity_task_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMainBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
                // Any set bit marks the binding as pending; 0x2 is the only value used.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
