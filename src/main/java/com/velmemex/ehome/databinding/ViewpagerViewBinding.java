/*
 * Binds the viewpager_view layout, a view pager with a tab layout and a top shade image, to a
 * ViewPagerModel. The model is observed in slot 0 and the list returned by getItems in slot 1. A
 * change of either sets a dirty bit and requests a rebind. Every bit falls inside the mask 0x1f
 * used by executeBindings, so any change re-reads the page titles, items and item view together
 * and hands them, with the pager, to me.b.a.c_2.a. The static inflate methods build the binding
 * directly from the layout resource.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.TabLayout;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class ViewpagerViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab, 2);
        // The tab layout and the shade take slots 2 and 3. The pager has no id entry and is found
        // in slot 1 through its tag.
        sViewsWithIds.put(R.id.activity_main_top_shade, 3);
    }
    // views
	public final android.widget.ImageView topShade;

	private final android.widget.RelativeLayout rootLayout;

	public final android.support.v4.view.ViewPager viewPager;

	public final TabLayout tabLayout;

    // variables
    private ViewPagerModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewpagerViewBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for the items list read from it.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.topShade = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        // Clears the marker tag that mapBindings used to place the pager in slot 1.
        this.viewPager.setTag(null);
		this.tabLayout = (TabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
	public static ViewpagerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component held by DataBindingUtil. The overload below takes one
		// explicitly.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static ViewpagerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		// Inflates R.layout.viewpager_view through DataBindingUtil and casts the result to this
		// class. The view is attached to root only when attachToRoot is true.
		return (ViewpagerViewBinding)DataBindingUtil.inflate(inflater, R.layout.viewpager_view, root, attachToRoot, bindingComponent);
	}

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, above the four change bits.
                mDirtyFlags = 0x10L;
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
        switch(variableId) {
            // 390 is the only variable id accepted; it routes to setViewModel.
            case 390 :
                setViewModel((ViewPagerModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(ViewPagerModel ViewModel) {
        // Registering in slot 0 sends the model's property callbacks to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ViewPagerModel) object, fieldId);
            case 1 :
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to bits: id 0 (the whole model) to 0x1, 162 to 0x2, 161 to 0x4 and 240 to
     * 0x8. Unknown ids return false.
     */
    private boolean onChangeViewModel(ViewPagerModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 161 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            case 162 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            case 240 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * A change inside the list shares bit 0x2 with property 162.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        me.b.a.g.a_2 viewModelPageTitles = null;
        com.velmemex.ehome.viewmodel.common.ViewPagerModel viewModel = mViewModel;
        android.databinding.ObservableList itemsItems = null;
        me.b.a.i viewModelItemView = null;

        // 0x1f = 0x10 | 0x8 | 0x4 | 0x2 | 0x1, so every recorded change re-reads all three
        // properties and none is refreshed alone. For example, a page appended to the items list
        // sets 0x2, and 0x2 & 0x1f is nonzero, so titles, items and item view are all read again.
        if ((dirtyFlags & 0x1fL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.pageTitles
                        viewModelPageTitles = viewModel.getPageTitles();
                        // read viewModel.items
                        itemsItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Points slot 1 at the list just read, or at null when there is no model, so
                    // later list changes come back through onChangeItems.
                    updateRegistration(1, itemsItems);
        }
        // Uses the same mask as the reads above, so the pager call runs on every pass with a bit
        // set. It receives null arguments when no model is bound.
        if ((dirtyFlags & 0x1fL) != 0) {

            me.b.a.c_2.a(this.viewPager, viewModelItemView, itemsItems, viewModelPageTitles);
        }
    }
    public static ViewpagerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root lacking this layout's marker tag raises a RuntimeException.
        if (!"layout/viewpager_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewpagerViewBinding(bindingComponent, view);
    }
}
