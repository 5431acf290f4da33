/*
 * Binds a CalendarViewModel to one calendar cell: date and festival texts with their color
 * resources, a container background, a day label with its own background, two marker views, and a
 * click handler on the cell root. Each view-model property owns one low dirty bit. 0x1 (a new view
 * model or a change with id 0) and 0x200 (invalidateAll) appear in every mask, so they refresh the
 * whole cell, while a single property change touches only its own view. executeBindings reads
 * values under those masks, picks the label background from the dayDesc string, then applies the
 * results. One click listener object is kept and re-pointed at the current view model on each
 * pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.binding.ViewBindings;
import com.velmemex.ehome.viewmodel.common.CalendarViewModel;

public class CommonHorizontalCalendarListviewItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView dateText;
    public final LinearLayout dayBgContainer;
    public final TextView dayText;
    public final TextView festivalText;
    public final RelativeLayout itemRoot;
    public final View mark1View;
    public final View mark2View;
    // variables
    private CalendarViewModel viewModel;
    // listeners
    private OnClickListenerImpl mOnClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll() call leaves only 0x200.
     */
    private long mDirtyFlags = -1;

    public CommonHorizontalCalendarListviewItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot: the view model at local field 0.
        super(bindingComponent, root, 1);
        // All seven views are tagged, so bindings holds them at indexes 0 to 6 and each one has
        // its tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.dayBgContainer = (LinearLayout) bindings[1];
        this.dayBgContainer.setTag(null);
        this.dayText = (TextView) bindings[4];
        this.dayText.setTag(null);
        this.festivalText = (TextView) bindings[3];
        this.festivalText.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.mark1View = (View) bindings[6];
        this.mark1View.setTag(null);
        this.mark2View = (View) bindings[5];
        this.mark2View.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x200, which every per-property mask contains, so the first pass
        // fills the whole cell.
        invalidateAll();
    }

    public static CommonHorizontalCalendarListviewItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted; anything else throws.
        if (!"layout/common_horizontal_calendar_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonHorizontalCalendarListviewItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes made during the pass set new
        // bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDayDescEqual = false;
        int viewModelFestivalOrLunarTextColorRes = 0;
        CalendarViewModel viewModel = this.viewModel;
        int viewModelDayTextColorRes = 0;
        String viewModelFestivalOrLunar = null;
        String viewModelDayDesc = null;
        String viewModelDate = null;
        OnClickListenerImpl viewModelOnClickListener = null;
        int viewModelDayBgRes;
        int isShowMark2_MarkVisible;
        int isShowMark1_MarkVisible;
        // Each per-property mask is 0x201 plus one bit: 0x2 container background, 0x4 date, 0x8
        // date color, 0x10 festival text, 0x20 festival color, 0x40 day label, 0x80 mark 2, 0x100
        // mark 1; 0x3ff covers all of them.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
                // read viewModel.dayBgRes
                viewModelDayBgRes = viewModel.getDayBgRes();
            } else {
                viewModelDayBgRes = 0;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                boolean isShowMark2;
                if (viewModel != null) {
                    // read viewModel.showMark2
                    isShowMark2 = viewModel.isShowMark2();
                } else {
                    isShowMark2 = false;
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    if (isShowMark2) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a false showMark2, or no view model,
                // removes the marker from the layout instead of leaving its space.
                isShowMark2_MarkVisible = isShowMark2 ? 0 : 8;
            } else {
                isShowMark2_MarkVisible = 0;
            }
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                // read viewModel.festivalOrLunarTextColorRes
                viewModelFestivalOrLunarTextColorRes = viewModel.getFestivalOrLunarTextColorRes();
            }
            if ((dirtyFlags & 0x209L) != 0 && viewModel != null) {
                // read viewModel.dayTextColorRes
                viewModelDayTextColorRes = viewModel.getDayTextColorRes();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                // read viewModel.festivalOrLunar
                viewModelFestivalOrLunar = viewModel.getFestivalOrLunar();
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dayDesc
                    viewModelDayDesc = viewModel.getDayDesc();
                }
                if (viewModelDayDesc != null) {
                    // The null check makes a missing dayDesc count as no match.
                    viewModelDayDescEqual = viewModelDayDesc.equals("\u4f11");
                }
                if ((dirtyFlags & 0x241L) != 0) {
                    if (viewModelDayDescEqual) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0x205L) != 0 && viewModel != null) {
                // read viewModel.date
                viewModelDate = viewModel.getDate();
            }
            // The listener is only built while a view model exists; with none, null reaches
            // setOnClickListener below and the root's click handler is cleared.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                OnClickListenerImpl listener;
                // One OnClickListenerImpl lives as long as the binding and only its target is
                // swapped, so a rebind does not allocate a new listener.
                if (mOnClickListener == null) {
                    listener = new OnClickListenerImpl();
                    mOnClickListener = listener;
                } else {
                    listener = mOnClickListener;
                }
                viewModelOnClickListener = listener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x301L) != 0) {
                boolean isShowMark1;
                if (viewModel != null) {
                    // read viewModel.showMark1
                    isShowMark1 = viewModel.isShowMark1();
                } else {
                    isShowMark1 = false;
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (isShowMark1) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Same visibility rule as mark 2: 0 shows the marker, 8 removes it.
                isShowMark1_MarkVisible = isShowMark1 ? 0 : 8;
            } else {
                isShowMark1_MarkVisible = 0;
            }
        } else {
            // These resets are never applied, because every apply block below needs a bit that
            // lies inside 0x3ff.
            viewModelFestivalOrLunarTextColorRes = 0;
            viewModelFestivalOrLunar = null;
            isShowMark2_MarkVisible = 0;
            viewModelOnClickListener = null;
            viewModelDate = null;
            viewModelDayDescEqual = false;
            viewModelDayBgRes = 0;
            viewModelDayTextColorRes = 0;
            isShowMark1_MarkVisible = 0;
            viewModelDayDesc = null;
        }
        // the day's background: green for "\u4f11", red for "\u73ed", none otherwise
        Drawable dayTextBackground;
        if ((dirtyFlags & 0x10000L) != 0) {
            boolean viewModelDayDescEqual2;
            if (viewModelDayDesc != null) {
                viewModelDayDescEqual2 = viewModelDayDesc.equals("\u73ed");
            } else {
                viewModelDayDescEqual2 = false;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModelDayDescEqual2) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            dayTextBackground = viewModelDayDescEqual2 ? android.databinding.DynamicUtil.getDrawableFromResource(this.dayText, R.drawable.bg_calendar_week_item_holiday_red) : null;
        } else {
            dayTextBackground = null;
        }
        if ((dirtyFlags & 0x241L) != 0) {
            if (viewModelDayDescEqual) {
                dayTextBackground = android.databinding.DynamicUtil.getDrawableFromResource(this.dayText, R.drawable.bg_calendar_week_item_holiday_green);
            }
        } else {
            dayTextBackground = null;
        }
        // Each view property is written only when its own mask is dirty, so unrelated properties
        // keep their last values.
        if ((dirtyFlags & 0x205L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDate);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindings.bindTextColorRes(this.dateText, viewModelDayTextColorRes);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            ViewBindings.bindBackgroundRes(this.dayBgContainer, viewModelDayBgRes);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // Background and text come from the same dayDesc read and are applied together under
            // 0x241, so the label and its background always change as a pair.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dayText, dayTextBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, viewModelDayDesc);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.festivalText, viewModelFestivalOrLunar);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindings.bindTextColorRes(this.festivalText, viewModelFestivalOrLunarTextColorRes);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // mark1View follows bit 0x100 and mark2View bit 0x80; either also updates on 0x1 or
            // 0x200.
            this.mark1View.setVisibility(isShowMark1_MarkVisible);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mark2View.setVisibility(isShowMark2_MarkVisible);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // A null listener here, from a missing view model, removes any earlier click handler
            // from the cell.
            this.itemRoot.setOnClickListener(viewModelOnClickListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced with 0x200 alone, which is enough because every mask contains
            // it.
            mDirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the constructor's bit before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id returns false and changes nothing.
        if (156 == variableId) {
            setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CalendarViewModel viewModel) {
        // Moves the slot 0 listener from the previous view model to the new one, or drops it when
        // the new one is null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every mask, so a new view model refreshes the whole cell.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CalendarViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The nine ids each set one bit: 0 sets 0x1 like a new view model, and the rest map to the
     * single-property bits (77 to 0x2, 73 to 0x4, 80 to 0x8, 113 to 0x10, 114 to 0x20, 78 to 0x40,
     * 299 to 0x80, 298 to 0x100). Unknown ids return false.
     */
    private boolean onChangeViewModel(CalendarViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            case 77:
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            case 73:
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            case 80:
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            case 113:
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            case 114:
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            case 78:
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            case 299:
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            case 298:
                synchronized (this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
        }
        return false;
    }

    /**
     * Click adapter that keeps the current view model and forwards the clicked view to that view
     * model's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CalendarViewModel value;

        public OnClickListenerImpl setViewModel(CalendarViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The root only receives this object after setViewModel stored a non-null view model,
            // so value is set whenever the listener is attached.
            this.value.onClick(arg0);
        }
    }
}
