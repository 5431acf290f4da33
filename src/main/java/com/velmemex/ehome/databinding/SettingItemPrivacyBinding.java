/*
 * Binds one privacy list row to a SettingPrivacyViewModel: the row shows the model's type name and
 * content, and clicks on the row container go to the model's onClick. setViewModel registers the
 * model in observable slot 0, so its property changes arrive through onFieldChange and
 * onChangeViewModel as dirty bits. executeBindings then reads the model and pushes the text and
 * the click listener onto the views. A single PrivacyClickListener is created lazily and
 * retargeted on each pass rather than replaced.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;

public class SettingItemPrivacyBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final TextView content;
  public final TextView typeName;
  public final RelativeLayout privacyContainer;
  /**
   * Observed through slot 0; replaced as a whole through setViewModel or setVariable with id 156.
   */
  private SettingPrivacyViewModel viewModel;
  private PrivacyClickListener clickListener;
  /**
   * Bit 1 model replaced or all its properties changed, bit 2 property 371, bit 4 full
   * invalidation.
   */
  private long mDirtyFlags = -1;

  public SettingItemPrivacyBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 1);
    // With no id table, all three views are found through their binding tags: slot 0 the
    // container, 1 the type name, 2 the content.
    Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.content = ((TextView)bindings[2]);
    this.content.setTag(null);
    this.typeName = ((TextView)bindings[1]);
    this.typeName.setTag(null);
    this.privacyContainer = ((RelativeLayout)bindings[0]);
    this.privacyContainer.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  // Binds to a view of this layout; throws if its tag does not match.
  public static SettingItemPrivacyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/setting_item_privacy_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SettingItemPrivacyBinding(bindingComponent, view);
  }
  
  private boolean onChangeViewModel(SettingPrivacyViewModel model, int fieldId) {
    boolean changed = true;
    switch (fieldId) {
      default:
        return false;
      // Property 371 sets only bit 2, which the typeName update tests (0x7) but the content and
      // listener update (0x5) does not.
      case 371:
        synchronized (this) {
          this.mDirtyFlags |= 2L;
          return changed;
        }
      // Field id 0 means the whole object changed; after setting bit 1 it leaves the switch and
      // returns true below.
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 1L;
        }
    }
    return changed;
  }
  
  public void setViewModel(SettingPrivacyViewModel viewModel) {
    // The slot-0 listener moves from the old model to the new one first, so later property
    // notifications come from this model only.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }
  
  // Sets a layout variable by id.
  @Override
  public boolean setVariable(int variableId, Object value) {
    switch (variableId) {
      case 156:
        setViewModel((SettingPrivacyViewModel)value);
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
        return onChangeViewModel((SettingPrivacyViewModel)value, fieldId);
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
    SettingPrivacyViewModel localViewModel = this.viewModel;
    String typeNameText = null;
    String contentText = null;
    View.OnClickListener onClickListener = null;
    if ((dirtyFlags & 0x7) != 0L) {
      // Content and listener are recomputed only for bits 1 or 4; with a null model both stay
      // null.
      if ((dirtyFlags & 0x5) != 0L && localViewModel != null) {
        contentText = localViewModel.getContent();

        if (this.clickListener == null) {
          this.clickListener = new PrivacyClickListener();
        }

        // Returns the same listener instance for a non-null model, so one object serves every
        // pass.
        onClickListener = this.clickListener.setViewModel(localViewModel);
      }
      if (localViewModel != null) {
        typeNameText = localViewModel.getTypeName();
      }

    }

    // Example: a change to property 371 alone gives flags 2, so this block is skipped and only
    // typeName below is rewritten.
    if ((dirtyFlags & 0x5) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentText);
      // A null listener here removes any earlier click handler from the row.
      this.privacyContainer.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x7) != 0L) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, typeNameText);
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

  public static class PrivacyClickListener
          implements View.OnClickListener {
    private SettingPrivacyViewModel viewModel;

    public PrivacyClickListener setViewModel(SettingPrivacyViewModel viewModel) {
      this.viewModel = viewModel;
      // A null model yields null, so the caller detaches the click handler instead of attaching
      // one with nothing to call.
      return viewModel == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      // Calls whichever model executeBindings last assigned.
      this.viewModel.onClick(view);
    }
  }
}
