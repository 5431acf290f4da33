package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.view.viewpager.HeightWrappingViewPager;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

/**
 * Dirty bits: 0x1 items, 0x2 viewPagerModel, 0x4 itemView, 0x8 pageTitles, 0x10 initial pass.
 */
public class NewTaskMainItemViewpagerBinding extends android.a.o {

    private static final android.a.o.b_2 includes;
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    public final HeightWrappingViewPager viewPager;
    private ViewPagerModel viewPagerModel;
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public NewTaskMainItemViewpagerBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (HeightWrappingViewPager) bindings[1];
        this.viewPager.setTag(null);
        a(root);
        initialize();
    }

    public static NewTaskMainItemViewpagerBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/newtask_main_item_viewpager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMainItemViewpagerBinding(bindingComponent, view);
    }

    private boolean onChangeItems(android.a.k<android.a.i> Items, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewPagerModel(ViewPagerModel ViewPagerModel, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 161: // itemView
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 240: // pageTitles
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // The items property shares bit 0x1 with a whole change of the items list.
            case 162: // items
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewPagerModel(ViewPagerModel ViewPagerModel) {
        a(1, ViewPagerModel);
        this.viewPagerModel = ViewPagerModel;
        synchronized (this) {
            // Bit 0x2 falls inside 0x1f, so a new model, null included, rebinds the pager.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(391);
        super.f();
    }

    @Override
    public boolean a(int variableId, Object variable) {
        switch (variableId) {
            case 391: // layout variable holding the pager model
                setViewPagerModel((ViewPagerModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((android.a.k) object, fieldId);
            case 1:
                return onChangeViewPagerModel((ViewPagerModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change flagged after this point is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.a.k viewPagerModelItems = null;
        me.b.a.g.a_2 viewPagerModelPageTitles = null;
        me.b.a.i viewPagerModelItemView = null;
        ViewPagerModel viewPagerModel = this.viewPagerModel;

        // 0x1f covers every bit, so any change re-reads pageTitles, items and itemView together.
        // The pager is then rebound in one call, with no per-property paths.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1fL) != 0) {

                // With a null model all three values stay null and are passed to the pager as
                // null.
                if (viewPagerModel != null) {
                    // read viewPagerModel.pageTitles
                    viewPagerModelPageTitles = viewPagerModel.getPageTitles();
                    // read viewPagerModel.items
                    viewPagerModelItems = viewPagerModel.getItems();
                    // read viewPagerModel.itemView
                    viewPagerModelItemView = viewPagerModel.getItemView();
                }
                a(0, viewPagerModelItems);
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            me.b.a.c_2.a(this.viewPager, viewPagerModelItemView, viewPagerModelItems, viewPagerModelPageTitles);
        }
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public void initialize() {
        synchronized (this) {
            // 0x10 makes the first pass bind the pager.
            dirtyFlags = 0x10L;
        }
        f();
    }
}
