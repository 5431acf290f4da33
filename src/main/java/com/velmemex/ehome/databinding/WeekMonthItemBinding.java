/*
 * Binds one calendar list row to a WeekMonthViewModel: the week label's text and text color, the
 * day layout's background, and a click handler on the row root. The model is observed in slot 0.
 * Its callbacks and the setter OR bits into mDirtyFlags and request a rebind, and executeBindings
 * takes and clears the bits and re-applies only the affected views. A single reusable click
 * listener forwards clicks to the model's onClick.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.binding.ViewBindings;
import com.velmemex.ehome.viewmodel.schedule.WeekMonthViewModel;

public class WeekMonthItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null, so all three views are found through their binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView weekText;
    public final LinearLayout dayLayout;
    public final RelativeLayout rootLayout;
    /**
     * Bits: 0x1 model set or wholly changed, 0x2 field 77, 0x4 field 393, 0x8 field 80, 0x10 full
     * rebind. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on first need and re-pointed at the current model on each pass.
     */
    private WeekMonthItemClickListener clickListener;
    private WeekMonthViewModel weekMonthViewModel;

    public WeekMonthItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, 0, which holds the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.weekText = ((TextView) bindings[2]);
        this.weekText.setTag(null);
        this.dayLayout = ((LinearLayout) bindings[1]);
        this.dayLayout.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static WeekMonthItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/common_weekandmonth_calendar_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeekMonthItemBinding(bindingComponent, view);
    }

    /**
     * Id 0 sets 0x1, which is in every mask, so all four values are re-read. Ids 77, 393 and 80
     * each mark one value, and unknown ids return false.
     */
    private boolean onViewModelChanged(WeekMonthViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 77: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 80: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 393: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public void setWeekMonthViewModel(WeekMonthViewModel WeekMonthViewModel) {
        // Registers the model in slot 0 so its callbacks reach onViewModelChanged, then marks 0x1.
        updateRegistration(0, WeekMonthViewModel);
        this.weekMonthViewModel = WeekMonthViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 156 is used by this layout; any other id returns false.
        switch (variableId) {
            case 156:
                setWeekMonthViewModel((WeekMonthViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((WeekMonthViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock, so changes made during the pass are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each bit marks a changed property; 0x10 requests a full rebind
        int weekMonthViewModelDayBgRes = 0;
        WeekMonthViewModel weekMonthViewModel = this.weekMonthViewModel;
        int weekMonthViewModelDayTextColorRes = 0;
        java.lang.String weekMonthViewModelWeek;
        WeekMonthItemClickListener weekMonthViewModelOnClickAndroidViewViewOnClickListener;

        // 0x1f is the union of the four value masks: background 0x13, text color 0x19, click 0x11
        // and week text 0x15.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0 && weekMonthViewModel != null) {
                weekMonthViewModelDayBgRes = weekMonthViewModel.getDayBgRes();
            } else {
                weekMonthViewModelDayBgRes = 0;
            }
            // Example: a change under id 80 sets 0x8. Only this mask (0x19) matches it, so just
            // the text color is re-read and applied.
            if ((dirtyFlags & 0x19L) != 0 && weekMonthViewModel != null) {
                weekMonthViewModelDayTextColorRes = weekMonthViewModel.getDayTextColorRes();
            } else {
                weekMonthViewModelDayTextColorRes = 0;
            }
            // The listener is installed only for a non-null model; otherwise null is passed on and
            // clears the row's click handler.
            if ((dirtyFlags & 0x11L) != 0 && weekMonthViewModel != null) {
                WeekMonthItemClickListener listener;
                if (this.clickListener == null) {
                    listener = new WeekMonthItemClickListener();
                    this.clickListener = listener;
                } else {
                    listener = this.clickListener;
                }
                weekMonthViewModelOnClickAndroidViewViewOnClickListener = listener.setViewModel(weekMonthViewModel);
            } else {
                weekMonthViewModelOnClickAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x15L) != 0 && weekMonthViewModel != null) {
                weekMonthViewModelWeek = weekMonthViewModel.getWeek();
            } else {
                weekMonthViewModelWeek = null;
            }
        } else {
            weekMonthViewModelOnClickAndroidViewViewOnClickListener = null;
            weekMonthViewModelWeek = null;
        }
        // The text is null when there is no model.
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weekText, weekMonthViewModelWeek);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Applies the color resource value, or 0 when there is no model.
            TextViewBindings.bindTextColorRes(this.weekText, weekMonthViewModelDayTextColorRes);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.rootLayout.setOnClickListener(weekMonthViewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Applies the background resource value, or 0 when there is no model.
            ViewBindings.bindBackgroundRes(this.dayLayout, weekMonthViewModelDayBgRes);
        }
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

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10, which is in every mask, so the next pass applies all four values.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Holds the row's model and forwards clicks to it. setViewModel returns itself, or null for a
     * null model, so its result can go straight to setOnClickListener.
     */
    public static class WeekMonthItemClickListener implements View.OnClickListener {
        private WeekMonthViewModel value;

        public WeekMonthItemClickListener setViewModel(WeekMonthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this is installed, because executeBindings only installs
            // it for a non-null model.
            this.value.onClick(view);
        }
    }
}
