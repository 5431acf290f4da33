/*
 * Binds two ListViewModels, one to a week pager and one to a month pager inside a top
 * LinearLayout; each pager receives its own view model's items and item view. Four observed slots
 * are used: week view model 0, week list 1, month view model 2, month list 3. Each side has its
 * own dirty bits, so a change on one side never rebinds the other pager. The pagers get their
 * layout managers from me.b.a.k.b only under bit 0x40. Instances come from inflate through
 * DataBindingUtil, or from bind on a root that already carries this layout's tag.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class CommonHorizontalExpCalendarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // center_container has an id but no binding tag; this map makes mapBindings place it at
        // index 3 so it is found by id.
        sViewsWithIds.put(R.id.center_container, 3);
    }

    // views
    public final RelativeLayout centerContainer;
    public final RecyclerViewPager monthPager;
    public final LinearLayout topContainer;
    public final RecyclerViewPager weekPager;
    // variables
    private ListViewModel monthViewModel;
    private ListViewModel weekViewModel;

    /**
     * Every bit is set until the constructor's invalidateAll() call leaves only 0x40.
     */
    private long mDirtyFlags = -1;

    public CommonHorizontalExpCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed slots: week view model, week list, month view model, month list.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The view found by id keeps its tag; only the tagged views at indexes 0 to 2 have theirs
        // cleared.
        this.centerContainer = (RelativeLayout) bindings[3];
        this.topContainer = (LinearLayout) bindings[0];
        this.topContainer.setTag(null);
        this.weekPager = (RecyclerViewPager) bindings[1];
        this.weekPager.setTag(null);
        this.monthPager = (RecyclerViewPager) bindings[2];
        this.monthPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static CommonHorizontalExpCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommonHorizontalExpCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout is inflated through DataBindingUtil and the returned binding is cast to this
        // class.
        return (CommonHorizontalExpCalendarBinding) DataBindingUtil.inflate(inflater, R.layout.common_horizontal_exp_calendar, root, attachToRoot, bindingComponent);
    }

    public static CommonHorizontalExpCalendarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; anything else throws.
        if (!"layout/common_horizontal_exp_calendar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonHorizontalExpCalendarBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during the pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListViewModel weekViewModel = this.weekViewModel;
        me.b.a.i weekViewModelRecyclerViewItemView = null;
        ObservableList weekViewModelRecyclerViewAdapterItems = null;
        ListViewModel monthViewModel = this.monthViewModel;
        // Week mask 0x53 is 0x40, 0x10, 0x2 and 0x1; month mask 0x6c is 0x40, 0x20, 0x8 and 0x4.
        // They share only 0x40, so week-side bits never trigger the month update.
        if ((dirtyFlags & 0x53L) != 0) {
            if (weekViewModel != null) {
                // read weekViewModel.itemView
                weekViewModelRecyclerViewItemView = weekViewModel.getItemView();
                // read weekViewModel.items
                weekViewModelRecyclerViewAdapterItems = weekViewModel.getItems();
            }
            // Slot 1 follows the current week list; a null week view model registers null and
            // stops observing the old list.
            updateRegistration(1, weekViewModelRecyclerViewAdapterItems);
        } else {
            weekViewModelRecyclerViewAdapterItems = null;
            weekViewModelRecyclerViewItemView = null;
        }
        me.b.a.i monthViewModelRecyclerViewItemView;
        ObservableList monthViewModelRecyclerViewAdapterItems;
        if ((dirtyFlags & 0x6cL) != 0) {
            if (monthViewModel != null) {
                // read monthViewModel.itemView
                monthViewModelRecyclerViewItemView = monthViewModel.getItemView();
                // read monthViewModel.items
                monthViewModelRecyclerViewAdapterItems = monthViewModel.getItems();
            } else {
                monthViewModelRecyclerViewAdapterItems = null;
                monthViewModelRecyclerViewItemView = null;
            }
            // Slot 3 follows the current month list in the same way, null included.
            updateRegistration(3, monthViewModelRecyclerViewAdapterItems);
        } else {
            monthViewModelRecyclerViewAdapterItems = null;
            monthViewModelRecyclerViewItemView = null;
        }
        // Only invalidateAll() sets 0x40, so the layout managers are applied on the first pass and after invalidateAll(),
        // never on view-model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            me.b.a.f_2.a(this.weekPager, me.b.a.k.b());
            me.b.a.f_2.a(this.monthPager, me.b.a.k.b());
        }
        if ((dirtyFlags & 0x53L) != 0) {
            // Example: setWeekViewModel sets 0x1, so only this call runs and the month pager keeps
            // its adapter.
            me.b.a.f_2.a(this.weekPager, weekViewModelRecyclerViewItemView, weekViewModelRecyclerViewAdapterItems);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            me.b.a.f_2.a(this.monthPager, monthViewModelRecyclerViewItemView, monthViewModelRecyclerViewAdapterItems);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because it lies in both pager masks and also triggers the
            // layout-manager block.
            mDirtyFlags = 0x40;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 194 sets the week view model and 396 the month one; any other id returns false and
        // changes nothing.
        if (194 == variableId) {
            setWeekViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
        } else if (396 == variableId) {
            setMonthViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWeekViewModel(ListViewModel weekViewModel) {
        // Moves the slot 0 listener to the new week view model, or drops it for null.
        updateRegistration(0, weekViewModel);
        this.weekViewModel = weekViewModel;
        synchronized (this) {
            // 0x1 is only in the week mask, so only the week pager is rebound.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    public void setMonthViewModel(ListViewModel monthViewModel) {
        // Moves the slot 2 listener to the new month view model, or drops it for null.
        updateRegistration(2, monthViewModel);
        this.monthViewModel = monthViewModel;
        synchronized (this) {
            // 0x4 is only in the month mask, so only the month pager is rebound.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(396);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which side, and which kind of object, the change came from.
        switch (localFieldId) {
            case 0:
                return onChangeWeekViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeWeekItems((ObservableList) object, fieldId);
            case 2:
                return onChangeMonthViewModel((ListViewModel) object, fieldId);
            case 3:
                return onChangeMonthItems((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Week ids: 0 sets 0x1, 161 sets 0x10 and 162 sets 0x2, all inside the week mask; unknown ids
     * return false.
     */
    private boolean onChangeWeekViewModel(ListViewModel weekViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            case 161:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            case 162:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * A week list notification sets 0x2, the same bit as id 162 on the week view model.
     */
    private boolean onChangeWeekItems(ObservableList<Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    /**
     * Month ids: 0 sets 0x4, 161 sets 0x20 and 162 sets 0x8, all inside the month mask; unknown
     * ids return false.
     */
    private boolean onChangeMonthViewModel(ListViewModel monthViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            case 161:
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            case 162:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }

    /**
     * A month list notification sets 0x8, the same bit as id 162 on the month view model.
     */
    private boolean onChangeMonthItems(ObservableList<Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
        }
        return false;
    }
}
