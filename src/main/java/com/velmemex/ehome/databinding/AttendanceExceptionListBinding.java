/*
 * Binds an attendance-exception list layout to an AttendanceExceptionMainViewModel. The main model
 * supplies the title, the left margin and a noData flag. Its nested ViewPagerModel supplies the
 * pager's items, item view, page titles and page-change listener, plus the pager instance the tab
 * strip is set up with. Change callbacks from the main model, the nested pager model and the
 * pager's item list arrive through onFieldChange, and each field id sets a bit in mDirtyFlags
 * while holding this binding's lock. executeBindings then takes and clears those bits in one step
 * and refreshes only the views whose mask intersects them.
 */
package com.velmemex.ehome.databinding;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.ViewPagerModelBindings;
import com.velmemex.ehome.view.viewpager.HeightWrappingViewPager;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionMainViewModel;

public class AttendanceExceptionListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the array
     * that mapBindings builds. These three receive no data, which is why the constructor never
     * resets their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.schedule_item_main_attendance_exception_list_time_line_container, 5);
        sViewsWithIds.put(R.id.marker, 6);
        sViewsWithIds.put(R.id.schedule_item_main_attendance_exception_tab_line, 7);
    }

    public final android.widget.ImageView marker;
    public final TextView title;
    public final android.widget.RelativeLayout contentContainer;
    public final HeightWrappingViewPager viewPager;
    public final android.support.design.widget.TabLayout tabLayout;
    public final View tabLine;
    private final com.github.mmin18.widget.FlexLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private AttendanceExceptionMainViewModel mViewModel;
    /**
     * Listener that executeBindings attached to the pager on its last pass, kept so it can be
     * removed before a new one is added; it is null until the first pass.
     */
    private ViewPager.OnPageChangeListener mOldViewPagerModelPageChangeListener;
    // runtime flag data
    private long mDirtyFlags = -1;

    public AttendanceExceptionListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots are reserved: 0 for the nested ViewPagerModel, 1 for the main
        // model and 2 for the pager's item list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings fills an 8-entry array: indices 0 to 4 are the tagged views bound below, and
        // 5 to 7 are the id-mapped views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.marker = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (com.github.mmin18.widget.FlexLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.contentContainer = (android.widget.RelativeLayout) bindings[5];
        this.viewPager = (com.velmemex.ehome.view.viewpager.HeightWrappingViewPager) bindings[4];
        this.viewPager.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.tabLayout.setTag(null);
        this.tabLine = (android.view.View) bindings[7];
        setRootTag(root);
        // mDirtyFlags starts as -1 (all bits set); invalidateAll replaces that with 0x400 and
        // schedules the first pass.
        invalidateAll();
    }

    public static AttendanceExceptionListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a root whose tag equals this layout's tag string; any other tag,
        // including null, makes equals return false and throws.
        if (!"layout/schedule_item_main_attendance_excption_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceExceptionListBinding(bindingComponent, view);
    }

    /**
     * Any change on the pager's item list marks 0x4, which lies in masks 0x47f and 0x457, so
     * items, item view and page titles are reread and handed to the pager again.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 (whole object) marks 0x1, which every pager-related mask contains. Id 162 marks 0x4,
     * the same bit as an item-list change. The other ids each mark one bit; for example 149 marks
     * 0x8, which only the 0x40b tab-strip step contains. Unknown ids return false, so they report
     * no change.
     */
    private boolean onChangeViewPagerModel(ViewPagerModel ViewPagerModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 149: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 238: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 240: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 marks 0x2, which every main-model mask includes. Id 391 marks 0x1, the same bit as a
     * whole pager-model change, so the nested pager model is reread and re-registered. Ids 208,
     * 186 and 353 each reach a single step: noData, marginLeft and title.
     */
    private boolean onChangeMainViewModel(AttendanceExceptionMainViewModel MainViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 391: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 208: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 186: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 353: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    public void setMainViewModel(AttendanceExceptionMainViewModel MainViewModel) {
        // Registering slot 1 first moves the change listener from any previous model to the new
        // one, so the old model's changes stop marking bits here.
        updateRegistration(1, MainViewModel);
        this.mViewModel = MainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 156 is the same variable id that setVariable accepts, so listeners on this binding see
        // one id whichever entry point was used.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 156, which tells the caller this layout has no such
        // variable.
        switch (variableId) {
            case 156:
                setMainViewModel((AttendanceExceptionMainViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback by the slot it was registered in; the object is cast to the type that
        // executeBindings registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewPagerModel((ViewPagerModel) object, fieldId);
            case 1:
                return onChangeMainViewModel((AttendanceExceptionMainViewModel) object, fieldId);
            case 2:
                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        android.support.v4.view.ViewPager.OnPageChangeListener viewPagerModelPageChangeListener = null;
        me.b.a.i itemViewItemsAndroidBindCollectionObservableListItems = null;
        int mainViewModelNoDataViewGONEViewVISIBLE = 0;
        ViewPagerModel viewPagerModel = null;
        java.lang.String mainViewModelTitle = null;
        me.b.a.g.a_2 itemViewPageTitles = null;
        float mainViewModelMarginLeft = 0f;
        AttendanceExceptionMainViewModel mainViewModel = mViewModel;
        boolean mainViewModelNoData = false;
        ViewPager viewPagerModelInstance = null;
        android.databinding.ObservableList viewPagerModelItems = null;

        // Example: if only id 208 fired, dirtyFlags is 0x80. Since 0x80 & 0x47f is 0, the pager
        // model is left alone; since 0x80 & 0x482 is nonzero, only noData is reread and
        // mboundView1's visibility is reset.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x47fL) != 0) {

                if (mainViewModel != null) {
                    viewPagerModel = mainViewModel.getViewPagerModel();
                }
                // Runs even when the pager model is null, so a replaced or removed pager model is
                // released from slot 0 and the current one is watched.
                updateRegistration(0, viewPagerModel);

                if ((dirtyFlags & 0x40bL) != 0) {

                    viewPagerModelInstance = (viewPagerModel) == (null) ? (null) : viewPagerModel.getInstance();
                }
                if ((dirtyFlags & 0x457L) != 0) {

                    if (viewPagerModel != null) {
                        viewPagerModelItems = viewPagerModel.getItems();
                        itemViewItemsAndroidBindCollectionObservableListItems = viewPagerModel.getItemView();
                        itemViewPageTitles = viewPagerModel.getPageTitles();
                    }
                    // Slot 2 follows whatever list the pager model now returns, so after the list
                    // is swapped, changes on the old list no longer mark 0x4.
                    updateRegistration(2, viewPagerModelItems);
                }
                if ((dirtyFlags & 0x423L) != 0) {

                    // read viewPagerModel != null
                    boolean viewPagerModelJavaLangObjectNull6 = (viewPagerModel) != (null);
                    // read viewPagerModel != null ? viewPagerModel.pageChangeListener : null
                    viewPagerModelPageChangeListener = (viewPagerModelJavaLangObjectNull6) ? viewPagerModel.getPageChangeListener() : null;
                }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    // read mainViewModel != null ? mainViewModel.marginLeft : 0f
                    mainViewModelMarginLeft = (mainViewModel != null) ? mainViewModel.getMarginLeft() : 0f;
            }
            // A null main model counts as having data, so the container stays VISIBLE; only noData
            // true hides it with GONE.
            if ((dirtyFlags & 0x482L) != 0) {

                    // read mainViewModel != null ? mainViewModel.noData : false
                    mainViewModelNoData = (mainViewModel != null) ? mainViewModel.isNoData() : false;
                // mark which branch of the noData ternary was taken
                if ((dirtyFlags & 0x482L) != 0) {
                    if(mainViewModelNoData) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read mainViewModelNoData ? View.GONE : View.VISIBLE
                    mainViewModelNoDataViewGONEViewVISIBLE = ((mainViewModelNoData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    // read mainViewModel != null ? mainViewModel.title : null
                    mainViewModelTitle = (mainViewModel != null) ? mainViewModel.getTitle() : null;
            }
        }

        // All values are read first and applied afterwards, each view guarded by the same mask as
        // the read that produced its value.
        if ((dirtyFlags & 0x482L) != 0) {

            this.mboundView1.setVisibility(mainViewModelNoDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            CommonViewBindings.bindLeftPadding(this.mboundView1, mainViewModelMarginLeft);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, mainViewModelTitle);
        }
        if ((dirtyFlags & 0x423L) != 0) {

            // The previous listener is removed before the new one is added; without the removal,
            // every earlier listener would stay attached and keep receiving page changes.
            this.viewPager.removeOnPageChangeListener(mOldViewPagerModelPageChangeListener);
            this.viewPager.addOnPageChangeListener(viewPagerModelPageChangeListener);
            mOldViewPagerModelPageChangeListener = viewPagerModelPageChangeListener;
        }
        if ((dirtyFlags & 0x403L) != 0) {

            // bindModel receives the pager model only on whole-object changes of either model or
            // after invalidateAll (mask 0x403), not on single-field changes.
            ViewPagerModelBindings.bindModel(this.viewPager, viewPagerModel);
        }
        if ((dirtyFlags & 0x457L) != 0) {

            // Item view, items and page titles are always passed together whenever any of them may
            // have changed (mask 0x457).
            me.b.a.c_2.a(this.viewPager, itemViewItemsAndroidBindCollectionObservableListItems, viewPagerModelItems, itemViewPageTitles);
        }
        if ((dirtyFlags & 0x40bL) != 0) {

            // A null pager model gives a null instance here; this step runs for bits 0x1, 0x2, 0x8
            // or a full invalidate (mask 0x40b).
            this.tabLayout.setupWithViewPager(viewPagerModelInstance);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True between any change callback or invalidateAll and the start of the next
        // executeBindings, which clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of OR-ing, yet no pending work is lost, because every mask in
            // executeBindings contains 0x400.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

}
