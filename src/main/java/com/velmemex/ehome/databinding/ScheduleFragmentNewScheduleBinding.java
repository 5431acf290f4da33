/*
 * Binds the new-schedule screen to a ListViewModel that feeds a refreshable RecyclerView. The
 * binding watches two observables: slot 1 holds the view model itself and slot 0 holds the item
 * list the view model returns. Property changes set dirty bits, and executeBindings reloads only
 * the affected parts: the scroll listener, the item view and list passed to the recycler view, and
 * the refresh layout's delegate, header holder and load-more switch. The many public views outside
 * these parts are exposed for the fragment to drive directly.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ScheduleFragmentNewScheduleBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 26 hold views reached by id only. Slots 0 to 2 are the root, the refresh
        // layout and the recycler view, which carry binding tags.
        sViewsWithIds.put(R.id.schedule_activity_appbarlayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.main_toolbar_layout, 5);
        sViewsWithIds.put(R.id.main_toolbar_title, 6);
        sViewsWithIds.put(R.id.activity_main_schedule_week_back, 7);
        sViewsWithIds.put(R.id.schedule_activity_top, 8);
        sViewsWithIds.put(R.id.activity_schedule_month, 9);
        sViewsWithIds.put(R.id.activity_schedule_year, 10);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_week, 11);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_month, 12);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_dance, 13);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_week_lable, 14);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_calendar, 15);
        sViewsWithIds.put(R.id.schedule_activity_schedule_time_line, 16);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_bottom_meun, 17);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_attendance, 18);
        sViewsWithIds.put(R.id.ic_schedule_attendance_icon, 19);
        sViewsWithIds.put(R.id.schedule_attendance_un_read, 20);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_play_container, 21);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_current_time, 22);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_progress_seek, 23);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_total_time, 24);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_stop, 25);
        sViewsWithIds.put(R.id.schedule_fragment_schedule_del, 26);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.LinearLayout timeLineLayout;
    public final android.widget.RelativeLayout scheduleTopLayout;
    public final android.view.View attendanceUnreadView;
    public final android.widget.LinearLayout attendanceLayout;
    public final android.widget.LinearLayout bottomMenuLayout;
    public final com.velmemex.ehome.view.horizontalexpcalendar.HorizontalExpCalendar calendarView;
    public final android.widget.TextView currentTimeText;
    public final android.widget.TextView danceText;
    public final android.widget.ImageView deleteIcon;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView monthTabText;
    public final android.widget.LinearLayout playContainer;
    public final org.adw.library.widgets.discreteseekbar.DiscreteSeekBar progressSeekBar;
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;
    public final android.widget.ImageView stopIcon;
    public final android.widget.TextView totalTimeText;
    public final android.widget.TextView weekLabelText;
    public final android.widget.LinearLayout weekLabelLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout scheduleWeekLayout;
    public final android.widget.TextView monthText;
    public final android.widget.TextView yearText;
    public final android.widget.ImageView attendanceIcon;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.TextView titleText;
    // variables
    private ListViewModel viewModel;
    // The scroll listener currently added to the recycler view, if any.
    private RecyclerView.OnScrollListener boundOnScrollListener;
    /**
     * The view array has 27 slots, matching the highest index 26.
     */
    public ScheduleFragmentNewScheduleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves two observable slots: 0 for the item list and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.timeLineLayout = (android.widget.LinearLayout) bindings[16];
        this.scheduleTopLayout = (android.widget.RelativeLayout) bindings[8];
        this.attendanceUnreadView = (android.view.View) bindings[20];
        this.attendanceLayout = (android.widget.LinearLayout) bindings[18];
        this.bottomMenuLayout = (android.widget.LinearLayout) bindings[17];
        this.calendarView = (com.velmemex.ehome.view.horizontalexpcalendar.HorizontalExpCalendar) bindings[15];
        this.currentTimeText = (android.widget.TextView) bindings[22];
        this.danceText = (android.widget.TextView) bindings[13];
        this.deleteIcon = (android.widget.ImageView) bindings[26];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        // Only the three tagged views have their binding tags cleared; the id-only views never had
        // one.
        this.recyclerView.setTag(null);
        this.monthTabText = (android.widget.TextView) bindings[12];
        this.playContainer = (android.widget.LinearLayout) bindings[21];
        this.progressSeekBar = (org.adw.library.widgets.discreteseekbar.DiscreteSeekBar) bindings[23];
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.stopIcon = (android.widget.ImageView) bindings[25];
        this.totalTimeText = (android.widget.TextView) bindings[24];
        this.weekLabelText = (android.widget.TextView) bindings[11];
        this.weekLabelLayout = (android.widget.LinearLayout) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.scheduleWeekLayout = (android.widget.RelativeLayout) bindings[7];
        this.monthText = (android.widget.TextView) bindings[9];
        this.yearText = (android.widget.TextView) bindings[10];
        this.attendanceIcon = (android.widget.ImageView) bindings[19];
        this.topLayout = (android.widget.RelativeLayout) bindings[5];
        this.titleText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Marks only the setup bit 0x40, which every executeBindings mask includes, so the first
        // pass binds everything and runs the one-time recycler call.
        invalidateAll();
    }
    public static ScheduleFragmentNewScheduleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so any custom adapters set there apply.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScheduleFragmentNewScheduleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns this binding class for it,
        // which the cast relies on.
        return (ScheduleFragmentNewScheduleBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.schedule_fragment_new_schedule, root, attachToRoot, bindingComponent);
    }
    public static ScheduleFragmentNewScheduleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout, so the slot indexes line up with
        // its views.
        if (!"layout/schedule_fragment_new_schedule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleFragmentNewScheduleBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; 0x40 alone covers every update block.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any bit left set means a change is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch(variableId) {
                // 174 is the variable id for the view model; other ids return false and change
                // nothing.
                case 174 :
                    setViewModel((ListViewModel) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Slot 1 now tracks the new view model. The item list in slot 0 is re-registered in
        // executeBindings once the new view model is read.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies in masks 0x42, 0x46, 0x4a, 0x52 and 0x63, so every view-model-driven
            // part is refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * Fires for changes on the observed item list. Field id 0 sets the Items bit, so the adapter
     * call reruns with the current list.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        boolean changed;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
                    break;
                }
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Maps view-model property ids to dirty bits. Property 162 sets the same bit as a list change,
     * 0x1, so a new list object re-registers slot 0. Example: property 217 sets 0x10, and 0x10 &
     * 0x52 selects only the scroll listener block.
     */
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    break;
                }
            // Property 161 sets the ItemView bit 0x20, which is in mask 0x63, so the item view and
            // list are reread together.
            case 161:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    break;
                }
            case 162:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    break;
                }
            case 217:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    break;
                }
            case 270:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    break;
                }
            case 297:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    break;
                }
            // Unreported property ids return false, so no rebind is scheduled.
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                // Slot 0 is the item list, registered in executeBindings, so it is routed to the
                // list handler.
                changed = onChangeViewModelItems((android.databinding.ObservableList) object, fieldId);
                break;
            case 1:
                changed = onChangeViewModel((ListViewModel) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them atomically, so changes made during the view updates
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field local variables
        BGARefreshViewHolder viewModelRefreshViewHolder = null;
        boolean viewModelIsShowLoadingMoreView = false;
        // viewModel.ItemView
        me.b.a.i viewModelItemViewItemView = null;
        // viewModel.Items
        android.databinding.ObservableList viewModelItemsObservableList = null;
        // viewModel
        ListViewModel viewModel = this.viewModel;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;

        // 0x7f covers all seven bits; with none set, no getter is called.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x46L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getRefreshViewHolder()
                    viewModelRefreshViewHolder = viewModel.getRefreshViewHolder();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if(viewModel != null) {
                    // read viewModel.isShowLoadingMoreView()
                    viewModelIsShowLoadingMoreView = viewModel.isShowLoadingMoreView();
                }
            }
            // Mask 0x63 joins Items, viewModel, ItemView and setup, because the recycler call
            // always needs the item view and list together.
            if ((dirtyFlags & 0x63L) != 0) {
                if(viewModel != null) {
                    // read viewModel.ItemView
                    viewModelItemViewItemView = viewModel.getItemView();
                    // read viewModel.Items
                    viewModelItemsObservableList = viewModel.getItems();
                }
                // Runs even when viewModel is null. Registering null then stops observing the old
                // list, so a stale list cannot trigger rebinds.
                updateRegistration(0, viewModelItemsObservableList);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getOnScrollListener()
                    viewModelOnScrollListener = viewModel.getOnScrollListener();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x52L) != 0) {
            // Without this removal every rebind would stack another listener. Example: listener A
            // and then B yields remove A, add B; a null result only removes the old one.
            if (this.boundOnScrollListener != null) {
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            this.boundOnScrollListener = viewModelOnScrollListener;
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only on setup, once per invalidateAll, before the item call below.
            me.b.a.f_2.a(this.recyclerView, me.b.a.k.a());
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Gets the item view and list read above, both null when no view model is set.
            me.b.a.f_2.a(this.recyclerView, viewModelItemViewItemView, viewModelItemsObservableList);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The view model itself is passed as the refresh delegate, and null clears it.
            this.refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Refreshes on a new view model, a refreshViewHolder change or setup.
            this.refreshLayout.setRefreshViewHolder(viewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // False is passed when no view model is set.
            this.refreshLayout.setIsShowLoadingMoreView(viewModelIsShowLoadingMoreView);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.Items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.refreshViewHolder
        flag 3 (0x8L): viewModel.showLoadingMoreView
        flag 4 (0x10L): viewModel.onScrollListener
        flag 5 (0x20L): viewModel.ItemView
        flag 6 (0x40L): null
    flag mapping end*/
}
