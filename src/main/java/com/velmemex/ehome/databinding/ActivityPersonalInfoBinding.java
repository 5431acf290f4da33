/*
 * Binds the personal-profile layout, whose root is a FlexLayout, to a UserInfoViewModel and a
 * ViewPagerModel. The user model fills the circular avatar, the name, a sex-dependent image on
 * ivCover, an attention icon plus label, and one click handler shared by six views; the pager
 * model feeds the ViewPager. Model setters, observer callbacks and invalidateAll record work as
 * bits in dirtyFlags and request a rebind. executeBindings turns those bits into view updates,
 * touching only views whose mask matches. Observer slots 0, 1 and 2 track the pager model, the
 * user model and the pager's item list.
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

public class ActivityPersonalInfoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only four views are found through this table, in slots 11 to 14; slots 0 to 10 of the
   * mapBindings array come from the layout's bound views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.activity_personal_info_job_number, 11);
    sViewsWithIds.put(R.id.activity_personal_info_toolbar_back, 12);
    sViewsWithIds.put(R.id.tab, 13);
    sViewsWithIds.put(R.id.activity_personal_info_buttom_btn_container, 14);
  }
  // views
  public final android.widget.ImageView ivBackground;
  public final android.widget.ImageView ivConcern;
  public final android.widget.LinearLayout jobNumberContainer;
  private final com.github.mmin18.widget.FlexLayout flexLayout;
  public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
  private final android.widget.ImageView ivCover;
  public final android.widget.TextView tvJobNumber;
  public final android.widget.Button btnMessage;
  public final android.widget.RelativeLayout toolbarBackContainer;
  public final android.widget.TextView tvName;
  public final android.widget.ImageView ivSex;
  private final android.widget.Button btnEdit;
  private final android.widget.Button btnAttention;
  public final android.support.v4.view.ViewPager viewPager;
  // variables
  private ViewPagerModel viewPagerModel;
  private UserInfoViewModel userInfoViewModel;
  private PersonalInfoClickListener clickListener;
  // views
  public final android.support.design.widget.TabLayout tabLayout;

  public ActivityPersonalInfoBinding(DataBindingComponent bindingComponent, View root) {
    // Three observer slots, one per registration id used below.
    super(bindingComponent, root, 3);
    // Fifteen slots in all; views that executeBindings updates have their tags cleared after
    // lookup, while id-mapped views keep theirs.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.ivBackground = (android.widget.ImageView) bindings[2];
    this.ivBackground.setTag(null);
    this.ivConcern = (android.widget.ImageView) bindings[6];
    this.ivConcern.setTag(null);
    this.jobNumberContainer = (android.widget.LinearLayout) bindings[14];
    this.ivAvatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
    this.ivAvatar.setTag(null);
    this.tvJobNumber = (android.widget.TextView) bindings[11];
    this.btnMessage = (android.widget.Button) bindings[10];
    this.btnMessage.setTag(null);
    this.toolbarBackContainer = (android.widget.RelativeLayout) bindings[12];
    this.tvName = (android.widget.TextView) bindings[5];
    this.tvName.setTag(null);
    this.ivSex = (android.widget.ImageView) bindings[3];
    this.ivSex.setTag(null);
    this.flexLayout = (com.github.mmin18.widget.FlexLayout) bindings[0];
    this.flexLayout.setTag(null);
    this.ivCover = (android.widget.ImageView) bindings[4];
    this.ivCover.setTag(null);
    this.btnEdit = (android.widget.Button) bindings[8];
    this.btnEdit.setTag(null);
    this.btnAttention = (android.widget.Button) bindings[9];
    this.btnAttention.setTag(null);
    this.viewPager = (android.support.v4.view.ViewPager) bindings[7];
    this.viewPager.setTag(null);
    this.tabLayout = (android.support.design.widget.TabLayout) bindings[13];
    setRootTag(root);
    // Marks everything dirty so the first pass initializes each bound view, even while both models
    // are still null.
    invalidateAll();
  }
  /**
   * Bit layout: 0x1 and 0x2 mark a replaced model, 0x4, 0x8 and 0x10 pager fields, 0x20 avatar,
   * 0x40 sex, 0x80 name, 0x100 attention, 0x200 full rebind. The -1 start is overwritten by the
   * constructor's invalidateAll.
   */
  private long dirtyFlags = -1;
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 390 selects the pager model and 383 the user model; any other id returns false and changes
    // nothing.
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
    // Re-registers slot 0 so only the current model's property changes reach onFieldChange.
    this.updateRegistration(0, viewPagerModel);
    this.viewPagerModel = viewPagerModel;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(390);
    super.requestRebind();
  }
  public void setUserInfoViewModel(UserInfoViewModel userInfoViewModel) {
    this.updateRegistration(1, userInfoViewModel);
    this.userInfoViewModel = userInfoViewModel;
    synchronized(this) {
        // A new user model raises 0x2, which is present in every user mask, so all user-driven
        // views are refreshed.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(383);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are copied and zeroed in one locked step; a change that arrives mid-pass sets the field
    // again and is handled on the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean userInfoViewModelAttentionBoolean0 = false;
    android.graphics.drawable.Drawable userInfoViewModelAttentionDrawable = null;
    java.lang.String userInfoViewModelAttentionBoolean1 = null;
    java.lang.String userInfoViewModelUserName = null;
    java.lang.String userInfoViewModelAvatar = null;
    ObservableList viewPagerModelItems = null;
    me.b.a.g.a_2 viewPagerModelPageTitles = null;
    me.b.a.i viewPagerModelItemView = null;
    android.graphics.drawable.Drawable userInfoViewModelSexDrawable = null;
    PersonalInfoClickListener clickListenerAndroidViewViewOnClickListenerClickListener = null;

    // The pager values are reread as a group for any bit in 0x21d (0x1, 0x4, 0x8, 0x10, 0x200).
    if ((dirtyFlags & 0x21dL) != 0) {
        if (viewPagerModel != null) {
            // read viewPagerModel.pageTitles
            viewPagerModelPageTitles = viewPagerModel.getPageTitles();
            // read viewPagerModel.items
            viewPagerModelItems = viewPagerModel.getItems();
            // read viewPagerModel.itemView
            viewPagerModelItemView = viewPagerModel.getItemView();
        }
        // Slot 2 follows the current items list and is cleared when the model is null, so changes
        // to a list that was dropped no longer reach this binding.
        updateRegistration(2, viewPagerModelItems);
    }
    // Entered only if some user-related bit in 0x3e2 is set; each value is then recomputed only if
    // its own mask matches: avatar 0x222, name 0x282, sex 0x242, listener 0x202, attention 0x302.
    if ((dirtyFlags & 0x3e2L) != 0) {
        if ((dirtyFlags & 0x222L) != 0 && userInfoViewModel != null) {
            // read userInfoViewModel.avatar
            userInfoViewModelAvatar = userInfoViewModel.getAvatar();
        }
        if ((dirtyFlags & 0x282L) != 0 && userInfoViewModel != null) {
            // read userInfoViewModel.userName
            userInfoViewModelUserName = userInfoViewModel.getUserName();
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // sex 0 shows the girl icon, any other value the boy icon
            boolean userInfoViewModelSexIsZero = (userInfoViewModel != null ? userInfoViewModel.getSex() : 0) == 0;
            if((dirtyFlags & 0x242L) != 0) {
                if(userInfoViewModelSexIsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The sex image is resolved through ivCover and shown there; ivSex in this layout only
            // receives the click listener.
            userInfoViewModelSexDrawable = userInfoViewModelSexIsZero ? android.databinding.DynamicUtil.getDrawableFromResource(ivCover, R.drawable.ic_userinfo_sex_girl) : android.databinding.DynamicUtil.getDrawableFromResource(ivCover, R.drawable.ic_userinfo_sex_boy);
        }
        if ((dirtyFlags & 0x202L) != 0 && userInfoViewModel != null) {
            // Created once on demand and reused; each pass only points it at the current model.
            clickListenerAndroidViewViewOnClickListenerClickListener = (clickListener == null) ? (clickListener = new PersonalInfoClickListener()) : clickListener;
            clickListenerAndroidViewViewOnClickListenerClickListener = clickListenerAndroidViewViewOnClickListenerClickListener.setUserInfoViewModel(userInfoViewModel);
        }
        // Attention drives two views at once, the ivConcern image and the btnAttention label, so
        // both share mask 0x302. Example: field 18 sets 0x100; 0x100 & 0x302 is nonzero, so both
        // are refreshed, while 0x100 & 0x282 is zero and the name is left alone.
        if ((dirtyFlags & 0x302L) != 0) {
            // With no model, attention stays false, giving the normal concern icon and the
            // add_attention label.
            if (userInfoViewModel != null) {
                // read userInfoViewModel.attention
                userInfoViewModelAttentionBoolean0 = userInfoViewModel.isAttention();
            }
            if((dirtyFlags & 0x302L) != 0) {
                if(userInfoViewModelAttentionBoolean0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read userInfoViewModel.attention ? @drawable/ic_userinfo_concern_press : @drawable/ic_userinfo_concern_normal
            userInfoViewModelAttentionDrawable = userInfoViewModelAttentionBoolean0 ? android.databinding.DynamicUtil.getDrawableFromResource(ivConcern, R.drawable.ic_userinfo_concern_press) : android.databinding.DynamicUtil.getDrawableFromResource(ivConcern, R.drawable.ic_userinfo_concern_normal);
            // read userInfoViewModel.attention ? @string/cancel_attention : @string/add_attention
            userInfoViewModelAttentionBoolean1 = userInfoViewModelAttentionBoolean0 ? btnAttention.getResources().getString(R.string.cancel_attention) : btnAttention.getResources().getString(R.string.add_attention);
        }
    }
    // Six views share one listener; with a null model the local stays null and each view's
    // listener is cleared.
    if ((dirtyFlags & 0x202L) != 0) {
        this.ivBackground.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.ivConcern.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.btnMessage.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.ivSex.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.btnEdit.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
        this.btnAttention.setOnClickListener(clickListenerAndroidViewViewOnClickListenerClickListener);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivConcern, userInfoViewModelAttentionDrawable);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.btnAttention, userInfoViewModelAttentionBoolean1);
    }
    if ((dirtyFlags & 0x222L) != 0) {
        // The avatar string, possibly null, goes to the project's image helper along with the
        // CircleImageView.
        com.velmemex.ehome.binding.ImageViewBindings.loadAvatar(this.ivAvatar, userInfoViewModelAvatar);
    }
    if ((dirtyFlags & 0x282L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoViewModelUserName);
    }
    if ((dirtyFlags & 0x242L) != 0) {
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCover, userInfoViewModelSexDrawable);
    }
    if ((dirtyFlags & 0x21dL) != 0) {
        // Any pager bit hands the pager its item view, items and titles in one call.
        me.b.a.c_2.a(this.viewPager, viewPagerModelItemView, viewPagerModelItems, viewPagerModelPageTitles);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the lone 0x200 left by invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, because 0x200 is part of every mask executeBindings checks.
      dirtyFlags = 0x200L;
    }
    requestRebind();
  }

    /**
     * Click forwarder for the six profile views, holding the user model set on the latest pass.
     */
    public static class PersonalInfoClickListener implements android.view.View.OnClickListener{
        private UserInfoViewModel value;

        public PersonalInfoClickListener setUserInfoViewModel(UserInfoViewModel value) {
            this.value = value;
            // A null model yields a null listener, so views are left without one rather than given
            // a handler with no model.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, leaving it to the model to decide what each view
            // does.
            value.onClick(arg0);
        }
    }
  public static ActivityPersonalInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not this layout's and throws with the tag that was found.
    if (!"layout/contacts_activity_personal_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPersonalInfoBinding(bindingComponent, view);
  }
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        boolean result = false;
        // Dispatches by registration slot: 0 pager model, 1 user model, 2 items list; unknown
        // slots return false.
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
      // Field 0 flags the whole pager model, and fields 240, 161 and 162 flag 0x10, 0x8 and 0x4;
      // all lie in 0x21d, so the result is the same full pager refresh.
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
        // Ids map to this layout's bits: 18 sets 0x100 (attention), 289 sets 0x40 (sex), 384 sets
        // 0x80 (name), 23 sets 0x20 (avatar), and 0 sets 0x2 (everything). Unmatched ids return
        // false and leave the flags alone.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 18:
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 289:
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 384:
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 23:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewPagerModelItems(ObservableList<android.databinding.Observable> items, int fieldId) {
      // List callbacks arriving with field id 0 set 0x4, the same bit as pager field 162.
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
