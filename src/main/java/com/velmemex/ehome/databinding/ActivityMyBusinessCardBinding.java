/*
 * Gives code typed references to 23 views of an activity layout that has no bound data. The
 * constructor has the data binding library walk the inflated tree once. Each view whose resource
 * id appears in sViewsWithIds lands at that id's index in an array, with the root at index 0, and
 * the array is then copied into final fields. There are no variables or observables, so
 * executeBindings only clears the dirty flags and the class works purely as a view holder. bind()
 * is the entry point for a view that is already inflated.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class ActivityMyBusinessCardBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view resource id to its slot in the array returned by mapBindings; slot 0 is left
   * for the root, so the used slots run from 1 to 23.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the index and cast in the constructor: the id
    // activity_my_business_bar goes to slot 10, and the constructor reads bindings[10] as the
    // RelativeLayout field bar, so a view of another type under that id would make the cast throw
    // ClassCastException.
    sViewsWithIds.put(R.id.drawer_layout, 1);
    sViewsWithIds.put(R.id.activity_my_business_container, 2);
    sViewsWithIds.put(R.id.activity_my_business_toolbar, 3);
    sViewsWithIds.put(R.id.activity_my_business_toolbar_layout, 4);
    sViewsWithIds.put(R.id.activity_my_business_toolbar_back, 5);
    sViewsWithIds.put(R.id.activity_my_business_title, 6);
    sViewsWithIds.put(R.id.activity_my_business_two_code, 7);
    sViewsWithIds.put(R.id.activity_my_business_qr_code, 8);
    sViewsWithIds.put(R.id.activity_my_business_name, 9);
    sViewsWithIds.put(R.id.activity_my_business_bar, 10);
    sViewsWithIds.put(R.id.activity_my_business_bar_code, 11);
    sViewsWithIds.put(R.id.activity_my_business_tv, 12);
    sViewsWithIds.put(R.id.activity_my_business_tv_update, 13);
    sViewsWithIds.put(R.id.activity_my_business_tv_automatic_updates, 14);
    sViewsWithIds.put(R.id.activity_my_business_not_network, 15);
    sViewsWithIds.put(R.id.activity_my_business_botton, 16);
    sViewsWithIds.put(R.id.activity_my_business_check_work, 17);
    sViewsWithIds.put(R.id.activity_my_business_img_check_work, 18);
    sViewsWithIds.put(R.id.activity_my_business_visiting, 19);
    sViewsWithIds.put(R.id.activity_my_business_img_visiting, 20);
    sViewsWithIds.put(R.id.business_success, 21);
    sViewsWithIds.put(R.id.business_fail, 22);
    sViewsWithIds.put(R.id.activity_my_business_img_rule, 23);
  }

  public final RelativeLayout bar;

  public final ImageView barCode;

  public final RelativeLayout bottom;

  public final RelativeLayout checkWork;

  public final AppBarLayout appBar;

  public final ImageView imgCheckWork;

  public final ImageView imgRule;

  public final ImageView imgVisiting;

  public final TextView name;

  public final LinearLayout notNetwork;

  public final ImageView qrCode;

  public final TextView title;

  public final Toolbar toolbar;

  public final LinearLayout toolbarBack;

  public final RelativeLayout toolbarLayout;

  public final TextView tv;

  public final TextView tvAutomaticUpdates;

  public final LinearLayout tvUpdate;

  public final RelativeLayout twoCode;

  public final RelativeLayout visiting;

  public final Button businessFail;

  public final Button businessSuccess;

  public final DrawerLayout drawerLayout;

  private final RelativeLayout root;

  /**
   * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x1 before
   * any pass runs.
   */
  private long mDirtyFlags = -1;

  public ActivityMyBusinessCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observer slots, because nothing is ever registered for change callbacks.
    super(bindingComponent, root, 0);

    // The array has 24 slots, the root plus the 23 ids above, so this count has to stay one more
    // than the largest slot index in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    this.bar = (RelativeLayout) bindings[10];
    this.barCode = (ImageView) bindings[11];
    this.bottom = (RelativeLayout) bindings[16];
    this.checkWork = (RelativeLayout) bindings[17];
    this.appBar = (AppBarLayout) bindings[2];
    this.imgCheckWork = (ImageView) bindings[18];
    this.imgRule = (ImageView) bindings[23];
    this.imgVisiting = (ImageView) bindings[20];
    this.name = (TextView) bindings[9];
    this.notNetwork = (LinearLayout) bindings[15];
    this.qrCode = (ImageView) bindings[8];
    this.title = (TextView) bindings[6];
    this.toolbar = (Toolbar) bindings[3];
    this.toolbarBack = (LinearLayout) bindings[5];
    this.toolbarLayout = (RelativeLayout) bindings[4];
    this.tv = (TextView) bindings[12];
    this.tvAutomaticUpdates = (TextView) bindings[14];
    this.tvUpdate = (LinearLayout) bindings[13];
    this.twoCode = (RelativeLayout) bindings[7];
    this.visiting = (RelativeLayout) bindings[19];
    this.businessFail = (Button) bindings[22];
    this.businessSuccess = (Button) bindings[21];
    this.drawerLayout = (DrawerLayout) bindings[1];
    this.root = (RelativeLayout) bindings[0];
    // The root carried the layout marker string checked in bind(); it is cleared after mapping,
    // and setRootTag then attaches this binding to the root view.
    this.root.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  public static ActivityMyBusinessCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The view's tag must equal this layout's marker string; a missing tag also fails, because
    // equals(null) is false, and the exception message then ends in null.
    if (!"layout/activity_my_business_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyBusinessCardBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, so nothing is ever stored here and callers always get false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no variables, a pass only copies and zeroes the flags under the lock; afterwards
    // hasPendingBindings() reports false, and no view is written.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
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
      // 0x1 is the only flag bit this class uses; it keeps hasPendingBindings() true until the
      // next pass clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
