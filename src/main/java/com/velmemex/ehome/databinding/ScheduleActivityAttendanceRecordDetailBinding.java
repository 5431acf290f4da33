/*
 * Binds an attendance record detail screen. It holds its toolbar, date, no-clock-in and network
 * views, and feeds one RecyclerView from a ListViewModel. The view model and its item list are
 * each watched in one observable slot. Their changes set bits in mDirtyFlags, and executeBindings
 * turns those bits into calls that update only the affected RecyclerView properties. The binding
 * must be created from a root that carries this layout's tag, and it starts fully dirty so the
 * first pass applies everything.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.binding.RecyclerViewBindings;

public class ScheduleActivityAttendanceRecordDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * View ids for slots 2 to 11. Slots 0 and 1, the root and the RecyclerView, are found without
     * entries here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout allContent;
    public final AppBarLayout appBarLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout noClockInLayout;
    public final NetworkNotAvailableLayout networkNotAvailableLayout;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    /**
     * The id for this field has no activity-specific prefix, unlike the others in the table.
     */
    public final RelativeLayout mainToolbarLayout;
    public final Toolbar toolbar;
    public final LinearLayout toolbarBack;
    public final TextView tvDate;
    public final TextView tvTitle;
    private ListViewModel viewModel;
    /**
     * -1 until the constructor's invalidateAll sets it to 64 (bit 0x40).
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.activity_attendance_record_detail_drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_attendance_record_detail_title_container, 3);
        sViewsWithIds.put(R.id.activity_attendance_record_detail_toolbar, 4);
        sViewsWithIds.put(R.id.main_toolbar_layout, 5);
        sViewsWithIds.put(R.id.activity_attendance_record_detail_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_attendance_record_detail_tv_title, 7);
        sViewsWithIds.put(R.id.activity_attendance_record_detail_tv_date, 8);
        sViewsWithIds.put(R.id.schedule_activity_attendance_record_detail_networkNotAvailableLayout, 9);
        sViewsWithIds.put(R.id.schedule_activity_attendance_record_detail_fl_all_content, 10);
        sViewsWithIds.put(R.id.activity_attendance_record_detail_tv_no_clock_in, 11);
    }

    public ScheduleActivityAttendanceRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 tells the base class to keep listener slots for the view model (0) and its items
        // (1).
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[1];
        // Clears the binding tag that placed the RecyclerView in slot 1, leaving the view's tag
        // empty for other use.
        this.recyclerView.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarBack = (LinearLayout) bindings[6];
        this.tvDate = (TextView) bindings[8];
        this.noClockInLayout = (LinearLayout) bindings[11];
        this.tvTitle = (TextView) bindings[7];
        this.mainToolbarLayout = (RelativeLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is both slot 0 and the view whose tag bind checked. Clearing it here drops that
        // layout tag string.
        this.rootLayout.setTag(null);
        this.allContent = (FrameLayout) bindings[10];
        this.networkNotAvailableLayout = (NetworkNotAvailableLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, which every mask in executeBindings includes, so the first pass sets
            // layout manager, scroll position, divider and items.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 390:
                // Id 390 must come with a ListViewModel. Any other id is refused with false and
                // leaves the binding unchanged.
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Registers the new model in slot 0 and unhooks the previous one. A null model leaves slot
        // 0 without a listener.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in all four masks, so a new model refreshes every RecyclerView property
            // on the next pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                // Slot 1 is registered in executeBindings with the list returned by getItems.
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // A change to the list's contents reports fieldId 0 and sets 0x2. That bit selects
            // only the items branch (mask 0x47).
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ListViewModel model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // For example, 161 sets 0x4. In executeBindings, 0x4 & 0x47 is nonzero, so items and
            // item view are read again and rebound, while the other three calls are skipped.
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 162:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 284:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            // 313 sets 0x20, which only the divider mask 0x61 contains.
            case 313:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            // Unknown property ids are ignored and return false, so no rebind is requested for
            // them.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means that flags set by a change during this pass
        // stay set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Flag bits: 0x1 view model, 0x2 items, 0x4 item view, 0x8 layout manager,
        // 0x10 scroll position, 0x20 divider, 0x40 full rebind
        ListViewModel viewModel = this.viewModel;
        boolean showViewDivider = false;
        ObservableList items = null;
        RecyclerView.LayoutManager layoutManager = null;
        me.b.a.i itemView = null;
        int scrollPosition = 0;
        // Getters run only when some bit is set. Each getter is skipped when the model is null,
        // leaving its default.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L && viewModel != null) {
                showViewDivider = viewModel.isShowViewDivider();
            }
            // 0x47 is 0x40|0x4|0x2|0x1. A change to the item view, the items or the model
            // refreshes the pair.
            if ((dirtyFlags & 0x47L) != 0L) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    itemView = viewModel.getItemView();
                }
                // Called whether or not the model is null, so the list listener always follows the
                // current model's list.
                updateRegistration(1, items);
            }
            // 0x49 is 0x40|0x8|0x1. The same mask guards the matching call below, so both run or
            // neither does.
            if ((dirtyFlags & 0x49L) != 0L && viewModel != null) {
                layoutManager = viewModel.getLayoutManager();
            }
            // 0x51 is 0x40|0x10|0x1. With a null model the position stays 0.
            if ((dirtyFlags & 0x51L) != 0L && viewModel != null) {
                scrollPosition = viewModel.getScrollPosition();
            }
        }
        if ((dirtyFlags & 0x49L) != 0L) {
            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // Applies the scroll position read above, under the same 0x51 mask.
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, scrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Applies the divider setting read under 0x61, or false when there is no model.
            RecyclerViewBindings.bindDivider(this.recyclerView, showViewDivider);
        }
        if ((dirtyFlags & 0x47L) != 0L) {
            // Rebinds items after the other properties, under mask 0x47.
            me.b.a.f_2.a(this.recyclerView, itemView, items);
        }
    }

    public static ScheduleActivityAttendanceRecordDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this exact layout. Any other tag, including null, throws
        // a RuntimeException that shows the tag found.
        if (!"layout/schedule_activity_attendance_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else return new ScheduleActivityAttendanceRecordDetailBinding(bindingComponent, view);
    }
}
