/*
 * Binds one person row of the privacy settings to a TargetModel: it shows the model's appointor
 * text, underlines that text, and forwards clicks on the row container to the model's onClick.
 * setTargetModel registers the model in observable slot 0, so onFieldChange and
 * onChangeTargetModel turn its property changes into dirty bits. executeBindings reads the model
 * and applies text, listener and underline, each gated by its own mask. One PersonClickListener is
 * created on first need and retargeted each time it is bound again.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.model.TargetModel;

public class SettingItemPrivacyPersonBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final TextView appointor;
  public final LinearLayout personContainer;
  /**
   * Observed in slot 0; set through setTargetModel or setVariable with id 156.
   */
  private TargetModel targetModel;
  private PersonClickListener clickListener;
  /**
   * Bit 1 model replaced or all properties changed, bit 2 property 10, bit 4 full invalidation.
   */
  private long mDirtyFlags = -1;

  public SettingItemPrivacyPersonBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 1);
    // Both views are found by their binding tags: slot 0 the container, slot 1 the appointor text.
    Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
    this.personContainer = ((LinearLayout)bindings[0]);
    this.personContainer.setTag(null);
    this.appointor = ((TextView)bindings[1]);
    this.appointor.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  // Binds to a view of this layout; throws if its tag does not match.
  public static SettingItemPrivacyPersonBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/setting_item_privacy_person_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SettingItemPrivacyPersonBinding(bindingComponent, view);
  }

  private boolean onChangeTargetModel(TargetModel model, int fieldId) {
    boolean changed = true;
    switch (fieldId) {
      default:
        return false;
      // Property 10 sets only bit 2, so the text is refreshed (mask 0x7) while the click listener
      // (mask 0x5) is left as it is.
      case 10:
        synchronized (this) {
          this.mDirtyFlags |= 2L;
          return changed;
        }
      // Field id 0 marks the whole object changed; control drops out of the switch to return true.
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 1L;
        }
    }
    return changed;
  }

  public void setTargetModel(TargetModel targetModel) {
    // Registering before the field is set moves property listening from the old model to the new
    // one.
    updateRegistration(0, targetModel);
    this.targetModel = targetModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    // Notifies under id 156, the same id setVariable maps to this setter.
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  // Sets a layout variable by id.
  @Override
  public boolean setVariable(int variableId, Object value) {
    switch (variableId) {
      case 156:
        setTargetModel((TargetModel)value);
        return true;
      default:
        return false;
    }
  }

  // Handles a change of an observed field.
  @Override
  protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTargetModel((TargetModel)value, fieldId);
      default:
        return false;
    }
  }

  // Applies pending bindings.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    TargetModel localTargetModel = this.targetModel;
    String appointorText = null;
    PersonClickListener onClickListener = null;
    if ((dirtyFlags & 0x7) != 0L) {
      // The text is read whenever any bit is set; with a null model it stays null and clears the
      // view's text.
      if (localTargetModel != null) {
        appointorText = localTargetModel.getAppointor();
      }
      if ((dirtyFlags & 0x5) != 0L) {
        if (localTargetModel != null)
        {
          if (this.clickListener == null) {
            this.clickListener = new PersonClickListener();
          }

          // For a non-null model this returns the listener itself, bound to the current model.
          onClickListener = this.clickListener.setTargetModel(localTargetModel);
        }
      }
    }

    if ((dirtyFlags & 0x5) != 0L) {
      // With a null model the listener stays null, which detaches any earlier handler from the
      // container.
      this.personContainer.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x7) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.appointor, appointorText);
    }
    // Bit 4 is set only by invalidateAll, so the underline is applied on the first pass and after
    // full invalidations, never on model changes; flags 1 or 2 skip it.
    if ((dirtyFlags & 0x4) != 0L) {
      CommonViewBindings.bindUnderline(this.appointor, 1);
    }
  }

  // Whether bindings are pending.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  public static class PersonClickListener
          implements View.OnClickListener {
    private TargetModel targetModel;

    @Override
	public void onClick(View view) {
      this.targetModel.onClick(view);
    }

    public PersonClickListener setTargetModel(TargetModel targetModel) {
      this.targetModel = targetModel;
      // A null model gives a null listener, so no handler is attached that would have nothing to
      // call.
      return targetModel == null ? null : this;
    }
  }
}
