/*
 * Binds a schedule card showing a week or month report to a WeekAndMonthViewModel and, through it,
 * to a nested ListViewModel whose items feed a RecyclerView. Three observable slots are used: 0
 * for the view model, 1 for the list's ObservableList and 2 for the ListViewModel. Their change
 * callbacks each set a bit in dirtyFlags, and that bit selects which properties executeBindings
 * rereads. Setting the view model or calling invalidateAll marks everything, while a single
 * property change rebinds only the views that depend on it. All writes to dirtyFlags are guarded
 * by synchronized(this).
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.RecyclerViewBindings;

public class ScheduleItemWeekAndMonthBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Five views without bindings are located by resource id and given slots 15 to 19 of the
   * bindings array; the other slots come from tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.schedule_item_layout_next_plan_layout, 15);
    sViewsWithIds.put(R.id.schedule_item_img_next_week_right, 16);
    sViewsWithIds.put(R.id.schedule_item_img_week_right, 17);
    sViewsWithIds.put(R.id.schedule_item_img_week_report_right, 18);
    sViewsWithIds.put(R.id.schedule_divider, 19);
  }
  // views
  public final android.support.v7.widget.RecyclerView listView;
  private final android.support.v7.widget.CardView cardView;
  private final android.widget.TextView titleTime;
  private final android.widget.TextView reportType;
  private final android.widget.TextView paperText;
  private final android.widget.LinearLayout listLayout;
  private final android.widget.TextView planTitle;
  private final android.widget.TextView nextText;
  private final android.view.View weekDivider;
  private final android.widget.TextView planTitleCurrent;
  private final android.widget.TextView planText;
  public final android.widget.ImageView nextWeekRight;
  public final android.view.View scheduleDivider;
  public final android.widget.ImageView weekReportRight;
  public final android.widget.ImageView weekRight;
  public final android.widget.RelativeLayout weekLayout;
  public final android.widget.RelativeLayout monthLayout;
  public final android.widget.RelativeLayout nextPlanLayout;
  public final android.widget.RelativeLayout yearLayout;
  public final android.widget.RelativeLayout moreLayout;
  // variables
  private WeekAndMonthViewModel viewModel;
  private WeekAndMonthClickListener clickListener;

  public ScheduleItemWeekAndMonthBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // 3 observable slots, matching the updateRegistration calls for indexes 0, 1 and 2.
    super(bindingComponent, root, 3);
    // 20 slots: 0 to 14 from tagged views and 15 to 19 from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, sViewsWithIds);
    this.listView = (android.support.v7.widget.RecyclerView) bindings[13];
    this.listView.setTag(null);
    this.cardView = (android.support.v7.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.titleTime = (android.widget.TextView) bindings[1];
    this.titleTime.setTag(null);
    this.reportType = (android.widget.TextView) bindings[10];
    this.reportType.setTag(null);
    this.paperText = (android.widget.TextView) bindings[11];
    this.paperText.setTag(null);
    this.listLayout = (android.widget.LinearLayout) bindings[12];
    this.listLayout.setTag(null);
    this.planTitle = (android.widget.TextView) bindings[3];
    this.planTitle.setTag(null);
    this.nextText = (android.widget.TextView) bindings[4];
    this.nextText.setTag(null);
    this.weekDivider = (android.view.View) bindings[5];
    this.weekDivider.setTag(null);
    this.planTitleCurrent = (android.widget.TextView) bindings[7];
    this.planTitleCurrent.setTag(null);
    this.planText = (android.widget.TextView) bindings[8];
    this.planText.setTag(null);
    // Views reached through sViewsWithIds carried no binding tag, so unlike the tagged views they
    // are not reset with setTag(null).
    this.nextWeekRight = (android.widget.ImageView) bindings[16];
    this.scheduleDivider = (android.view.View) bindings[19];
    this.weekReportRight = (android.widget.ImageView) bindings[18];
    this.weekRight = (android.widget.ImageView) bindings[17];
    this.weekLayout = (android.widget.RelativeLayout) bindings[9];
    this.weekLayout.setTag(null);
    this.monthLayout = (android.widget.RelativeLayout) bindings[2];
    this.monthLayout.setTag(null);
    this.nextPlanLayout = (android.widget.RelativeLayout) bindings[15];
    this.yearLayout = (android.widget.RelativeLayout) bindings[6];
    this.yearLayout.setTag(null);
    this.moreLayout = (android.widget.RelativeLayout) bindings[14];
    this.moreLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x1000 is the full-rebind bit: every mask in executeBindings includes it, and it alone
      // triggers the first list setup call.
      dirtyFlags = 0x1000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      // Only variable id 156 is handled; other ids return false.
      case 156 :
        setViewModel((WeekAndMonthViewModel) variable);
        return true;
    }
    return false;
  }

  public void setViewModel(WeekAndMonthViewModel viewModel) {
    // Re-registers slot 0 so that property changes from the new view model, not the old one,
    // arrive at onChangeViewModel.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by registration slot; each handler turns a field id into a dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((WeekAndMonthViewModel) object, fieldId);
      case 1 :
        return onChangeItems((android.databinding.ObservableList) object, fieldId);
      case 2 :
        return onChangeListViewModel((ListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WeekAndMonthViewModel viewModel, int fieldId) {
    // Each field id maps to one bit, and each bit to one getter in executeBindings: 354 to
    // titleTime (0x8), 314 to isShowWeek (0x10), 207 to nexttext (0x20), 395 to weekAndMonthPlan
    // (0x40), 394 to weekAndMonthPaper (0x80), 296 to isShowListView (0x100) and 301 to isShowMore
    // (0x200).
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      // Field 174 shares bit 0x4 with the ListViewModel slot, so a change here fetches
      // listViewModel again and re-registers slot 2 to whatever object it now returns.
      case 174: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 207: {
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        return true;
      }
      case 296: {
        synchronized(this) {
          dirtyFlags |= 0x100L;
        }
        return true;
      }
      case 301: {
        synchronized(this) {
          dirtyFlags |= 0x200L;
        }
        return true;
      }
      case 314: {
        synchronized(this) {
          dirtyFlags |= 0x10L;
        }
        return true;
      }
      case 354: {
        synchronized(this) {
          dirtyFlags |= 0x8L;
        }
        return true;
      }
      case 394: {
        synchronized(this) {
          dirtyFlags |= 0x80L;
        }
        return true;
      }
      case 395: {
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
    // Any change to the item list sets 0x2, which falls in mask 0x1407 and reruns the adapter call
    // with the current items and itemView.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
    // Field 161 (0x400) rebinds items and itemView, 313 (0x800) rebinds only the divider, 162
    // shares 0x2 with the list slot, and 0 (whole object) uses 0x4 to reread everything from the
    // list view model.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      case 161: {
        synchronized(this) {
          dirtyFlags |= 0x400L;
        }
        return true;
      }
      case 162: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      case 313: {
        synchronized(this) {
          dirtyFlags |= 0x800L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits for another
    // pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelWeekAndMonthPaper = null;
    com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel viewModel = this.viewModel;
    boolean listViewModelShowViewDivider = false;
    java.lang.String viewModelWeekAndMonthPlan = null;
    android.databinding.ObservableList listViewModelItems = null;
    me.b.a.i listViewModelItemView = null;
    java.lang.String planTitleCurrentText = null;
    java.lang.String planTitleText = null;
    int viewModelIsShowListViewInt0 = 0;
    java.lang.String viewModelTitleTime = null;
    WeekAndMonthClickListener viewModelOnClick = null;
    int viewModelIsShowMoreInt0 = 0;
    java.lang.String reportTypeText = null;
    java.lang.String viewModelNexttext;
    int viewModelIsShowWeekInt0;

    // 0x1fff covers every bit the callbacks and invalidateAll can set; when none is set, all
    // view-model reads are skipped.
    if ((dirtyFlags & 0x1fffL) != 0) {

      // Each block below tests its own mask, made of 0x1 (model replaced), 0x1000 (full rebind)
      // and the bit of the property it reads, so an unrelated change leaves that value unread.
      if ((dirtyFlags & 0x1011L) != 0) {
            boolean viewModelIsShowWeek;
            if (viewModel != null) {
                // read viewModel.isShowWeek
                viewModelIsShowWeek = viewModel.isShowWeek();
            }
            else {
                // A null view model hides the week items, because false maps to visibility 8.
                viewModelIsShowWeek = false;
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if(viewModelIsShowWeek) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read viewModel.isShowWeek ? 0 : 8
            viewModelIsShowWeekInt0 = (viewModelIsShowWeek) ? (0) : (8);
      }
      else {
            // Set only for definite assignment; the week visibility setters below are skipped
            // whenever 0x1011 is clear.
            viewModelIsShowWeekInt0 = 0;
      }
      if ((dirtyFlags & 0x1101L) != 0) {
            boolean viewModelIsShowListView;
            if (viewModel != null) {
                // read viewModel.isShowListView
                viewModelIsShowListView = viewModel.isShowListView();
            }
            else {
                viewModelIsShowListView = false;
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                if(viewModelIsShowListView) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // read viewModel.isShowListView ? 0 : 8
            viewModelIsShowListViewInt0 = (viewModelIsShowListView) ? (0) : (8);
      }
      // weekAndMonthPaper and weekAndMonthPlan stay null when the view model is null, so their
      // text views are emptied.
      if ((dirtyFlags & 0x1081L) != 0 && viewModel != null) {
            // read viewModel.weekAndMonthPaper
            viewModelWeekAndMonthPaper = viewModel.getWeekAndMonthPaper();
      }
      if ((dirtyFlags & 0x1041L) != 0 && viewModel != null) {
            // read viewModel.weekAndMonthPlan
            viewModelWeekAndMonthPlan = viewModel.getWeekAndMonthPlan();
      }
      if ((dirtyFlags & 0x1201L) != 0) {
            boolean viewModelIsShowMore;
            if (viewModel != null) {
                // read viewModel.isShowMore
                viewModelIsShowMore = viewModel.isShowMore();
            }
            else {
                viewModelIsShowMore = false;
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if(viewModelIsShowMore) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // read viewModel.isShowMore ? 0 : 8
            viewModelIsShowMoreInt0 = (viewModelIsShowMore) ? (0) : (8);
      }
      // Everything derived from type, plus the click listener, is recomputed only when the model
      // is replaced or fully invalidated, since no field id maps to type or onClick.
      if ((dirtyFlags & 0x1001L) != 0) {
            java.lang.String viewModelType;
            if (viewModel != null) {
                // read viewModel.type
                viewModelType = viewModel.getType();
                // read viewModel.onClick
                viewModelOnClick = (((clickListener == null) ? (clickListener = new WeekAndMonthClickListener()) : (clickListener))).setModel(viewModel);
            }
            else {
                // A null view model leaves the listener null and counts as not weekly, so the
                // second text of each pair is chosen.
                viewModelType = null;
            }

            // type "0" is the weekly schedule, any other type the monthly one
            boolean viewModelTypeIsWeek;
            // String.valueOf(0) yields "0"; a null type skips the comparison and also selects the
            // second texts.
            if (viewModelType != null) {
                viewModelTypeIsWeek = viewModelType.equals(java.lang.String.valueOf(0));
            }
            else {
                viewModelTypeIsWeek = false;
            }
            if ((dirtyFlags & 0x1001L) != 0) {
                if(viewModelTypeIsWeek) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }

            // All three labels follow the same flag, so the card never mixes texts from the two
            // modes.
            planTitleCurrentText = (viewModelTypeIsWeek) ? ("\u5468\u8ba1\u5212") : ("\u6708\u8ba1\u5212");
            planTitleText = (viewModelTypeIsWeek) ? ("\u4e0b\u5468\u8ba1\u5212") : ("\u4e0b\u6708\u8ba1\u5212");
            reportTypeText = (viewModelTypeIsWeek) ? ("\u5468\u62a5") : ("\u6708\u62a5");
      }
      if ((dirtyFlags & 0x1009L) != 0 && viewModel != null) {
            // read viewModel.titleTime
            viewModelTitleTime = viewModel.getTitleTime();
      }
      // 0x1c07 covers every bit that can make the list views stale: 0x1 and 0x4 for a new
      // ListViewModel, 0x2 and 0x400 for the item data, and 0x800 for the divider.
      if ((dirtyFlags & 0x1c07L) != 0) {
            com.velmemex.ehome.viewmodel.common.ListViewModel listViewModel;
            if (viewModel != null) {
                // read viewModel.listViewModel
                listViewModel = viewModel.getListViewModel();
            }
            else {
                listViewModel = null;
            }
            // Registering slot 2 on each read moves observation to the current ListViewModel, or
            // drops it when that is null.
            updateRegistration(2, listViewModel);

            // Trace for ListViewModel field 313: dirtyFlags is 0x800, so masks 0x1c07 and 0x1805
            // match but 0x1407 does not. The divider flag is reread, while items, itemView and
            // slot 1 are left alone, and only bindDivider runs below.
            if ((dirtyFlags & 0x1805L) != 0 && listViewModel != null) {
                // read viewModel.listViewModel.showViewDivider
                listViewModelShowViewDivider = listViewModel.isShowViewDivider();
            }
            if ((dirtyFlags & 0x1407L) != 0) {
                if (listViewModel != null) {
                    // read viewModel.listViewModel.items
                    listViewModelItems = listViewModel.getItems();
                    // read viewModel.listViewModel.itemView
                    listViewModelItemView = listViewModel.getItemView();
                }
                // Slot 1 follows whichever ObservableList the current ListViewModel returns, so
                // changes to it set bit 0x2; without a ListViewModel it is registered with null.
                updateRegistration(1, listViewModelItems);
            }
      }
      if ((dirtyFlags & 0x1021L) != 0 && viewModel != null) {
            // read viewModel.nexttext
            viewModelNexttext = viewModel.getNexttext();
      }
      else {
            viewModelNexttext = null;
      }
    }
    else {
      // No bit was set, so these placeholders only satisfy definite assignment, and no setter
      // below uses them.
      viewModelNexttext = null;
      viewModelIsShowWeekInt0 = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x1009L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTime, viewModelTitleTime);
    }
    if ((dirtyFlags & 0x1001L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.reportType, reportTypeText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.planTitle, planTitleText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.planTitleCurrent, planTitleCurrentText);
      // One listener serves all four layouts; the view model's onClick receives whichever view was
      // clicked.
      this.weekLayout.setOnClickListener(viewModelOnClick);
      this.monthLayout.setOnClickListener(viewModelOnClick);
      this.yearLayout.setOnClickListener(viewModelOnClick);
      this.moreLayout.setOnClickListener(viewModelOnClick);
    }
    if ((dirtyFlags & 0x1081L) != 0) {
      // Both calls receive the same value, with setText first.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.paperText, viewModelWeekAndMonthPaper);
      com.velmemex.ehome.binding.TextViewBindings.bindNewlineText(this.paperText, viewModelWeekAndMonthPaper);
    }
    if ((dirtyFlags & 0x1101L) != 0) {
      this.listLayout.setVisibility(viewModelIsShowListViewInt0);
    }
    if ((dirtyFlags & 0x1021L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nextText, viewModelNexttext);
    }
    if ((dirtyFlags & 0x1011L) != 0) {
      this.weekDivider.setVisibility(viewModelIsShowWeekInt0);
      // The week divider and month layout share the isShowWeek visibility, so they appear or
      // vanish together.
      this.monthLayout.setVisibility(viewModelIsShowWeekInt0);
    }
    if ((dirtyFlags & 0x1041L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.planText, viewModelWeekAndMonthPlan);
      com.velmemex.ehome.binding.TextViewBindings.bindNewlineText(this.planText, viewModelWeekAndMonthPlan);
    }
    if ((dirtyFlags & 0x1201L) != 0) {
      this.moreLayout.setVisibility(viewModelIsShowMoreInt0);
    }
    if ((dirtyFlags & 0x1000L) != 0) {
      // Runs only for bit 0x1000, so only after invalidateAll(), never on later model changes.
      me.b.a.f_2.a(this.listView, me.b.a.k.a());
    }
    if ((dirtyFlags & 0x1805L) != 0) {
      // Called with false when no ListViewModel exists.
      RecyclerViewBindings.bindDivider(this.listView, listViewModelShowViewDivider);
    }
    if ((dirtyFlags & 0x1407L) != 0) {
      // Runs with null itemView and items when no ListViewModel exists.
      me.b.a.f_2.a(this.listView, listViewModelItemView, listViewModelItems);
    }
  }
  // Listener Stub Implementations
  public static class WeekAndMonthClickListener implements android.view.View.OnClickListener{
    private WeekAndMonthViewModel model;
    public WeekAndMonthClickListener setModel(WeekAndMonthViewModel model) {
        this.model = model;
        // Returns null for a null model, so the caller clears the layouts' handlers instead of
        // keeping one that would call through a null model.
        return model == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the view model's onClick.
      this.model.onClick(arg0);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  public static ScheduleItemWeekAndMonthBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the tag naming this layout; a missing (null) or different tag throws
    // before any view is cast.
    if (!"layout/schedule_item_weekandmonth_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ScheduleItemWeekAndMonthBinding(bindingComponent, view);
  }
}
