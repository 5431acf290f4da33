/*
 * Holds direct references to the views of a QR screen layout and the bookkeeping that decides when
 * bindings are pending, though the layout binds no variables. The constructor maps the inflated
 * view tree into an array once, picks each view out by its slot index, then marks the whole
 * binding dirty. bind() is the checked entry point and refuses a view whose tag names a different
 * layout. With no variables or observed fields, setVariable and onFieldChange return false, and
 * executeBindings only clears the dirty flags.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class ActivityQrBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps a view id to its slot in the array built by mapBindings; slot 0 is kept for the root, so
   * these ids fill slots 1 to 7.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * All bits set, so the binding reads as pending until the constructor's invalidateAll replaces
   * this value.
   */
  private long mDirtyFlags = -1;
  public final AppBarLayout appBar;
  public final FrameLayout content;
  public final DrawerLayout drawerLayout;
  public final RelativeLayout qrLayout;
  public final TextView qrTitle;
  private final RelativeLayout rootLayout;
  public final Toolbar toolbar;
  public final RelativeLayout toolbarBack;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawer_layout, 1);
    sViewsWithIds.put(R.id.activity_qr_container, 2);
    sViewsWithIds.put(R.id.activity_qr_toolbar, 3);
    sViewsWithIds.put(R.id.activity_qr_layout, 4);
    sViewsWithIds.put(R.id.activity_qr_toolbar_back, 5);
    sViewsWithIds.put(R.id.activity_qr_title, 6);
    sViewsWithIds.put(R.id.content_frame, 7);
  }
  
  public ActivityQrBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // The third argument is the number of observable objects this binding listens to; here there
    // are none.
    super(bindingComponent, view, 0);
    // Eight slots: the root plus the seven ids registered in the static block. Each cast below
    // relies on that id sitting on a view of the matching type.
    Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    this.appBar = ((AppBarLayout)bindings[2]);
    this.content = ((FrameLayout)bindings[7]);
    this.drawerLayout = ((DrawerLayout)bindings[1]);
    this.qrLayout = ((RelativeLayout)bindings[4]);
    this.qrTitle = ((TextView)bindings[6]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    // The root is the one view reached without an id; its tag is cleared once it has been mapped.
    this.rootLayout.setTag(null);
    this.toolbar = ((Toolbar)bindings[3]);
    this.toolbarBack = ((RelativeLayout)bindings[5]);
    setRootTag(view);
    invalidateAll();
  }
  
  // Binds to a view of this layout; throws if its tag does not match.
  public static ActivityQrBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/setting_activity_qr_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityQrBinding(bindingComponent, view);
  }
  
  // Applies pending bindings; this layout has none to apply.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      // The flags are read and zeroed under the lock, so hasPendingBindings turns false once this
      // pass runs.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  // Whether bindings are pending.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean pending;
      if (this.mDirtyFlags != 0L) {
        pending = true;
      } else {
        pending = false;
      }
      return pending;
    }
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // A single bit stands for "everything changed"; requestRebind then schedules
      // executeBindings, which clears it.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  // Sets a layout variable by id; this layout has none.
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
  
  // Handles a change of an observed field; none are observed here.
  @Override
  protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    return false;
  }
}
