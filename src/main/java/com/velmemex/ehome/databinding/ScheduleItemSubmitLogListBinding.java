/*
 * Binds one submit-log list row to a SubmitModel. The constructor maps the inflated views and
 * schedules a full bind. setSubmitModel, or a change event from the observed model, marks bit 0x1
 * dirty. executeBindings then reads the model's getters and pushes date, titls, time and wad text,
 * the time visibility and a row click listener onto the views. Pending work lives in the
 * dirtyFlags field, guarded by synchronized(this), so change callbacks and binding passes share it
 * consistently. bind() is the checked entry point for an existing view.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.SubmitModel;

public class ScheduleItemSubmitLogListBinding extends android.databinding.ViewDataBinding {

  /**
   * No included layouts; only the one view in sViewsWithIds is found by its resource id rather
   * than by a binding tag.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The item_self_img_right view lands in slot 5 of the bindings array, which is why
    // selfImgRight reads bindings[5] and is not retagged.
    sViewsWithIds.put(R.id.item_self_img_right, 5);
  }
  // views
  public final android.widget.ImageView selfImgRight;
  public final android.widget.TextView titleText;
  // variables
  private SubmitModel submitModel;
  /**
   * Reused across passes, so a rebind swaps the model inside one listener instead of allocating a
   * new one.
   */
  private SubmitClickListener clickListener;

  public ScheduleItemSubmitLogListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The 1 is the number of observable slots; slot 0 holds the SubmitModel registered in
    // setSubmitModel.
    super(bindingComponent, root, 1);
    // 6 is the array size: slots 0 to 4 come from tagged views and slot 5 from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.selfImgRight = (android.widget.ImageView) bindings[5];
    this.titleText = (android.widget.TextView) bindings[3];
    // Clearing the tag removes the binding marker that mapBindings used to find the view.
    this.titleText.setTag(null);
    this.layout = (android.widget.LinearLayout) bindings[0];
    this.layout.setTag(null);
    this.dateText = (android.widget.TextView) bindings[2];
    this.dateText.setTag(null);
    this.titleTime = (android.widget.TextView) bindings[1];
    this.titleTime.setTag(null);
    this.opText = (android.widget.TextView) bindings[4];
    this.opText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones field initializer with 0x2, so the first pass runs every binding even
    // before a model is set.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough: bit 0x2 alone already falls inside the 0x3 mask that
      // executeBindings checks.
      dirtyFlags = 0x2L;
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
    // Only variable id 156 is accepted; any other id returns false so the caller knows this
    // binding did not take it.
    switch(variableId) {
      case 156 :
        setSubmitModel((SubmitModel) variable);
        return true;
    }
    return false;
  }

  public void setSubmitModel(SubmitModel submitModel) {
    // Moves the slot 0 registration from the old model to the new one, so later notifications from
    // the new model reach onFieldChange.
    updateRegistration(0, submitModel);
    this.submitModel = submitModel;
    synchronized(this) {
      // Bit 0x1 means the model reference or its contents changed; executeBindings rereads every
      // getter when it is set.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot, and only slot 0 exists here.
    switch (localFieldId) {
      case 0 :
        return onChangeSubmitModel((SubmitModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubmitModel(SubmitModel submitModel, int fieldId) {
    // Only field id 0, the whole-object change, marks the row dirty; other field ids return false
    // and cause no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits for
    // the next pass rather than being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String submitModelTitls = null;
    com.velmemex.ehome.viewmodel.schedule.SubmitModel submitModel = this.submitModel;
    java.lang.String submitModelWad = null;
    int submitModelIsShowInt0 = 0;
    java.lang.String submitModelTime = null;
    java.lang.String submitModelDate = null;
    SubmitClickListener submitModelOnClick = null;

    if ((dirtyFlags & 0x3L) != 0) {
        int submitModelIsShow;

        if (submitModel != null) {
          // read submitModel.titls
          submitModelTitls = submitModel.getTitls();
          // read submitModel.wad
          submitModelWad = submitModel.getWad();
          // read submitModel.time
          submitModelTime = submitModel.getTime();
          // read submitModel.date
          submitModelDate = submitModel.getDate();
          // read submitModel.onClick
          submitModelOnClick = (((clickListener == null) ? (clickListener = new SubmitClickListener()) : (clickListener))).setModel(submitModel);
          // read submitModel.isShow
          submitModelIsShow = submitModel.getIsShow();
        }
        else {
          // With a null model every text stays null, the click listener stays null and isShow
          // counts as 0, so the time view remains visible.
          submitModelIsShow = 0;
        }

        // read submitModel.isShow == 0
        boolean submitModelIsShowEquals0 = submitModelIsShow == 0;
      if ((dirtyFlags & 0x3L) != 0) {
        if(submitModelIsShowEquals0) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // the time is only shown while isShow is 0
        submitModelIsShowInt0 = (submitModelIsShowEquals0) ? (0) : (8);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // Every setter runs whenever bit 0x1 or 0x2 is set, so the whole row is rewritten on any
      // change.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, submitModelDate);
      // A null listener here clears any click handler left from a previous model.
      this.layout.setOnClickListener(submitModelOnClick);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, submitModelTitls);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTime, submitModelTime);
      this.titleTime.setVisibility(submitModelIsShowInt0);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.opText, submitModelWad);
    }
  }
  // Listener Stub Implementations
  public static class SubmitClickListener implements android.view.View.OnClickListener{
    private SubmitModel model;
    /**
     * Returns null for a null model, so the caller passes null to setOnClickListener and the view
     * loses its handler instead of keeping one that would call through a null model.
     */
    public SubmitClickListener setModel(SubmitModel model) {
        this.model = model;
        return model == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model's own onClick.
      this.model.onClick(arg0);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  public static ScheduleItemSubmitLogListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag naming this layout; a missing tag (null) or a different tag
    // throws before any view is cast.
    if (!"layout/schedule_item_submit_log_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemSubmitLogListBinding(bindingComponent, view);
  }
  public final android.widget.LinearLayout layout;
  public final android.widget.TextView dateText;
  private final android.widget.TextView titleTime;
  private final android.widget.TextView opText;
}
