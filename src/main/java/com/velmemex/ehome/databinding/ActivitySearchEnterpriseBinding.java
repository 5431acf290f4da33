/*
 * Binds the enterprise-search layout to one ListViewModel that supplies a RecyclerView's items,
 * item view, layout manager and scroll listener. setViewModel, observer callbacks and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings snapshots those bits
 * and reapplies only the affected RecyclerView properties. Slot 0 observes the model and slot 1
 * the items list the model currently returns; the toolbar, search box and button are exposed by id
 * and never bound.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ActivitySearchEnterpriseBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Nine of the eleven mapBindings slots (2 to 10) come from this table; slot 0 is the
   * title-container root and slot 1 the RecyclerView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.activity_search_enterprise_drawer_layout, 2);
    sViewsWithIds.put(R.id.activity_search_enterprise_title_container, 3);
    sViewsWithIds.put(R.id.activity_search_enterprise_toolbar, 4);
    sViewsWithIds.put(R.id.activity_search_enterprise_toolbar_layout, 5);
    sViewsWithIds.put(R.id.activity_search_enterprise_toolbar_back, 6);
    sViewsWithIds.put(R.id.activity_search_enterprise_toolbar_title, 7);
    sViewsWithIds.put(R.id.activity_search_enterprise_search_container, 8);
    sViewsWithIds.put(R.id.activity_search_enterprise_search_et, 9);
    sViewsWithIds.put(R.id.activity_search_enterprise_search_btn, 10);
  }
  // views
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final android.widget.Button btnSearch;
  public final android.widget.RelativeLayout searchContainer;
  public final android.widget.EditText searchEditText;
  public final android.support.design.widget.AppBarLayout appBarLayout;
  public final android.support.v7.widget.Toolbar toolbar;
  public final android.widget.RelativeLayout toolbarBack;
  public final android.widget.RelativeLayout toolbarLayout;
  public final android.widget.TextView toolbarTitle;
  private final android.widget.RelativeLayout titleContainer;
  // variables
  private ListViewModel viewModel;
  /**
   * The listener attached on the previous pass, kept so it can be removed before a new one is
   * added.
   */
  private android.support.v7.widget.RecyclerView.OnScrollListener boundScrollListener;

  public ActivitySearchEnterpriseBinding(DataBindingComponent bindingComponent, View root) {
    // Two observer slots: 0 for the model, 1 for its items list.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[2];
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    this.btnSearch = (android.widget.Button) bindings[10];
    this.searchContainer = (android.widget.RelativeLayout) bindings[8];
    this.searchEditText = (android.widget.EditText) bindings[9];
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
    this.toolbarBack = (android.widget.RelativeLayout) bindings[6];
    this.toolbarLayout = (android.widget.RelativeLayout) bindings[5];
    this.toolbarTitle = (android.widget.TextView) bindings[7];
    this.titleContainer = (android.widget.RelativeLayout) bindings[0];
    this.titleContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Bits: 0x1 model replaced, 0x2 items, 0x4 scroll listener, 0x8 field 161, 0x10 layout manager,
   * 0x20 full rebind; the -1 start is replaced by the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;
  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
      case 390 :
        setViewModel((ListViewModel) variable);
        return true;
    }
    return false;
  }
  public void setViewModel(ListViewModel viewModel) {
    // Swaps slot 0's observer over to the new model; a null model leaves no observer.
    this.updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x1 is in all three masks, so a new model resets the items, scroll listener and layout
        // manager.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(390);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock, so updates arriving during the pass are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ObservableList viewModelItems = null;
    me.b.a.i viewModelItemView = null;
    android.support.v7.widget.RecyclerView.OnScrollListener viewModelOnScrollListener = null;
    android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;

    // Example: field 171 sets 0x10; only 0x31 matches, so just the layout manager is reread and
    // reapplied.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x2bL) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemView
                viewModelItemView = viewModel.getItemView();
            }
            // Re-targets slot 1 to the current list, or clears it when the model is null.
            updateRegistration(1, viewModelItems);
        }
        if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
            // read viewModel.onScrollListener
            viewModelOnScrollListener = viewModel.getOnScrollListener();
        }
        if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
            // read viewModel.layoutManager
            viewModelLayoutManager = viewModel.getLayoutManager();
        }
    }
    // The previous scroll listener is replaced; a null model leaves none attached.
    if ((dirtyFlags & 0x25L) != 0) {
        if (boundScrollListener != null) {
            this.recyclerView.removeOnScrollListener(boundScrollListener);
        }
        if (viewModelOnScrollListener != null) {
            this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
        }
        // Storing the new listener, even null, ensures the next pass removes exactly what was
        // added here.
        boundScrollListener = viewModelOnScrollListener;
    }
    if ((dirtyFlags & 0x31L) != 0) {
        // Also runs with a null layout manager when the model is null.
        me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
    }
    if ((dirtyFlags & 0x2bL) != 0) {
        // Items and item view always travel together; either bit 0x2 or 0x8 resends both.
        me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while any bit remains, such as 0x20 right after invalidateAll.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is in every mask, so assigning it alone is enough for a full rebind.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  public static ActivitySearchEnterpriseBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws when the root lacks this layout's tag, reporting the tag it found.
    if (!"layout/contacts_activity_search_enterprise_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySearchEnterpriseBinding(bindingComponent, view);
  }
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        boolean result = false;
        // Slot 0 is the model and slot 1 its items list; other slots report no change.
        switch (i){
            case 0 :
                result = onChangeViewModel((ListViewModel) o, i1);
                break;
            case 1 :
                result = onChangeViewModelItems((ObservableList) o, i1);
                break;
        }
        return result;
    }
    private boolean onChangeViewModel(ListViewModel obj, int fieldId) {
      // Fields 171, 161, 217 and 162 map to 0x10, 0x8, 0x4 and 0x2; field 0 means the whole model
      // changed.
      switch (fieldId) {
          case 0:
              synchronized(this) {
                  dirtyFlags |= 0x1L;
              }
              return true;
          case 171:
              synchronized(this) {
                  dirtyFlags |= 0x10L;
              }
              return true;
          case 161:
              synchronized(this) {
                  dirtyFlags |= 0x8L;
              }
              return true;
          case 217:
              synchronized(this) {
                  dirtyFlags |= 0x4L;
              }
              return true;
          case 162:
              synchronized(this) {
                  dirtyFlags |= 0x2L;
              }
              return true;
      }
      return false;
  }

    private boolean onChangeViewModelItems(ObservableList<android.databinding.Observable> items, int fieldId) {
      // List changes share bit 0x2 with field 162, so either one resends both the items and the
      // item view.
      switch (fieldId) {
          case 0 :
              synchronized(this) {
                  dirtyFlags |= 0x2L;
              }
              return true;
      }
      return false;
      }

}
