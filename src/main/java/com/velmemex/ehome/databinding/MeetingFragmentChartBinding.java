/*
 * Binds the meeting chart layout: a pie chart with a label and a number text view on each side,
 * and no layout variables. The constructor maps the inflated hierarchy into an array and takes
 * each view from its slot. It then calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. Because no expressions are bound, executeBindings only clears that bit, so
 * hasPendingBindings turns false after the first pass.
 */
package com.velmemex.ehome.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.mikephil.charting.charts.PieChart;

public class MeetingFragmentChartBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 5, and the constructor reads them back by these same indices.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.metting_fragment_chart_piechartview, 1);
        sViewsWithIds.put(R.id.meeting_fragment_chart_tv_left, 2);
        sViewsWithIds.put(R.id.meeting_fragment_chart_left_number, 3);
        sViewsWithIds.put(R.id.meeting_fragment_chart_tv_right, 4);
        sViewsWithIds.put(R.id.meeting_fragment_chart_right_number, 5);
    }
    // views
    public final android.widget.TextView leftNumberView;
    public final android.widget.TextView rightNumberView;
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView rightLabel;
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public MeetingFragmentChartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 is the slot count: the root plus the five id-mapped views. A wrong count would
        // leave a slot empty or out of range for the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, while the id-mapped views below keep whatever
        // tag they carry.
        this.rootLayout.setTag(null);
        this.leftNumberView = (TextView) bindings[3];
        this.rightNumberView = (TextView) bindings[5];
        this.leftLabel = (TextView) bindings[2];
        this.rightLabel = (TextView) bindings[4];
        this.pieChart = (PieChart) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    public static MeetingFragmentChartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag, so it throws here instead
        // of failing later on a cast.
        if (!"layout/metting_fragment_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingFragmentChartBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
