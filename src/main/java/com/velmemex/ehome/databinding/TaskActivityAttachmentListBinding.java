/*
 * Binds the attachment list screen's RecyclerView to a ListViewModel: its layout manager, scroll
 * position, divider flag, and item list with the matching item view. It observes two objects, the
 * view model in slot 0 and its items list in slot 1, and the list registration is renewed whenever
 * the items are read again. Each observed model property sets its own dirty bit, and
 * executeBindings tests masks so a change re-applies only the settings that depend on it. The
 * toolbar, title, back and add-attachment views are exposed by id without bound values.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class TaskActivityAttachmentListBinding
  extends android.databinding.ViewDataBinding
{
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final LinearLayout backButton;
  public final AppBarLayout appBar;
  public final TextView addAttachmentButton;
  public final DrawerLayout drawerLayout;
  private ListViewModel viewModel;
  /**
   * Bit 1 model replaced or fully changed, 2 items (list content or property 162), 4 property 161,
   * 8 property 171, 16 property 284, 32 property 313, 64 full invalidation.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout rootContainer;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  public final TextView titleText;
  
  static {
    // Slots 0 and 1, the root and the RecyclerView, have no entries here; they are found through
    // their binding tags.
    sViewsWithIds.put(R.id.task_activity_attachment_list_drawer_layout, 2);
    sViewsWithIds.put(R.id.task_activity_attachment_list_title_container, 3);
    sViewsWithIds.put(R.id.task_activity_attachment_list_toolbar, 4);
    sViewsWithIds.put(R.id.task_activity_attachment_list_ll_back, 5);
    sViewsWithIds.put(R.id.task_activity_attachment_list_tv_add_attachment, 6);
    sViewsWithIds.put(R.id.task_activity_attachment_list_tv_title, 7);
  }
  
  public TaskActivityAttachmentListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
    // Two observable slots: 0 for the view model, 1 for its items list.
    super(bindingComponent, view, 2);
    Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    this.backButton = ((LinearLayout)bindings[5]);
    this.appBar = ((AppBarLayout)bindings[3]);
    this.addAttachmentButton = ((TextView)bindings[6]);
    this.drawerLayout = ((DrawerLayout)bindings[2]);
    this.rootContainer = ((RelativeLayout)bindings[0]);
    this.rootContainer.setTag(null);
    this.recyclerView = ((RecyclerView)bindings[1]);
    this.recyclerView.setTag(null);
    this.toolbar = ((Toolbar)bindings[4]);
    this.titleText = ((TextView)bindings[7]);
    setRootTag(view);
    invalidateAll();
  }
  
  // Binds to a view of this layout; throws if its tag does not match.
  public static TaskActivityAttachmentListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/task_activity_attachment_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TaskActivityAttachmentListBinding(bindingComponent, view);
  }
  
  private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
    switch (fieldId) {
      // Any change to the observed list sets bit 2, which re-runs the item binding against the
      // current list.
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 2L;
          return true;
        }
      default:
        return false;
    }
  }
  
  private boolean onChangeViewModel(ListViewModel model, int fieldId) {
    boolean changed = true;
    switch (fieldId) {
      default:
        return false;
      case 0:
        synchronized (this) {
          this.mDirtyFlags |= 1L;
          return changed;
        }
      // Property 162 shares bit 2 with list content changes, so either one rebinds the items.
      case 162:
        synchronized (this) {
          this.mDirtyFlags |= 2L;
          return changed;
        }
      case 171:
        synchronized (this) {
          this.mDirtyFlags |= 8L;
          return changed;
        }
      // Property 161 sets bit 4, which re-reads both items and item view (mask 0x47).
      case 161:
        synchronized (this) {
          this.mDirtyFlags |= 4L;
          return changed;
        }
      case 313:
        synchronized (this) {
          this.mDirtyFlags |= 32L;
          return changed;
        }
      case 284:
        synchronized (this) {
          this.mDirtyFlags |= 16L;
          return changed;
        }
    }
  }
  
  public void setViewModel(ListViewModel viewModel) {
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(390);
    super.requestRebind();
  }
  
  // Sets a layout variable by id.
  @Override
  public boolean setVariable(int variableId, Object value) {
    switch (variableId) {
      case 390:
        setViewModel((ListViewModel)value);
        return true;
      default:
        return false;
    }
  }
  
  // Handles a change of an observed field.
  @Override
  protected boolean onFieldChange(int localFieldId, Object value, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
      case 0:
        return onChangeViewModel((ListViewModel)value, fieldId);
      case 1:
        return onChangeItems((android.databinding.ObservableList)value, fieldId);
    }
  }
  
  // Applies pending bindings.
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ListViewModel localViewModel = this.viewModel;
    android.databinding.ObservableList items = null;
    boolean showDivider = false;
    me.b.a.i itemView = null;
    RecyclerView.LayoutManager layoutManager = null;
    int scrollPosition = 0;
    // 0x7F covers bits 1 to 64, so this block is skipped only when nothing is dirty; with a null
    // model every value keeps its default of null, false or 0.
    if ((dirtyFlags & 0x7F) != 0L)
    {
      // 0x61 is bits 1, 32 and 64: model replaced, property 313, or full invalidation.
      if (((dirtyFlags & 0x61) != 0L) && (localViewModel != null)) {
        showDivider = localViewModel.isShowViewDivider();
      }
      // 0x47 is bits 1, 2, 4 and 64: model replaced, items changed, property 161, or full
      // invalidation.
      if ((dirtyFlags & 0x47) != 0L)
      {
        if (localViewModel != null)
        {
          items = localViewModel.getItems();
          itemView = localViewModel.getItemView();
        }
        // Moves slot 1 to the list just read, or clears it when items is null, so a list the model
        // no longer returns stops marking this binding dirty.
        updateRegistration(1, items);
      }
      // 0x49 is bits 1, 8 and 64: model replaced, property 171, or full invalidation.
      if ((dirtyFlags & 0x49) != 0L)
      {
        if (localViewModel != null) {
          layoutManager = localViewModel.getLayoutManager();
        }
      }
      // Example: property 284 alone sets bit 16; 16 & 0x51 is nonzero while 0x61, 0x47 and 0x49
      // give zero, so only the scroll position is re-applied.
      if ((dirtyFlags & 0x51) != 0L)
      {
        if (localViewModel != null) {
          scrollPosition = localViewModel.getScrollPosition();
        }
      }
    }
    if ((dirtyFlags & 0x49) != 0L) {
      me.b.a.f_2.a(this.recyclerView, layoutManager);
    }
    if ((dirtyFlags & 0x51) != 0L) {
      RecyclerViewBindings.bindScrollPosition(this.recyclerView, scrollPosition);
    }
    if ((dirtyFlags & 0x61) != 0L) {
      RecyclerViewBindings.bindDivider(this.recyclerView, showDivider);
    }
    if ((dirtyFlags & 0x47) != 0L) {
      // Runs whenever items or item view may have changed, passing both values read in the same
      // pass.
      me.b.a.f_2.a(this.recyclerView, itemView, items);
    }
  }
  
  // Whether bindings are pending.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0L;
    }
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // Bit 64 is part of every mask above, so a full invalidation re-applies all four
      // RecyclerView settings.
      this.mDirtyFlags = 64L;
    }
    requestRebind();
  }
}
