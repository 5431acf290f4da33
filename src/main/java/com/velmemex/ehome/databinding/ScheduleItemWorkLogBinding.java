/*
 * Binds a work-log row to a WorkLogViewModel: the title, date description and op description
 * texts, the op description's colour, and a click listener on the container. Slot 0 observes the
 * view model, and onChangeViewModel turns each field id into one dirty bit, so executeBindings
 * rereads only the matching getter. Replacing the model (bit 0x1) or calling invalidateAll (bit
 * 0x20) rereads all of them. Pending bits live in dirtyFlags under synchronized(this) and are
 * cleared at the start of each pass.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;

import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogViewModel;

public class ScheduleItemWorkLogBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * A null map means every bound view is found through its binding tag and none by id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final android.widget.RelativeLayout container;
  public final android.widget.TextView opDescText;
  public final android.widget.TextView dateText;
  private final android.widget.TextView titleText;
  // variables
  private WorkLogViewModel viewModel;
  private WorkLogClickListener clickListener;

  public ScheduleItemWorkLogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // One observable slot, used for the view model.
    super(bindingComponent, root, 1);
    // 4 slots: the container at 0 and the three text views at 1 to 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.opDescText = (android.widget.TextView) bindings[3];
    this.opDescText.setTag(null);
    this.container = (android.widget.RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.dateText = (android.widget.TextView) bindings[2];
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask of executeBindings, so this forces a full pass; it also replaces the
      // all-ones initial value.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Only variable id 156 is handled; other ids return false.
      case 156 :
        setViewModel((WorkLogViewModel) variable);
        return true;
    }
    return false;
  }

  public void setViewModel(WorkLogViewModel viewModel) {
    // Re-registers slot 0 on the new view model so its property changes reach onChangeViewModel.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WorkLogViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WorkLogViewModel viewModel, int fieldId) {
    // Field 353 marks the title (0x2), 74 the date description (0x4), 219 the text colour (0x8)
    // and 218 the op description (0x10); field 0 means the whole object changed and sets 0x1,
    // which rereads them all.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      case 74: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 218: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 219: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 353: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelOpDesc = null;
    com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogViewModel viewModel = this.viewModel;
    int viewModelOpDescTextColor = 0;
    java.lang.String viewModelDateDesc = null;
    java.lang.String viewModelTitle;
    WorkLogClickListener viewModelOnClick;

    // 0x3f is the union of all bits; the else branch runs only on an empty pass, where no setter
    // below executes.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Each getter is read only when its own bit, 0x1 or 0x20 is set and the model is non-null;
        // otherwise the value falls back to null or 0, which is still written if its mask matched.
        if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
            // read viewModel.opDesc
            viewModelOpDesc = viewModel.getOpDesc();
        }
        else {
            viewModelOpDesc = null;
        }
        // Trace for field 219: dirtyFlags is 0x8, so only mask 0x29 matches. opDescTextColor is
        // reread and passed to bindTextColorRes, while opDescText keeps its current text.
        if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
            // read viewModel.opDescTextColor
            viewModelOpDescTextColor = viewModel.getOpDescTextColor();
        }
        else {
            viewModelOpDescTextColor = 0;
        }
        if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
            // read viewModel.dateDesc
            viewModelDateDesc = viewModel.getDateDesc();
        }
        else {
            viewModelDateDesc = null;
        }
        // The listener depends only on the model object, so property changes never rebuild it.
        if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
            // read viewModel.onClick
            viewModelOnClick = (((clickListener) == (null)) ? (clickListener = new WorkLogClickListener()) : (clickListener)).setModel(viewModel);
        }
        else {
            viewModelOnClick = null;
        }
        if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
        }
        else {
            viewModelTitle = null;
        }
    }
    else {
        viewModelOnClick = null;
        viewModelTitle = null;
    }
    // batch finished
    if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    // Colour is applied before the text when both are dirty; the two masks differ, so either can
    // run alone.
    if ((dirtyFlags & 0x29L) != 0) {

            com.velmemex.ehome.binding.TextViewBindings.bindTextColorRes(this.opDescText, viewModelOpDescTextColor);
    }
    if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.opDescText, viewModelOpDesc);
    }
    if ((dirtyFlags & 0x21L) != 0) {

        // A null from setModel, or from a null model, clears the container's click handler.
        this.container.setOnClickListener(viewModelOnClick);
    }
    if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDateDesc);
    }
  }
  // Listener Stub Implementations
  public static class WorkLogClickListener implements android.view.View.OnClickListener{
    private WorkLogViewModel model;
    public WorkLogClickListener setModel(WorkLogViewModel model) {
        this.model = model;
        // Returns null for a null model, so no handler is installed that would call through a null
        // model.
        return model == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the view model's onClick.
      this.model.onClick(arg0);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  public static ScheduleItemWorkLogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag naming this layout; a missing (null) or different tag throws
    // before any view is cast.
    if (!"layout/schedule_item_work_log_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemWorkLogBinding(bindingComponent, view);
  }
}
