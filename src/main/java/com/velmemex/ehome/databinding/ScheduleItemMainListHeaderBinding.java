/*
 * Shows the time string of a ScheduleMainViewModel in a list header's TextView. setViewModel
 * registers the model in observer slot 0, so the model's property callbacks reach onFieldChange
 * and onChangeViewModel, which set dirty bits. Both setViewModel and invalidateAll ask for a
 * rebind, and the library later runs executeBindings, which reads getTime() and writes the text.
 * Because the constructor calls invalidateAll(), the first pass runs even before any model is set,
 * and it writes null text.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.schedule.newsch.ScheduleMainViewModel;

/**
 * Binds the time text of a schedule list header to a ScheduleMainViewModel. Flag bits: 0x1 for the
 * view model being set or its fieldId 0, 0x2 for its field 346, and 0x4 for a full rebind from
 * invalidateAll().
 */
public class ScheduleItemMainListHeaderBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout headerLayout;

  public final TextView time;

  private ScheduleMainViewModel viewModel;

  private long mDirtyFlags = -1;

  public ScheduleItemMainListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One observer slot, used by the view model registration in setViewModel.
    super(bindingComponent, root, 1);

    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.headerLayout = (RelativeLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these two views, once they are stored in
    // fields.
    this.headerLayout.setTag(null);
    this.time = (TextView) bindings[1];
    this.time.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public static ScheduleItemMainListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/schedule_item_main_list_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemMainListHeaderBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 156: {
        setViewModel((ScheduleMainViewModel) variable);
        break;
      }
      default: {
        variableSet = false;
      }
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModel((ScheduleMainViewModel) object, fieldId);
      }
    }
    // Callbacks from any slot other than 0 are ignored and report no change.
    return false;
  }

  private boolean onChangeViewModel(ScheduleMainViewModel viewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 346: {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    // Any other field id of the model returns false and triggers no rebind, so only field 0 and
    // field 346 cause the time to be read again.
    return false;
  }

  public void setViewModel(ScheduleMainViewModel viewModel) {
    // Moves slot 0 from any earlier model to this one before storing it, so changes on the old
    // model stop reaching this binding.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScheduleMainViewModel viewModel = this.viewModel;
    String viewModelTime = null;

    // The mask 0x7 covers all three flag bits, so any change re-reads the time; with no model the
    // text is set to null.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.time
          viewModelTime = viewModel.getTime();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTime);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  // Marks every binding dirty and schedules a rebind.
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
