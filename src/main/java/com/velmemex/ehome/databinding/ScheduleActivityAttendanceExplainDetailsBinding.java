/*
 * Binds an attendance explanation details screen. It holds typed references to its views and
 * drives one RecyclerView from a ListViewModel. Two observable slots are watched: slot 0 is the
 * view model and slot 1 is its item list. Changes on either arrive through onFieldChange and are
 * turned into bits in mDirtyFlags. executeBindings later reads only the view model getters that
 * those bits select and pushes the values to the RecyclerView. setViewModel, invalidateAll and the
 * change handlers all set flags and rely on the scheduled executeBindings to apply them.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.binding.RecyclerViewBindings;

public class ScheduleActivityAttendanceExplainDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * View ids for slots 2 to 18. Slot 0 is the root and slot 1 is the RecyclerView, which
     * mapBindings finds by its binding tag rather than through this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView allContent;
    public final AppBarLayout appBarLayout;
    public final LinearLayout dealWithExplain;
    public final DrawerLayout drawerLayout;
    public final LinearLayout llBack;
    public final NetworkNotAvailableLayout networkNotAvailableLayout;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    public final Toolbar toolBar;
    public final TextView tvAttendanceDealWithResult;
    public final TextView tvAttendanceDealWithResultLabel;
    public final TextView tvAttendanceExplainReason;
    public final TextView tvAttendanceRulesTime;
    public final TextView tvCancelComplaint;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvNoClockIn;
    public final TextView tvPlayCardTime;
    public final TextView tvTitle;
    /**
     * The current model. It may be null, and then executeBindings applies default values (false,
     * null, 0).
     */
    private ListViewModel viewModel;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_drawerLayout, 2);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_AppBarLayout, 3);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_toolBar, 4);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_ll_back, 5);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_title, 6);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_cancel_complaint, 7);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_networkNotAvailableLayout, 8);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_all_content, 9);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_name, 10);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_date, 11);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_attendance_rules_time, 12);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_play_card_time, 13);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_attendance_explain_reason, 14);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_attendance_deal_with_result_label, 15);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_attendance_deal_with_result, 16);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_no_clock_in, 17);
        sViewsWithIds.put(R.id.schedule_activity_attendance_explain_details_tv_deal_with_explain, 18);
    }

    public ScheduleActivityAttendanceExplainDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: 0 for the view model, 1 for the item list it returns.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.allContent = (ScrollView) bindings[9];
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.dealWithExplain = (LinearLayout) bindings[18];
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.llBack = (LinearLayout) bindings[5];
        this.networkNotAvailableLayout = (NetworkNotAvailableLayout) bindings[8];
        this.recyclerView = (RecyclerView) bindings[1];
        // Removes the binding tag that let mapBindings place the RecyclerView in slot 1.
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (Toolbar) bindings[4];
        this.tvAttendanceDealWithResult = (TextView) bindings[16];
        this.tvAttendanceDealWithResultLabel = (TextView) bindings[15];
        this.tvAttendanceExplainReason = (TextView) bindings[14];
        this.tvAttendanceRulesTime = (TextView) bindings[12];
        this.tvCancelComplaint = (TextView) bindings[7];
        this.tvDate = (TextView) bindings[11];
        this.tvName = (TextView) bindings[10];
        this.tvNoClockIn = (TextView) bindings[17];
        this.tvPlayCardTime = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is included in every mask in executeBindings, so a full invalidate re-runs all
            // four RecyclerView updates.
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
            // Variable id 390 is the only one accepted. The value must be a ListViewModel, or the
            // cast throws a ClassCastException.
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves the slot 0 listener to the new model before storing it, so later property changes
        // from the old model are no longer routed here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so replacing the model reapplies layout
            // manager, scroll position, divider and items.
            this.mDirtyFlags |= 1L;
        }
        // Uses the same id 390 that setVariable accepts, so observers of this binding hear that
        // the variable changed.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the model and slot 1 the list, matching the updateRegistration
                // calls in setViewModel and executeBindings.
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // Any change reported by the watched list arrives as fieldId 0 and marks the items
            // bit, so the list is re-read and rebound.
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
            // fieldId 0 marks the whole model dirty (0x1), the same as replacing it.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Each property id maps to one bit. For example, fieldId 284 sets 0x10, and
            // executeBindings then touches only the scroll position. Ids not listed return false,
            // so no rebind is scheduled.
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 162:
                // 162 sets the same bit as a list change, so the items are fetched again and the
                // slot 1 listener moves to the new list.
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
            case 313:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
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
        // 0x7f covers all seven bits. When none is set, no getter runs.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is full, divider and model. A change that only moves the scroll position skips
            // this getter.
            if ((dirtyFlags & 0x61L) != 0L && viewModel != null) {
                showViewDivider = viewModel.isShowViewDivider();
            }
            // 0x47 is full, item view, items and model. The item list and the item view are always
            // read together here.
            if ((dirtyFlags & 0x47L) != 0L) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    itemView = viewModel.getItemView();
                }
                // Runs even when the model is null. items is then null, and the slot 1 listener is
                // dropped instead of left on an old list.
                updateRegistration(1, items);
            }
            if ((dirtyFlags & 0x49L) != 0L && viewModel != null) {
                layoutManager = viewModel.getLayoutManager();
            }
            if ((dirtyFlags & 0x51L) != 0L && viewModel != null) {
                scrollPosition = viewModel.getScrollPosition();
            }
        }
        // Uses the same mask as the layout manager read above. This keeps the call from passing
        // the null default when its bits were not set.
        if ((dirtyFlags & 0x49L) != 0L) {
            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 0x51L) != 0L) {
            // Runs for 0x51. If the model is null, position 0 is passed.
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, scrollPosition);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // Runs for 0x61. A null model passes false.
            RecyclerViewBindings.bindDivider(this.recyclerView, showViewDivider);
        }
        if ((dirtyFlags & 0x47L) != 0L) {
            // Items are applied last, after layout manager, scroll position and divider, with the
            // item view and list read in the same pass.
            me.b.a.f_2.a(this.recyclerView, itemView, items);
        }
    }

    public static ScheduleActivityAttendanceExplainDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other tag, or null, throws a
        // RuntimeException that shows the tag.
        if (!"layout/schedule_activity_attendance_explain_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else return new ScheduleActivityAttendanceExplainDetailsBinding(bindingComponent, view);
    }
}
