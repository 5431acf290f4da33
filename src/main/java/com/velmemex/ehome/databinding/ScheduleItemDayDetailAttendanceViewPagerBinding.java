/*
 * Binds a DayDetailViewModel's ViewPagerModel to a pager and its tab strip. setViewModel, or a
 * property change on any of three observed objects, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits and touches only the views whose masks
 * match. Slot 0 is the ViewPagerModel, slot 1 the DayDetailViewModel and slot 2 the model's item
 * list, and onFieldChange routes each change by slot to the handler that maps it to a bit. The
 * model and item list are fetched and registered again on every pass, so replacing either inside
 * the view model is picked up without extra calls.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velmemex.ehome.binding.ViewPagerModelBindings;
import com.velmemex.ehome.view.viewpager.HeightWrappingViewPager;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;

public class ScheduleItemDayDetailAttendanceViewPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout tabLayout;
    public final HeightWrappingViewPager viewPager;
    private final RelativeLayout rootLayout;
    /**
     * Pending-work bits: 1 is a whole ViewPagerModel change or view-model property 391, 2 a
     * replaced view model, 4 the item list or model property 162, 8/16/32/64 model properties
     * 149/161/238/240, and 128 a full invalidation. The field starts at -1, but the constructor's
     * invalidateAll narrows it to 128.
     */
    private long mDirtyFlags = -1L;
    private DayDetailViewModel viewModel;
    /**
     * Holds the listener added on the last pass so the next pass can remove it before adding its
     * replacement; without it, listeners would pile up on the pager.
     */
    private ViewPager.OnPageChangeListener mOldPageChangeListener;

    public ScheduleItemDayDetailAttendanceViewPagerBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // model, 1 view model, 2 item list.
        super(bindingComponent, view, 3);
        // Both the include table and the id table are null, so each of the three views is found by
        // its layout tag and placed at its index.
        Object[] objects = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) objects[0]);
        // Tags are cleared once the views are found, so the layout tags do not stay on the live
        // views.
        this.rootLayout.setTag(null);
        this.viewPager = ((HeightWrappingViewPager) objects[2]);
        this.viewPager.setTag(null);
        this.tabLayout = ((TabLayout) objects[1]);
        this.tabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ScheduleItemDayDetailAttendanceViewPagerBinding bind(View view, DataBindingComponent bindingComponent) {

        // A root view carrying any other layout tag is refused with an exception rather than
        // having its children cast wrongly.
        if (!"layout/schedule_item_day_detail_attendance_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemDayDetailAttendanceViewPagerBinding(bindingComponent, view);
    }

    /**
     * An item-list change (field id 0) marks bit 4, which only the 0xd7 mask contains, so only the
     * adapter step runs again; other ids return false and schedule nothing.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Each model property gets its own bit so executeBindings can redo only the steps that depend
     * on it. Id 0, a whole-object change, marks bit 1, which every mask contains, so it forces a
     * full pass.
     */
    private boolean onChangeModel(ViewPagerModel model, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 162:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return changed;
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return changed;
            case 238:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return changed;
            case 149:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return changed;
            case 240:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return changed;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Property 391 shares bit 1 with a whole-model change and so reruns every step; id 0 marks bit
     * 2, the same bit setViewModel uses.
     */
    private boolean onChangeViewModel(DayDetailViewModel model, int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            case 391:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return changed;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    /**
     * Slot 1 is registered again first so change notifications come from the new view model
     * instead of the old one. The binding then marks bit 2 and schedules a rebind rather than
     * binding at once.
     */
    public void setViewModel(DayDetailViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean changed = true;
        // Only variable id 156 is accepted; any other id returns false, telling the caller that
        // this layout has no such variable.
        switch (variableId) {
            case 156:
                setViewModel((DayDetailViewModel) variable);
                break;
            default:
                changed = false;
        }
        return changed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Each slot number here matches the first argument of the updateRegistration call that
        // observes that object.
        switch (localFieldId) {
            case 0:
                result = onChangeModel((ViewPagerModel) object, fieldId);
                break;
            case 1:
                result = onChangeViewModel((DayDetailViewModel) object, fieldId);
                break;
            case 2:
                result = onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewPagerModel model = null;
        DayDetailViewModel viewModel = this.viewModel;
        me.b.a.i itemView = null;
        ViewPager.OnPageChangeListener pageChangeListener = null;
        me.b.a.g.a_2 pageTitles = null;
        android.databinding.ObservableList items = null;
        ViewPager pager = null;
        // 0xff covers every bit, so the model is read whenever anything is dirty. A null view
        // model leaves model null, which also drops slot 0's registration.
        if ((dirtyFlags & 0xff) != 0L) {

            if (viewModel != null) {
                model = viewModel.getViewPagerModel();
            }
            updateRegistration(0, model);

            // 0x8b is bits 1, 2, 8 and 128, so the pager instance is read again only for a new or
            // wholly changed model, for property 149, or on full invalidation.
            if (((dirtyFlags & 0x8b) != 0L) && (model != null)) {
                pager = model.getInstance();
            }

            // 0xd7 is bits 1, 2, 4, 16, 64 and 128. For example, property 240 sets 64; 64 & 0xd7 =
            // 64, so items, item view and titles are read again and slot 2 is registered again,
            // while 64 & 0x8b = 0 leaves the tabs alone.
            if ((dirtyFlags & 0xd7) != 0L) {
                if (model != null) {
                    items = model.getItems();
                    itemView = model.getItemView();
                    pageTitles = model.getPageTitles();
                }
                updateRegistration(2, items);
            }

            // 0xa3 is bits 1, 2, 32 and 128; a change to property 238 alone (bit 32) reaches this
            // step and no other.
            if (((dirtyFlags & 0xa3) != 0L) && (model != null)) {
                pageChangeListener = model.getPageChangeListener();
            }
        }

        // Removing the previous listener before adding the new one stops the pager from gathering
        // one listener per pass; when the model is null, the value added is null.
        if ((dirtyFlags & 0xa3) != 0L) {
            if (this.mOldPageChangeListener != null) {
                this.viewPager.removeOnPageChangeListener(this.mOldPageChangeListener);
            }
            this.viewPager.addOnPageChangeListener(pageChangeListener);
            this.mOldPageChangeListener = pageChangeListener;
        }
        // 0x83 is bits 1, 2 and 128, so the model is passed to ViewPagerModelBindings only when
        // the model object itself may have changed.
        if ((dirtyFlags & 0x83) != 0L) {
            ViewPagerModelBindings.bindModel(this.viewPager, model);
        }
        if ((dirtyFlags & 0xd7) != 0L) {
            // Runs whenever the item list, item view or titles may have changed; all three
            // arguments stay null when there is no model.
            me.b.a.c_2.a(this.viewPager, itemView, items, pageTitles);
        }
        if ((dirtyFlags & 0x8b) != 0L) {
            // Runs last, after the pager has received its listener, model and items in this pass.
            this.tabLayout.setupWithViewPager(pager);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including the 128 that invalidateAll leaves before
            // the first pass.
            return (this.mDirtyFlags != 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough for a full pass because every mask in executeBindings
            // contains it.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
