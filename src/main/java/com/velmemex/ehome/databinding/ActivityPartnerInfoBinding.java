/*
 * Binds the partner-profile layout to two observable models: a UserInfoViewModel supplies the
 * name, avatar, sex icon, attention label and one click handler for three buttons, while a
 * ViewPagerModel supplies pages and titles for the pager. Setters, observer callbacks and
 * invalidateAll only OR bits into dirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits and refreshes just the views whose mask
 * they touch. Registration slot 0 watches the pager model, slot 1 the user model and slot 2 the
 * pager's item list, and onFieldChange turns each slot's field ids into dirty bits.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;

public class ActivityPartnerInfoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that are exposed by id but never updated by the bindings, placed in slots 8 to 16 of the
   * array mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.activity_partner_info_drawer_layout, 8);
    sViewsWithIds.put(R.id.activity_partner_info_bar_layout, 9);
    sViewsWithIds.put(R.id.activity_partner_info_toolbar, 10);
    sViewsWithIds.put(R.id.activity_partner_info_toolbar_layout, 11);
    sViewsWithIds.put(R.id.activity_partner_info_toolbar_back, 12);
    sViewsWithIds.put(R.id.activity_partner_info_simple_info_container, 13);
    sViewsWithIds.put(R.id.tab, 14);
    sViewsWithIds.put(R.id.activity_partner_info_buttom_btn_container, 15);
    sViewsWithIds.put(R.id.activity_partner_info_buttom_add_partner_container, 16);
  }
  // views
  public final android.widget.Button btnMessage;
  public final android.support.design.widget.AppBarLayout appBarLayout;
  public final android.widget.Button btnAttention;
  public final android.widget.LinearLayout addPartnerContainer;
  public final android.widget.LinearLayout bottomBtnContainer;
  public final android.widget.Button btnCall;
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  public final android.widget.ImageView ivAvatar;
  public final android.widget.ImageView ivSex;
  public final android.widget.RelativeLayout simpleInfoContainer;
  public final android.support.v7.widget.Toolbar toolbar;
  public final android.widget.RelativeLayout toolbarBack;
  public final android.widget.RelativeLayout toolbarLayout;
  public final android.widget.TextView tvName;
  private final android.widget.RelativeLayout rootLayout;
  public final android.support.v4.view.ViewPager viewPager;
  // variables
  private ViewPagerModel viewPagerModel;
  private UserInfoViewModel userInfoViewModel;
  private PartnerInfoClickListener clickListener;
  // views
  public final android.support.design.widget.TabLayout tabLayout;

  public ActivityPartnerInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Reserves three observer slots, matching the registration ids 0 to 2 used by the setters and
    // executeBindings.
    super(bindingComponent, root, 3);
    // Seventeen slots: the id table above fills 8 to 16, and slots 0 to 7 hold the views this
    // binding updates, each of which has its tag cleared below once found.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.btnMessage = (android.widget.Button) bindings[6];
    this.btnMessage.setTag(null);
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[9];
    this.btnAttention = (android.widget.Button) bindings[5];
    this.btnAttention.setTag(null);
    this.addPartnerContainer = (android.widget.LinearLayout) bindings[16];
    this.bottomBtnContainer = (android.widget.LinearLayout) bindings[15];
    this.btnCall = (android.widget.Button) bindings[4];
    this.btnCall.setTag(null);
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[8];
    this.ivAvatar = (android.widget.ImageView) bindings[7];
    this.ivAvatar.setTag(null);
    this.ivSex = (android.widget.ImageView) bindings[2];
    this.ivSex.setTag(null);
    this.simpleInfoContainer = (android.widget.RelativeLayout) bindings[13];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
    this.toolbarBack = (android.widget.RelativeLayout) bindings[12];
    this.toolbarLayout = (android.widget.RelativeLayout) bindings[11];
    this.tvName = (android.widget.TextView) bindings[1];
    this.tvName.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
    this.viewPager.setTag(null);
    this.tabLayout = (android.support.design.widget.TabLayout) bindings[14];
    setRootTag(root);
    // Runs last so the first executeBindings pass fills every bound view, even before any model
    // has been set.
    invalidateAll();
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200. Bits:
   * 0x1 and 0x2 mark a replaced model, 0x4, 0x8 and 0x10 pager fields, 0x20 name, 0x40 sex, 0x80
   * attention, 0x100 avatar, and 0x200 means rebind everything.
   */
  private long dirtyFlags = -1;
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only ids 390 and 383 are accepted; any other id returns false and leaves the binding
    // unchanged.
    switch(variableId) {
      case 390 :
        setViewPagerModel((ViewPagerModel) variable);
        return true;
      case 383 :
        setUserInfoViewModel((UserInfoViewModel) variable);
        return true;
    }
    return false;
  }
  public void setViewPagerModel(ViewPagerModel viewPagerModel) {
    // Moves slot 0's observer from the old model to the new one before storing it, so property
    // changes of a replaced model stop marking this binding dirty.
    this.updateRegistration(0, viewPagerModel);
    this.viewPagerModel = viewPagerModel;
    synchronized(this) {
        // Bit 0x1 lies in the pager mask 0x21d, so all three pager values are reread on the next
        // pass.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(390);
    super.requestRebind();
  }
  public void setUserInfoViewModel(UserInfoViewModel userInfoViewModel) {
    this.updateRegistration(1, userInfoViewModel);
    this.userInfoViewModel = userInfoViewModel;
    synchronized(this) {
        // Bit 0x2 appears in all five user masks (0x302, 0x222, 0x242, 0x202, 0x282), so replacing
        // the model refreshes the name, avatar, sex icon, attention text and button listeners
        // together.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(383);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the bits in one locked step; a change arriving while views are being
    // updated sets the field again and triggers a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean userInfoViewModelAttentionBoolean0 = false;
    java.lang.String userInfoViewModelAttentionBoolean1 = null;
    java.lang.String userInfoViewModelUserName = null;
    java.lang.String userInfoViewModelAvatar = null;
    ObservableList viewPagerModelItems = null;
    me.b.a.g.a_2 viewPagerModelPageTitles = null;
    me.b.a.i viewPagerModelItemView = null;
    android.graphics.drawable.Drawable userInfoViewModelSexDrawable = null;
    PartnerInfoClickListener clickListenerAndroidViewViewOnClickListenerClickListener = null;

    // 0x21d combines the pager-model bit 0x1, its field bits 0x4, 0x8 and 0x10, and the
    // full-rebind bit 0x200; all three pager values are reread together even when only one
    // changed.
    if ((dirtyFlags & 0x21dL) != 0) {
        if (viewPagerModel != null) {
            // read viewPagerModel.pageTitles
            viewPagerModelPageTitles = viewPagerModel.getPageTitles();
            // read viewPagerModel.items
            viewPagerModelItems = viewPagerModel.getItems();
            // read viewPagerModel.itemView
            viewPagerModelItemView = viewPagerModel.getItemView();
        }
        // Runs even when the model is null, leaving slot 2 watching nothing; otherwise it follows
        // whichever list getItems now returns, whose changes set 0x4.
        updateRegistration(2, viewPagerModelItems);
    }
    // 0x3e2 is the union of every user-view mask; the checks inside pick which value to recompute.
    // Example: field 289 sets only 0x40, which passes 0x242 alone, so only the sex drawable is
    // rebuilt and the listener, name, avatar and attention text are left untouched.
    if ((dirtyFlags & 0x3e2L) != 0) {
        if ((dirtyFlags & 0x302L) != 0 && userInfoViewModel != null) {
            // read userInfoViewModel.avatar
            userInfoViewModelAvatar = userInfoViewModel.getAvatar();
        }
        if ((dirtyFlags & 0x222L) != 0 && userInfoViewModel != null) {
            // read userInfoViewModel.userName
            userInfoViewModelUserName = userInfoViewModel.getUserName();
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // sex 0 shows the women flag, any other value the man flag
            boolean userInfoViewModelSexIsZero = (userInfoViewModel != null ? userInfoViewModel.getSex() : 0) == 0;
            if((dirtyFlags & 0x242L) != 0) {
                if(userInfoViewModelSexIsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The drawable is resolved through ivSex's own context and later set on the same view.
            userInfoViewModelSexDrawable = userInfoViewModelSexIsZero ? android.databinding.DynamicUtil.getDrawableFromResource(ivSex, R.drawable.ic_sex_women_flag) : android.databinding.DynamicUtil.getDrawableFromResource(ivSex, R.drawable.ic_sex_man_flag);
        }
        if ((dirtyFlags & 0x202L) != 0 && userInfoViewModel != null) {
            // One listener instance is created lazily and reused across passes; only the model it
            // points at changes.
            clickListenerAndroidViewViewOnClickListenerClickListener = (clickListener == null) ? (clickListener = new PartnerInfoClickListener()) : clickListener;
            // Reached only with a non-null model; when the model is null this local stays null and
            // the buttons below get a null listener.
            clickListenerAndroidViewViewOnClickListenerClickListener = clickListenerAndroidViewViewOnClickListenerClickListener.setUserInfoViewModel(userInfoViewModel);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // With no model, attention stays false, which selects the add_attention label.
            if (userInfoViewModel != null) {
                // read userInfoViewModel.attention
                userInfoViewModelAttentionBoolean0 = userInfoViewModel.isAttention();
            }
            if((dirtyFlags & 0x282L) != 0) {
                if(userInfoViewModelAttentionBoolean0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read userInfoViewModel.attention ? @string/cancel_attention : @string/add_attention
            userInfoViewModelAttentionBoolean1 = userInfoViewModelAttentionBoolean0 ? btnAttention.getResources().getString(R.string.cancel_attention) : btnAttention.getResources().getString(R.string.add_attention);
        }
    }
    if ((dirtyFlags & 0x202L) != 0) {
        // All three buttons share one listener that passes the tapped view to the model's onClick,
        // so the model must tell the buttons apart.
        this.btnMessage.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.btnAttention.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.btnCall.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
    }
    if ((dirtyFlags & 0x282L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAttention, userInfoViewModelAttentionBoolean1);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        // The raw avatar string, null when there is no model, goes to the project's image helper
        // together with the target view.
        com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.ivAvatar, userInfoViewModelAvatar);
    }
    if ((dirtyFlags & 0x242L) != 0) {
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSex, userInfoViewModelSexDrawable);
    }
    if ((dirtyFlags & 0x222L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoViewModelUserName);
    }
    if ((dirtyFlags & 0x21dL) != 0) {
        // Whenever any pager bit is dirty, the pager, item view, items and titles are passed in
        // one call.
        me.b.a.c_2.a(this.viewPager, viewPagerModelItemView, viewPagerModelItems, viewPagerModelPageTitles);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, including the lone 0x200 from invalidateAll, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x200 is part of every mask executeBindings checks.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

    /**
     * Click handler shared by the message, attention and call buttons, holding the user model set
     * on the latest binding pass.
     */
    public static class PartnerInfoClickListener implements android.view.View.OnClickListener{
        private UserInfoViewModel value;

        public PartnerInfoClickListener setUserInfoViewModel(UserInfoViewModel value) {
            this.value = value;
            // A null model yields a null listener, so executeBindings attaches nothing instead of
            // a handler with no model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the model stored by the last setUserInfoViewModel call.
            value.onClick(arg0);
        }
    }
  public static ActivityPartnerInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; any other tag, including none, throws with the tag
    // that was found.
    if (!"layout/contacts_activity_partner_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPartnerInfoBinding(bindingComponent, view);
  }
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        boolean result = false;
        // Slot numbers match the updateRegistration ids: 0 pager model, 1 user model, 2 pager item
        // list; any other slot reports no change.
        switch (i){
            case 0 :
                result = onChangeViewPagerModel((ViewPagerModel) o, i1);
                break;
            case 1 :
                result = onChangeUserInfoViewModel((UserInfoViewModel) o, i1);
                break;
            case 2 :
                result = onChangeViewPagerModelItems((ObservableList) o, i1);
                break;
        }
        return result;
    }
    private boolean onChangeViewPagerModel(ViewPagerModel obj, int fieldId) {
      // Field 0 marks the whole model (0x1), while 240, 161 and 162 set 0x10, 0x8 and 0x4; all lie
      // in 0x21d, so each leads to the same full pager refresh.
      switch (fieldId) {
          case 0:
              synchronized(this) {
                  dirtyFlags |= 0x1L;
              }
              return true;
          case 240:
              synchronized(this) {
                  dirtyFlags |= 0x10L;
              }
              return true;
          case 161:
              synchronized(this) {
                  dirtyFlags |= 0x8L;
              }
              return true;
          case 162:
              synchronized(this) {
                  dirtyFlags |= 0x4L;
              }
              return true;
      }
      return false;
  }
    private boolean onChangeUserInfoViewModel(UserInfoViewModel obj, int fieldId) {
        // Each id sets one view's bit: 289 sex (0x40), 384 name (0x20), 23 avatar (0x100), 18
        // attention (0x80); field 0 sets 0x2 and refreshes every user view. Unlisted ids return
        // false.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 289:
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 384:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 23:
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 18:
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewPagerModelItems(ObservableList<android.databinding.Observable> items, int fieldId) {
      // A change to the list shares bit 0x4 with pager field 162, so both produce the same pager
      // refresh.
      switch (fieldId) {
          case 0 :
              synchronized(this) {
                  dirtyFlags |= 0x4L;
              }
              return true;
      }
      return false;
      }

}
