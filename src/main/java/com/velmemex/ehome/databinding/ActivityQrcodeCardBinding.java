/*
 * Holds direct references to the views of a QR code card screen, including the card image and
 * title, and tracks whether bindings are pending, though nothing is bound to data. The constructor
 * turns the view tree into an indexed array via mapBindings, casts each slot to its view type, and
 * ends by invalidating everything. bind() checks the view's layout tag before building the
 * binding. Because the layout has no variables or observed objects, setVariable and onFieldChange
 * always refuse, and executeBindings only resets the dirty flags.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class ActivityQrcodeCardBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot table for mapBindings; slot 0 is the root, and the seven ids below take slots 1 to
   * 7.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set; the constructor overwrites it through invalidateAll.
   */
  private long mDirtyFlags = -1;
  public final AppBarLayout appBar;
  public final DrawerLayout drawerLayout;
  public final ImageView qrCardImage;
  public final RelativeLayout qrCardLayout;
  public final TextView qrCardTitle;
  private final RelativeLayout rootLayout;
  public final Toolbar toolbar;
  public final RelativeLayout toolbarBack;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.drawer_layout, 1);
    sViewsWithIds.put(R.id.activity_qrcode_card_container, 2);
    sViewsWithIds.put(R.id.activity_qrcode_card_toolbar, 3);
    sViewsWithIds.put(R.id.activity_qrcode_card_layout, 4);
    sViewsWithIds.put(R.id.activity_qrcode_card_toolbar_back, 5);
    sViewsWithIds.put(R.id.activity_qrcode_card_title, 6);
    // The id imageView1 fills slot 7, which the constructor casts to ImageView and exposes as
    // qrCardImage.
    sViewsWithIds.put(R.id.imageView1, 7);
  }
  
  public ActivityQrcodeCardBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // Zero observable objects, so no property change can ever reach onFieldChange.
    super(bindingComponent, view, 0);
    // Eight slots in all; a view under one of these ids that is not the expected type would fail
    // the cast below.
    Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    this.appBar = ((AppBarLayout)bindings[2]);
    this.drawerLayout = ((DrawerLayout)bindings[1]);
    this.qrCardImage = ((ImageView)bindings[7]);
    this.qrCardLayout = ((RelativeLayout)bindings[4]);
    this.qrCardTitle = ((TextView)bindings[6]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    // The root is mapped without an id, and its tag is cleared after mapping.
    this.rootLayout.setTag(null);
    this.toolbar = ((Toolbar)bindings[3]);
    this.toolbarBack = ((RelativeLayout)bindings[5]);
    setRootTag(view);
    invalidateAll();
  }
  
  // Binds to a view of this layout; throws if its tag does not match.
  public static ActivityQrcodeCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/setting_activity_qrcode_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityQrcodeCardBinding(bindingComponent, view);
  }
  
  // Applies pending bindings; this layout has none to apply.
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      // Zeroing the flags under the same lock that hasPendingBindings uses keeps the two
      // consistent across threads.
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
      // Bit 1 means a full rebind; requestRebind schedules the pass that clears it.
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
