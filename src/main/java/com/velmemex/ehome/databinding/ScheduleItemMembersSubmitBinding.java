/*
 * Renders one chosen member in a submit list. A ChooseMemberViewModel provides the user name, an
 * avatar source passed to ImageViewBindings.loadAvatar, and an other-user id that decides whether
 * removeButton shows. It also provides an onClick handler, wired to removeButton through a reused
 * OnClickListenerImpl. setViewModel registers the model in observer slot 0; its callbacks set
 * dirty bits, and executeBindings refreshes only the views whose masks meet them. A full rebind
 * from invalidateAll() sets 0x8, which every mask includes.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

public class ScheduleItemMembersSubmitBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final RelativeLayout container;

  private final TextView userName;

  public final ImageView avatar;

  public final ImageView removeButton;

  private ChooseMemberViewModel viewModel;
  /**
   * Created lazily on the first pass with a model, then re-pointed at each new model by init
   * rather than rebuilt.
   */
  private OnClickListenerImpl clickListener;

  private long mDirtyFlags = -1;

  public ScheduleItemMembersSubmitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One observer slot, for the view model.
    super(bindingComponent, root, 1);

    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.userName = (TextView) bindings[2];
    this.userName.setTag(null);
    this.avatar = (ImageView) bindings[1];
    this.avatar.setTag(null);
    this.removeButton = (ImageView) bindings[3];
    this.removeButton.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  public static ScheduleItemMembersSubmitBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/schedule_item_members_submit_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemMembersSubmitBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 156: {
        setViewModel((ChooseMemberViewModel) variable);
        break;
      }
      default: {
        variableSet = false;
      }
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeViewModel((ChooseMemberViewModel) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Field 23 sets 0x2, read only by the avatar mask 0xb, and field 236 sets 0x4, read only by the
   * visibility mask 0xd. No field id sets a bit for the user name and click listener, so those
   * refresh only through 0x1 or 0x8.
   */
  private boolean onChangeViewModel(ChooseMemberViewModel viewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 23: {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 236: {
        synchronized(this) {
              mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  public void setViewModel(ChooseMemberViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelAvatar = null;
    int removeButtonVisibility = 0;
    boolean viewModelOtherUserIdNull = false;
    ChooseMemberViewModel viewModel = this.viewModel;
    String viewModelUserName = null;
    android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

    // Worked case: a callback for field 236 leaves flags at 0x4, and only 0xd matches. The
    // other-user id is read again and the remove button's visibility set, while avatar, name and
    // listener stay as they were.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.otherUserId == null
                viewModelOtherUserIdNull = (viewModel != null ? viewModel.getOtherUserId() : null) == null;
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelOtherUserIdNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the remove button shows only while there is no other user id
                removeButtonVisibility = ((viewModelOtherUserIdNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();

                    // read (viewModel::onClick)
                    viewModelOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(viewModel));
                }
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
      this.removeButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      ImageViewBindings.loadAvatar(this.avatar, viewModelAvatar);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.removeButton.setVisibility(removeButtonVisibility);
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
      // 0x8 is outside every callback bit, so it marks only a full rebind.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The model from the most recent init call; every click is forwarded to it.
     */
    private ChooseMemberViewModel viewModel;
    public OnClickListenerImpl init(ChooseMemberViewModel value) {
      this.viewModel = value;
        // Returns null for a null model, so callers get no listener instead of one that would
        // forward to null.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.viewModel.onClick(arg0); 

    }
  }
}
