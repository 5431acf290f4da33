/*
 * Binds a work task block of a schedule list. A WorkTaskMainViewModel provides left padding, a
 * title, an hours figure and a ListViewModel, whose items, item view and divider setting drive the
 * RecyclerView logList. Slot 0 observes the view model, slot 2 the ListViewModel taken from it and
 * slot 1 that list's items, and executeBindings re-registers slots 2 and 1 whenever it re-reads
 * them. Callbacks only set dirty bits, and executeBindings rebuilds just the outputs whose masks
 * meet them. The bit layout belongs to this class: a given ListViewModel field maps to different
 * bits here than in the work log binding.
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
import com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskMainViewModel;

public class ScheduleItemMainWorkTaskListBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids supply slots 5 and 6; the views in slots 0 to 4 are the ones whose tags the
    // constructor clears after mapping.
    sViewsWithIds.put(R.id.schedule_item_main_work_task_list_time_line_container, 5);
    sViewsWithIds.put(R.id.marker, 6);
  }

  private final FlexLayout timeLineContainer;

  private final RelativeLayout taskContainer;


  public final ImageView marker;

  public final RecyclerView logList;

  public final TextView hours;

  public final TextView title;

  public final RelativeLayout contentContainer;

  private WorkTaskMainViewModel viewModel;

  /**
   * Nine bits are used, 0x1 through 0x100; the start value -1 is replaced by invalidateAll() in
   * the constructor.
   */
  private long mDirtyFlags = -1;

  public ScheduleItemMainWorkTaskListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Three observer slots: 0 for the view model, 1 for the items list, 2 for the ListViewModel.
    super(bindingComponent, root, 3);

    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.marker = (ImageView) bindings[6];
    this.timeLineContainer = (FlexLayout) bindings[0];
    this.timeLineContainer.setTag(null);
    this.taskContainer = (RelativeLayout) bindings[1];
    this.taskContainer.setTag(null);
    this.logList = (RecyclerView) bindings[4];
    this.logList.setTag(null);
    this.hours = (TextView) bindings[3];
    this.hours.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.contentContainer = (RelativeLayout) bindings[5];

    setRootTag(root);

    invalidateAll();
  }

  public static ScheduleItemMainWorkTaskListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/schedule_item_main_work_task_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemMainWorkTaskListBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch (variableId) {
      case 156: {
        setViewModel((WorkTaskMainViewModel) variable);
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
        return onChangeViewModel((WorkTaskMainViewModel) object, fieldId);
      }
      case 1: {
        return onChangeItems((android.databinding.ObservableList) object, fieldId);
      }
      case 2: {
        return onChangeListViewModel((ListViewModel) object, fieldId);
      }
    }
    return false;
  }

  /**
   * Field 0 gives 0x1, field 174 gives 0x4 so the ListViewModel is re-read, field 186 gives 0x8
   * for padding, field 353 gives 0x10 for the title and field 140 gives 0x20 for the hours text;
   * any other id returns false.
   */
  private boolean onChangeViewModel(WorkTaskMainViewModel viewModel, int fieldId) {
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
      case 140: {
        synchronized(this) {
              mDirtyFlags |= 0x20L;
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
   * Field 161 sets 0x40, which refreshes items and item view; field 313 sets 0x80, which refreshes
   * only the divider; field 162 shares 0x2 with item list events.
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
              mDirtyFlags |= 0x40L;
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
              mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x1 is in every mask except the one gated only on 0x100, so switching models refreshes
   * padding, hours, title and all list bindings.
   */
  public void setViewModel(WorkTaskMainViewModel viewModel) {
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
    WorkTaskMainViewModel viewModel = this.viewModel;
    android.databinding.ObservableList listViewModelItems = null;
    boolean listViewModelShowViewDivider = false;
    float viewModelHours = 0f;
    String viewModelTitle = null;
    float viewModelMarginLeft = 0f;
    String viewModelHoursJavaLangObjectNull = null;
    String viewModelHoursJavaLangObjectNullViewModelHours = null;
    me.b.a.i listViewModelItemView = null;
    ListViewModel listViewModel = null;

    // Worked case: a view model callback for field 140 leaves flags at 0x20. Only 0x121 matches,
    // so the hours string is rebuilt and written while padding, title and list bindings are
    // skipped.
    if ((dirtyFlags & 0x1ffL) != 0) {
        if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    // read viewModel.marginLeft
                    viewModelMarginLeft = viewModel.getMarginLeft();
                }
        }
        // The text is the hours number placed between two fixed strings by string concatenation,
        // so a value of 2.5 shows as 2.5 and 3 shows as 3.0; with no view model the default 0f
        // shows as 0.0.
        if ((dirtyFlags & 0x121L) != 0) {
            // read (" (已登记" + viewModel.hours)
            viewModelHoursJavaLangObjectNull = (" (已登记" + (viewModel != null ? viewModel.getHours() : viewModelHours));

            // read (" (已登记" + viewModel.hours) + "小时) "
            viewModelHoursJavaLangObjectNullViewModelHours = viewModelHoursJavaLangObjectNull + "小时) ";
        }
        if ((dirtyFlags & 0x1c7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listViewModel
                    listViewModel = viewModel.getListViewModel();
                }
                // Points slot 2 at the ListViewModel just read, so its callbacks follow the
                // model's current list; when it is null, slot 2 has nothing to observe.
                updateRegistration(2, listViewModel);

                if ((dirtyFlags & 0x185L) != 0) {
                        if (listViewModel != null) {
                            // read viewModel.listViewModel.showViewDivider
                            listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                        }
                }
                if ((dirtyFlags & 0x147L) != 0) {
                        if (listViewModel != null) {
                            // read viewModel.listViewModel.items
                            listViewModelItems = listViewModel.getItems();
                        }
                        if (listViewModel != null) {
                            // read viewModel.listViewModel.itemView
                            listViewModelItemView = listViewModel.getItemView();
                        }
                        // Keeps slot 1 on whichever items list was read, so replacing the list
                        // moves the observer with it.
                        updateRegistration(1, listViewModelItems);
                }
        }
        if ((dirtyFlags & 0x111L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
    }
    if ((dirtyFlags & 0x109L) != 0) {
      CommonViewBindings.bindLeftPadding(this.taskContainer, viewModelMarginLeft);
    }
    // 0x100 comes only from invalidateAll(), so this runs once per full rebind.
    if ((dirtyFlags & 0x100L) != 0) {
      me.b.a.f_2.a(this.logList, me.b.a.k.a());
    }
    if ((dirtyFlags & 0x185L) != 0) {
      RecyclerViewBindings.bindDivider(this.logList, listViewModelShowViewDivider);
    }
    if ((dirtyFlags & 0x147L) != 0) {
      // Receives null items and item view when the ListViewModel is null.
      me.b.a.f_2.a(this.logList, listViewModelItemView, listViewModelItems);
    }
    if ((dirtyFlags & 0x121L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.hours, viewModelHoursJavaLangObjectNullViewModelHours);
    }
    if ((dirtyFlags & 0x111L) != 0) {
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
      // 0x100 lies outside every callback bit but inside every mask, so a full rebind recomputes
      // all outputs, including the call gated only on 0x100.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }
}
