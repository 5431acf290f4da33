/*
 * Binds a work log block of a schedule list. A WorkLogMainViewModel supplies a left padding, a
 * title and a ListViewModel, whose items, item view and divider setting drive the RecyclerView
 * logList. Three observer slots chain the data: slot 0 watches the view model, slot 2 the
 * ListViewModel read from it, and slot 1 that list's items. executeBindings re-registers slots 2
 * and 1 each time it re-reads them, so the observed objects follow the current model. Every
 * callback only sets a dirty bit, and executeBindings then updates just the views whose masks meet
 * those bits.
 */
package com.velmemex.ehome.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.mmin18.widget.FlexLayout;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogMainViewModel;

public class ScheduleItemMainWorkLogListBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids supply slots 4 and 5; the views in slots 0 to 3 are the ones whose tags the
    // constructor clears after mapping.
    sViewsWithIds.put(R.id.schedule_item_main_work_log_time_line_container, 4);
    sViewsWithIds.put(R.id.marker, 5);
  }

  private final FlexLayout timeLineContainer;

  private final RelativeLayout workLogContainer;


  public final ImageView marker;

  public final RecyclerView logList;

  public final TextView title;

  public final RelativeLayout contentContainer;

  private WorkLogMainViewModel viewModel;

  private long mDirtyFlags = -1;

  public ScheduleItemMainWorkLogListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Three observer slots: 0 for the view model, 1 for the items list, 2 for the ListViewModel.
    super(bindingComponent, root, 3);

    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.marker = (ImageView) bindings[5];
    this.timeLineContainer = (FlexLayout) bindings[0];
    this.timeLineContainer.setTag(null);
    this.workLogContainer = (RelativeLayout) bindings[1];
    this.workLogContainer.setTag(null);
    this.logList = (RecyclerView) bindings[3];
    this.logList.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.contentContainer = (RelativeLayout) bindings[4];

    setRootTag(root);

    invalidateAll();
  }

  public static ScheduleItemMainWorkLogListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/schedule_item_main_work_log_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemMainWorkLogListBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 156: {
        setViewModel((WorkLogMainViewModel) variable);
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
        return onChangeViewModel((WorkLogMainViewModel) object, fieldId);
      }
      case 1: {
        // Slot 1 holds the ObservableList; fieldId 0 from it sets 0x2, which the 0xa7 mask uses to
        // rerun the list adapter call.
        return onChangeItems((android.databinding.ObservableList) object, fieldId);
      }
      case 2: {
        return onChangeListViewModel((ListViewModel) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Field 0 gives 0x1, field 174 gives 0x4 so the ListViewModel is read again, field 186 gives 0x8
   * for the padding and field 353 gives 0x10 for the title; any other id returns false.
   */
  private boolean onChangeViewModel(WorkLogMainViewModel viewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 174: {
        synchronized(this) {
              mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 186: {
        synchronized(this) {
              mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 353: {
        synchronized(this) {
              mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Field 161 sets 0x20, which re-reads the list model and refreshes items and item view but not
   * the divider; field 313 sets 0x40, used only by the list model read and the 0xc5 divider
   * branch; field 162 shares 0x2 with item list events.
   */
  private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 161: {
        synchronized(this) {
              mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 162: {
        synchronized(this) {
              mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 313: {
        synchronized(this) {
              mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x1 is in every mask except the one gated only on 0x80, so a new model refreshes padding,
   * title and all list bindings on the next pass.
   */
  public void setViewModel(WorkLogMainViewModel viewModel) {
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
    WorkLogMainViewModel viewModel = this.viewModel;
    float viewModelMarginLeft = 0f;
    android.databinding.ObservableList listViewModelItems = null;
    boolean listViewModelShowViewDivider = false;
    String viewModelTitle = null;
    me.b.a.i listViewModelItemView = null;
    ListViewModel listViewModel = null;

    // Worked case: a ListViewModel callback for field 313 leaves flags at 0x40. Since 0x40 & 0xe7
    // is non-zero, the list model is re-read and its registration renewed, and since 0xc5 also
    // matches, the divider is rebound. Meanwhile 0xa7, 0x89 and 0x91 give zero, so the adapter,
    // padding and title are left alone.
    if ((dirtyFlags & 0xffL) != 0) {
        if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.marginLeft
                    viewModelMarginLeft = viewModel.getMarginLeft();
                }
        }
        if ((dirtyFlags & 0xe7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listViewModel
                    listViewModel = viewModel.getListViewModel();
                }
                // Points slot 2 at the list model just read, so when the view model returns a
                // different ListViewModel the old one's callbacks stop arriving; with null there
                // is nothing left to observe.
                updateRegistration(2, listViewModel);

                if ((dirtyFlags & 0xc5L) != 0) {
                        if (listViewModel != null) {
                            // read viewModel.listViewModel.showViewDivider
                            listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                        }
                }
                if ((dirtyFlags & 0xa7L) != 0) {
                        if (listViewModel != null) {
                            // read viewModel.listViewModel.items
                            listViewModelItems = listViewModel.getItems();
                        }
                        if (listViewModel != null) {
                            // read viewModel.listViewModel.itemView
                            listViewModelItemView = listViewModel.getItemView();
                        }
                        // Likewise points slot 1 at the current items list, so item changes keep
                        // arriving after the list object is replaced.
                        updateRegistration(1, listViewModelItems);
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
    }
    if ((dirtyFlags & 0x89L) != 0) {
      CommonViewBindings.bindLeftPadding(this.workLogContainer, viewModelMarginLeft);
    }
    // 0x80 is set only by invalidateAll(), so this call runs once per full rebind and never on model changes.
    if ((dirtyFlags & 0x80L) != 0) {
      me.b.a.f_2.a(this.logList, me.b.a.k.a());
    }
    if ((dirtyFlags & 0xc5L) != 0) {
      RecyclerViewBindings.bindDivider(this.logList, listViewModelShowViewDivider);
    }
    if ((dirtyFlags & 0xa7L) != 0) {
      // Receives null items and item view when no ListViewModel is available.
      me.b.a.f_2.a(this.logList, listViewModelItemView, listViewModelItems);
    }
    if ((dirtyFlags & 0x91L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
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
      // 0x80 is outside every callback bit but inside every mask, so a full rebind recomputes all
      // bindings.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }
}
