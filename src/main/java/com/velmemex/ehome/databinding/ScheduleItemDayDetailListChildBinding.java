/*
 * Binds one DayDetailChildViewModel to a list row: the schedule content text, the buTian text with
 * its own colour and visibility, the work-hours text with its visibility, and a row click handler
 * that forwards to the view model. Each observed property sets its own bit in mDirtyFlags.
 * executeBindings first reads the needed values from the view model, then writes to the views only
 * where the matching mask hits, so one property change updates one text. A null buTian or
 * work-hours string hides that text, while an empty string still shows it.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;

public class ScheduleItemDayDetailListChildBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View divLine;
    public final ImageView arrowIcon;
    public final LinearLayout rightContent;
    public final TextView buTianText;
    public final TextView scheduleContentText;
    public final TextView workHoursText;
    public final LinearLayout rootLayout;
    /**
     * Bit 1 is a replaced or changed view model, 2 property 282, 4 property 30, 8 property 29, 16
     * property 401, and 32 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private DayDetailChildViewModel viewModel;
    private ListChildClickListener clickListener;

    public ScheduleItemDayDetailListChildBinding(DataBindingComponent bindingComponent, View view) {
        // One observable slot (the view model) and seven mapped views.
        super(bindingComponent, view, 1);
        Object[] objects = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        // The divider, arrow and right-content container are found by id through sViewsWithIds,
        // so, unlike the tagged views below, their tags are left untouched.
        this.divLine = ((View) objects[6]);
        this.arrowIcon = ((ImageView) objects[5]);
        this.rightContent = ((LinearLayout) objects[4]);
        this.rootLayout = ((LinearLayout) objects[0]);
        this.rootLayout.setTag(null);
        this.buTianText = ((TextView) objects[2]);
        this.buTianText.setTag(null);
        this.scheduleContentText = ((TextView) objects[1]);
        this.scheduleContentText.setTag(null);
        this.workHoursText = ((TextView) objects[3]);
        this.workHoursText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ScheduleItemDayDetailListChildBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_day_detail_list_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemDayDetailListChildBinding(bindingComponent, view);
    }

    /**
     * Returns true for the five tracked ids so a rebind gets scheduled; any other id is ignored.
     */
    private boolean onChangeViewModel(DayDetailChildViewModel viewModel, int fieldId) {
        boolean isTrue = true;
        switch (fieldId) {
            case 401:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return isTrue;
            case 282:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return isTrue;
            case 30:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return isTrue;
            case 29:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return isTrue;
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return isTrue;
            default:
                isTrue = false;
                return isTrue;
        }
    }

    public void setViewModel(DayDetailChildViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((DayDetailChildViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DayDetailChildViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The colour stays 0 when no view model is bound and is still passed to bindStatusColor in
        // that case.
        int intBuTianTextVisible = 0;
        int intBuTianTextColor = 0;
        int intWorkHoursTextVisible = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String strWorkHours = null;
        String strCollegeInfo = null;
        String strBuTianContent = null;
        DayDetailChildViewModel viewModel = this.viewModel;
        ListChildClickListener clickListener = null;
        if ((dirtyFlags & 0x3f) != 0L) {

            // 0x25 is bits 1, 4 and 32. With no view model or a null content, the visibility
            // becomes 8 (View.GONE); otherwise it is 0 (View.VISIBLE), even for an empty string.
            if ((dirtyFlags & 0x25) != 0L) {
                if (viewModel != null) {
                    strBuTianContent = viewModel.getBuTianContent();
                }
                boolean isBuTianShow = strBuTianContent != null;
                if ((dirtyFlags & 0x25) != 0L) {
                    if (isBuTianShow) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                intBuTianTextVisible = (isBuTianShow) ? 0 : 8;
            }

            // 0x31 is bits 1, 16 and 32. Property 401 alone (bit 16) reaches only the work-hours
            // step, since 16 & 0x25, 16 & 0x23, 16 & 0x29 and 16 & 0x21 are all 0.
            if ((dirtyFlags & 0x31) != 0L) {
                if (viewModel != null) {
                    strWorkHours = viewModel.getWorkHours();
                }
                boolean isWorkHoursShow = strWorkHours != null;
                if ((dirtyFlags & 0x31) != 0L) {
                    if (isWorkHoursShow) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                intWorkHoursTextVisible = (isWorkHoursShow) ? 0 : 8;
            }

            // 0x23 is bits 1, 2 and 32; the schedule content is read into strCollegeInfo.
            if (((dirtyFlags & 0x23) != 0L) && (viewModel != null)) {
                strCollegeInfo = viewModel.getScheduleContent();
            }

            // 0x29 is bits 1, 8 and 32, so property 29 recolours the buTian text without resetting
            // its content.
            if (((dirtyFlags & 0x29) != 0L) && (viewModel != null)) {
                intBuTianTextColor = viewModel.getBuTianColor();
            }

            // 0x21 is bits 1 and 32, because the listener depends only on which view model is
            // bound; a null view model leaves clickListener null.
            if (((dirtyFlags & 0x21) != 0L) && (viewModel != null)) {
                if (this.clickListener == null) {
                    clickListener = new ListChildClickListener();
                    this.clickListener = clickListener;
                } else {
                    clickListener = this.clickListener;
                }
                clickListener = clickListener.setViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x21) != 0L) {
            // A null listener clears the row's click handler.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25) != 0L) {
            // Text and visibility are written together, so a change to null both clears and hides
            // the text.
            TextViewBindingAdapter.setText(this.buTianText, strBuTianContent);
            this.buTianText.setVisibility(intBuTianTextVisible);
        }
        if ((dirtyFlags & 0x29) != 0L) {
            // The colour has its own mask, so it is applied independently of the text step.
            CommonViewBindings.StatusBindings.bindStatusColor(this.buTianText, intBuTianTextColor);
        }
        if ((dirtyFlags & 0x23) != 0L) {
            TextViewBindingAdapter.setText(this.scheduleContentText, strCollegeInfo);
        }
        if ((dirtyFlags & 0x31) != 0L) {
            TextViewBindingAdapter.setText(this.workHoursText, strWorkHours);
            this.workHoursText.setVisibility(intWorkHoursTextVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone triggers every step because each mask contains it.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three ids map to the views at indexes 5, 4 and 6.
        sViewsWithIds.put(R.id.item_day_detail_list_child_iv_right_arrow, 5);
        sViewsWithIds.put(R.id.item_day_detail_list_child_ll_right_content, 4);
        sViewsWithIds.put(R.id.item_day_detail_list_child_div_line, 6);
    }

    public static class ListChildClickListener implements android.view.View.OnClickListener {
        private DayDetailChildViewModel viewModel;

        /**
         * Returns null for a null view model so the caller's setOnClickListener clears the
         * handler.
         */
        public ListChildClickListener setViewModel(DayDetailChildViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Relies on the listener being installed only after it received a non-null view model.
            this.viewModel.onClick(view);
        }
    }
}
