/*
 * Binds the settings screen: it keeps references to every row, icon, the exit button and the sound
 * switch, and binds exactly one view, the user avatar. The avatar is loaded by
 * ImageViewBindings.loadAvatarWithFallback from imageUrl, using placeholderRes as the fallback
 * resource. Each setter stores its value, sets its own dirty bit under the lock, notifies the
 * property change and requests a rebind, and setVariable routes variable ids 24 and 273 to these
 * setters. executeBindings takes and clears the flags atomically, then reloads the avatar when any
 * bit is set.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivityBinding
  extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final RelativeLayout aboutContainer;
  public final ImageView aboutIcon;
  public final TextView aboutNewVersion;
  public final ImageView aboutRightArrow;
  public final AppBarLayout appBar;
  public final RelativeLayout changeOrgContainer;
  public final ImageView changeOrgIcon;
  public final Button exitButton;
  public final RelativeLayout feedbackContainer;
  public final ImageView feedbackIcon;
  /**
   * Dirty bit 1; assigned through setImageUrl or setVariable with id 24.
   */
  private String imageUrl;
  public final RelativeLayout layout;
  public final DrawerLayout drawerLayout;
  public final RelativeLayout privacyContainer;
  public final ImageView privacyIcon;
  public final RelativeLayout qrContainer;
  public final ImageView qrIcon;
  /**
   * Dirty bit 2; executeBindings unboxes it with intValue, so it must hold a non-null value before
   * a pass that reloads the avatar.
   */
  private Integer placeholderRes;
  /**
   * Bit 1 imageUrl, bit 2 placeholderRes, bit 4 full invalidation; the starting -1 is replaced by
   * the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootContainer;
  public final RelativeLayout soundSwitchContainer;
  public final ImageView soundSwitchIcon;
  public final TextView title;
  public final Toolbar toolbar;
  public final RelativeLayout toolbarBack;
  public final TextView userName;
  public final ImageView userAvatar;
  public final ImageView userSex;
  public final TextView sectionLabel;
  public final SwitchButton soundSwitch;

  static {
    sIncludes = null;
    // Slot 0 is the root and slot 1 the avatar, which has no entry here; the ids start at slot 2
    // and run to 26.
    sViewsWithIds.put(R.id.drawer_layout, 2);
    sViewsWithIds.put(R.id.activity_setting_container, 3);
    sViewsWithIds.put(R.id.activity_setting_toolbar, 4);
    sViewsWithIds.put(R.id.activity_setting_layout, 5);
    sViewsWithIds.put(R.id.activity_setting_toolbar_back, 6);
    sViewsWithIds.put(R.id.activity_setting_title, 7);
    sViewsWithIds.put(R.id.activity_setting_user_name, 8);
    sViewsWithIds.put(R.id.activity_setting_user_sex, 9);
    sViewsWithIds.put(R.id.textView4, 10);
    sViewsWithIds.put(R.id.activity_setting_qr_container, 11);
    sViewsWithIds.put(R.id.activity_setting_qr_icon, 12);
    sViewsWithIds.put(R.id.activity_setting_privacy_container, 13);
    sViewsWithIds.put(R.id.activity_setting_privacy_icon, 14);
    sViewsWithIds.put(R.id.activity_setting_change_org_container, 15);
    sViewsWithIds.put(R.id.activity_setting_change_org_icon, 16);
    sViewsWithIds.put(R.id.activity_setting_sound_switch_container, 17);
    sViewsWithIds.put(R.id.activity_setting_sound_switch_icon, 18);
    sViewsWithIds.put(R.id.toggle_switch, 19);
    sViewsWithIds.put(R.id.activity_setting_feedback_container, 20);
    sViewsWithIds.put(R.id.activity_setting_feedback_icon, 21);
    sViewsWithIds.put(R.id.activity_setting_about_container, 22);
    sViewsWithIds.put(R.id.activity_setting_about_icon, 23);
    sViewsWithIds.put(R.id.activity_setting_about_right_arrow, 24);
    sViewsWithIds.put(R.id.activity_setting_about_tv_new_version, 25);
    sViewsWithIds.put(R.id.activity_setting_exit, 26);
  }

  public SettingActivityBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    // 27 slots: the root, the avatar, and the 25 ids from the static block.
    Object[] bindings = mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds);
    this.aboutContainer = ((RelativeLayout)bindings[22]);
    this.aboutIcon = ((ImageView)bindings[23]);
    this.aboutRightArrow = ((ImageView)bindings[24]);
    this.aboutNewVersion = ((TextView)bindings[25]);
    this.userAvatar = ((ImageView)bindings[1]);
    // The avatar's tag is cleared once mapped; it is the only view executeBindings writes to.
    this.userAvatar.setTag(null);
    this.changeOrgContainer = ((RelativeLayout)bindings[15]);
    this.changeOrgIcon = ((ImageView)bindings[16]);
    this.appBar = ((AppBarLayout)bindings[3]);
    this.exitButton = ((Button)bindings[26]);
    this.feedbackContainer = ((RelativeLayout)bindings[20]);
    this.feedbackIcon = ((ImageView)bindings[21]);
    this.layout = ((RelativeLayout)bindings[5]);
    this.privacyContainer = ((RelativeLayout)bindings[13]);
    this.privacyIcon = ((ImageView)bindings[14]);
    this.qrContainer = ((RelativeLayout)bindings[11]);
    this.qrIcon = ((ImageView)bindings[12]);
    this.soundSwitchContainer = ((RelativeLayout)bindings[17]);
    this.soundSwitchIcon = ((ImageView)bindings[18]);
    this.title = ((TextView)bindings[7]);
    this.toolbar = ((Toolbar)bindings[4]);
    this.toolbarBack = ((RelativeLayout)bindings[6]);
    this.userName = ((TextView)bindings[8]);
    this.userSex = ((ImageView)bindings[9]);
    this.drawerLayout = ((DrawerLayout)bindings[2]);
    this.rootContainer = ((RelativeLayout)bindings[0]);
    this.rootContainer.setTag(null);
    this.sectionLabel = ((TextView)bindings[10]);
    this.soundSwitch = ((SwitchButton)bindings[19]);
    setRootTag(view);
    invalidateAll();
  }

  // Binds to a view of this layout; throws if its tag does not match.
  public static SettingActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/setting_activity_setting_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SettingActivityBinding(bindingComponent, view);
  }
  
  public void setPlaceholderRes(Integer placeholderRes) {
    this.placeholderRes = placeholderRes;
    synchronized (this) {
      // Only mDirtyFlags is guarded by the lock; the field itself is assigned just before, outside
      // it.
      this.mDirtyFlags |= 0x2;
    }
    // Notifies listeners under variable id 273, the same id setVariable accepts for this setter.
    notifyPropertyChanged(273);
    super.requestRebind();
  }
  
  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  // Sets a layout variable by id.
  @Override
  public boolean setVariable(int variableId, Object value)
  {
    // Example: setVariable(24, url) calls setImageUrl and returns true; any other id, such as 156,
    // returns false and changes nothing.
    switch (variableId) {
      case 24:
        setImageUrl((String)value);
        return true;
      case 273:
        setPlaceholderRes((Integer)value);
        return true;
      default:
        return false;
    }
  }
  
  // Handles a change of an observed field; none are observed here.
  @Override
  protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    return false;
  }
  
  // Applies pending bindings.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // A setter that runs while this pass is in progress sets fresh bits after the reset and asks
      // for another rebind, so its change is not lost.
      this.mDirtyFlags = 0L;
    }
    String url = this.imageUrl;
    // Both fields are read outside the lock, so the pass uses whatever values they hold at this
    // moment.
    Integer placeholder = this.placeholderRes;
    // 0x7 covers all three bits, so any one of them reloads the avatar with both current values;
    // e.g. flags 2 (placeholder only) still pass the current url.
    if ((dirtyFlags & 0x7) != 0L) {
      ImageViewBindings.loadAvatarWithFallback(this.userAvatar, url, placeholder.intValue());
    }
  }
  
  // Whether bindings are pending.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 on its own passes the 0x7 test, so the next pass reloads the avatar from the current
      // field values.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
}
