/*
 * Binds the meeting join-person layout to a ListViewModel and pushes the model's items, item
 * layout, layout manager and divider flag onto personRecycler. Observed objects report changes
 * through onFieldChange, which turns each property id into a bit in dirtyFlags. setViewModel and
 * invalidateAll also set bits and request a rebind. executeBindings then takes and clears those
 * bits under the object's lock and re-applies only the bindings whose mask matches. The remaining
 * views carry no bindings and are exposed as public fields for the caller to drive directly.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioGroup;
import com.rd.PageIndicatorView;
import com.scrollablelayout.ScrollableLayout;

public class MeetingJoinPersonBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array that mapBindings fills; slots 0 and 1 are not
     * listed because the root and the recycler are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView addPersonView;
    public final SmoothRadioButton allPersonButton;
    public final AppBarLayout appBarLayout;
    public final LinearLayout backLayout;
    public final TextView exportReportHideText;
    public final TextView exportReportText;
    public final LinearLayout filterLayout;
    public final ImageView groupImage;
    /**
     * Pending-rebind bits: 1 model replaced or fully changed, 2 view pager model, 4 item list or
     * property 162, 16 property 161, 32 property 171, 64 property 313, 128 full invalidation.
     * Starts as all ones until the constructor's invalidateAll narrows it to 128.
     */
    private long dirtyFlags = -1;
    public final LinearLayout mainLayout;
    public final RelativeLayout mylogTop;
    public final SmoothRadioButton notPastPersonButton;
    public final SmoothRadioButton notSignPersonButton;
    public final TextView nullDataText;
    public final PageIndicatorView pageIndicator;
    public final RecyclerView personRecycler;
    public final SmoothRadioGroup radioGroup;
    private final RelativeLayout rootLayout;
    public final ScrollableLayout scrollLayout;
    public final TextView titleText;
    /**
     * May be null, in which case every binding receives null or false.
     */
    private ListViewModel viewModel;
    public final ViewPager viewPager;
    public final RelativeLayout viewPagerLayout;
    public final LinearLayout viewPagerLayoutLinear;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newtask_activity_tasklist_appbarlayout, 2);
        sViewsWithIds.put(R.id.activity_mylog_top, 3);
        sViewsWithIds.put(R.id.meeting_activity_join_person_back, 4);
        sViewsWithIds.put(R.id.meeting_activity_commond_tv_title, 5);
        sViewsWithIds.put(R.id.meeting_activity_group, 6);
        sViewsWithIds.put(R.id.meeting_activity_meeting_person_add, 7);
        sViewsWithIds.put(R.id.meeting_activity_join_person_scroll, 8);
        sViewsWithIds.put(R.id.meeting_activity_join_person_viewpager_layout_linear, 9);
        sViewsWithIds.put(R.id.meeting_activity_join_person_viewpager_layout, 10);
        sViewsWithIds.put(R.id.meeting_activity_join_person_viewpager, 11);
        sViewsWithIds.put(R.id.meeting_activity_join_person_pageIndicatorView, 12);
        sViewsWithIds.put(R.id.meeting_activity_join_person_null_data, 13);
        sViewsWithIds.put(R.id.meeting_activity_join_person_main_layout, 14);
        sViewsWithIds.put(R.id.meeting_activity_join_person_filter, 15);
        sViewsWithIds.put(R.id.meeting_activity_join_person_smoothradiougroup, 16);
        sViewsWithIds.put(R.id.meeting_activity_join_person_all_person, 17);
        sViewsWithIds.put(R.id.meeting_activity_join_person_not_past_person, 18);
        sViewsWithIds.put(R.id.meeting_activity_join_person_not_sign_person, 19);
        sViewsWithIds.put(R.id.meeting_activity_join_person_export_report_hide, 20);
        sViewsWithIds.put(R.id.meeting_activity_join_person_export_report, 21);
    }

    public MeetingJoinPersonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable registration slots, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Fills 22 slots: 0 is the root, 1 the recycler, and 2 to 21 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mylogTop = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding tag is removed once the view has been mapped.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.groupImage = (ImageView) bindings[6];
        this.allPersonButton = (SmoothRadioButton) bindings[17];
        this.backLayout = (LinearLayout) bindings[4];
        this.exportReportText = (TextView) bindings[21];
        this.exportReportHideText = (TextView) bindings[20];
        this.filterLayout = (LinearLayout) bindings[15];
        this.personRecycler = (RecyclerView) bindings[1];
        this.personRecycler.setTag(null);
        this.mainLayout = (LinearLayout) bindings[14];
        this.notPastPersonButton = (SmoothRadioButton) bindings[18];
        this.notSignPersonButton = (SmoothRadioButton) bindings[19];
        this.nullDataText = (TextView) bindings[13];
        this.pageIndicator = (PageIndicatorView) bindings[12];
        this.scrollLayout = (ScrollableLayout) bindings[8];
        this.radioGroup = (SmoothRadioGroup) bindings[16];
        this.viewPager = (ViewPager) bindings[11];
        this.viewPagerLayout = (RelativeLayout) bindings[10];
        this.viewPagerLayoutLinear = (LinearLayout) bindings[9];
        this.addPersonView = (ImageView) bindings[7];
        this.appBarLayout = (AppBarLayout) bindings[2];
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets only bit 128, which every mask in executeBindings contains, so the first pass
        // applies everything.
        invalidateAll();
    }

    // Dispatches a change of an observed object by its registration slot.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeViewPagerModel((ViewPagerModel) object, fieldId);
            case 2:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 means all properties changed and maps to bit 1, the same bit as replacing the
     * model; any other unlisted id returns false and marks nothing.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 162:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 313:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Only id 0, a whole-object change, is handled; other ids return false.
     */
    private boolean onChangeViewPagerModel(ViewPagerModel ViewPagerModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Any list change reports id 0 and sets bit 4, the same bit as property 162, so both lead to
     * the items rebind.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    // Re-binds only the properties whose dirty bits are set.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showViewDivider;
        android.databinding.ObservableList items = null;
        me.b.a.i itemBinding = null;
        RecyclerView.LayoutManager layoutManager = null;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        // Mask 193 is bits 1, 64 and 128; a null model turns the divider off.
        showViewDivider = (dirtyFlags & 193) != 0 ? viewModel != null ? viewModel.isShowViewDivider() : false : false;
        // Mask 149 is bits 1, 4, 16 and 128. For example, property 161 alone gives bit 16: 16 &
        // 149 is nonzero, but 16 & 161 and 16 & 193 are zero, so only the items are rebound.
        if ((dirtyFlags & 149) != 0) {
            if (viewModel != null) {
                items = viewModel.getItems();
                itemBinding = viewModel.getItemView();
            }
            // Re-registering slot 2 moves list listening to the current list; with a null model,
            // items stays null and the old list is unregistered.
            updateRegistration(2, items);
        }
        // Mask 161 is bits 1, 32 and 128, so property 171 alone refreshes only the layout manager.
        if (!((dirtyFlags & 161) == 0 || viewModel == null)) {
            layoutManager = viewModel.getLayoutManager();
        }
        if ((dirtyFlags & 161) != 0) {
            // Applied first, ahead of the divider and the items; null is passed when the model is
            // null.
            me.b.a.f_2.a(this.personRecycler, layoutManager);
        }
        if ((dirtyFlags & 193) != 0) {
            RecyclerViewBindings.bindDivider(this.personRecycler, showViewDivider);
        }
        if ((dirtyFlags & 149) != 0) {
            me.b.a.f_2.a(this.personRecycler, itemBinding, items);
        }
    }

    /**
     * Overwriting with 128 instead of OR-ing loses nothing, since 128 is in every mask.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change and the pass that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not accept, so the caller can tell the variable
        // was not taken.
        boolean handled = true;
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                break;
            // Accepted by this layout without being bound.
            case 112:
            case 391:
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public static MeetingJoinPersonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout; any other tag, null included, throws.
        if ("layout/meeting_activity_join_person_0".equals(view.getTag())) {
            return new MeetingJoinPersonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Slot 0 moves change listening to the new model so its property changes reach
        // onChangeViewModel; null unregisters the old one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in all three masks, so a new model refreshes the layout manager, the
            // divider and the items together.
            this.dirtyFlags |= 1;
        }
        // Notifies this binding's own listeners of variable 390 before the rebind is scheduled.
        notifyPropertyChanged(390);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }
}
