/*
 * Binds a list screen to a ListViewModel; the screen has a RecyclerView and an empty-state text.
 * Two local fields are observed: the view model as 0 and, once it has been read, its items list as
 * 1. Both property changes and list mutations therefore set bits in mDirtyFlags. executeBindings
 * snapshots and clears the bits, reads the affected properties and hands them to the recycler view
 * and the empty text. Bits: 0x1 view model, 0x2 items, 0x4 notData, 0x8 itemView, 0x10
 * layoutManager, 0x20 showViewDivider, 0x40 everything.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class NewtaskItemChildListviewBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * The current view model. Each pass reads it once into a local, so all properties in one pass
     * come from the same object.
     */
    private ListViewModel viewModel;
    
    // views
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private final TextView emptyText;
    private long mDirtyFlags = -1L;
    
    public NewtaskItemChildListviewBinding(DataBindingComponent bindingComponent, View root) {

        // Two observed local fields: the view model (0) and its items list (1).
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        
        this.recyclerView = (RecyclerView) bindings[2];
        // setTag(null) clears the binding tag that each view carried so mapBindings could find it.
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    public static NewtaskItemChildListviewBinding bind(final View root, final DataBindingComponent viewBindingComponent) {
        
        if (!"layout/newtask_item_child_listview_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        
        return new NewtaskItemChildListviewBinding(viewBindingComponent, root);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0);
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, Object variableValue) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 156 is the view model; other ids return false.
            case 156:
                setViewModel((ListViewModel) variableValue);
                break;
            default:
                variableSet = false;
        }
        
        return variableSet;
    }
    
    // marks the dirty flag of the changed view model property
    private boolean onChangeViewModel(final ListViewModel ViewModel, final int fieldId) {
        boolean variableSet = true;
        switch (fieldId) {
            
            case 313: { // showViewDivider
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                break;
            }
            case 171: { // layoutManager
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                break;
            }
            case 211: { // notData
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                break;
            }
            case 161: { // itemView
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                break;
            }
            // The items property and changes to the list itself (through onChangeItems) set the
            // same bit 0x2. Either way, the next pass re-reads items and itemView together.
            case 162: { // items
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                break;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Reached through local field 1. Only field id 0 marks the list dirty; any other id is
     * reported as no change.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> itemViewModels, int fieldId) {
        boolean variableSet = true;
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                break;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirty = false;
        switch (localFieldId) {
            case 0:
                dirty = onChangeViewModel((ListViewModel) object, fieldId);
                break;
            // Local field 1 is the list registered in executeBindings, not a view model property.
            case 1:
                dirty = onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
                break;
        }
        return dirty;
    }
    
    public void setViewModel(final ListViewModel ViewModel) {
        // Re-registers local field 0 on the new model. The items list stays registered as field 1
        // until the next pass re-reads it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets changes made while the views are being updated schedule
            // another pass.
            this.mDirtyFlags = 0;
        }
        
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        boolean viewModelShowViewDivider = false;
        
        boolean viewModelNotData = false;
        int viewModelNotDataEmptyTextVISIBLE0 = 0;
        me.b.a.i viewModelItemView = null;
        ListViewModel viewModel = this.viewModel;
        ObservableList viewModelItems = null;
        
        if ((dirtyFlags & 0x7f) != 0) {
            
            
            if ((dirtyFlags & 0x51) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
            
            if ((dirtyFlags & 0x61) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.showViewDivider
                    viewModelShowViewDivider = viewModel.isShowViewDivider();
                }
            }
            
            // Example: notData true gives emptyText VISIBLE, and false gives GONE. A null view
            // model counts as false, which hides the text.
            if ((dirtyFlags & 0x45) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.notData
                    viewModelNotData = viewModel.isNotData();
                }
                
                if ((dirtyFlags & 0x45) != 0) {
                    if (viewModelNotData) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                
                viewModelNotDataEmptyTextVISIBLE0 = (viewModelNotData) ? android.view.View.VISIBLE :
                        android.view.View.GONE;
            }
            
            // 0x4b = 0x40 | 0x8 | 0x2 | 0x1, so a change to either items or itemView re-reads both
            // and re-binds them in one call. Registering the freshly read list as field 1 moves
            // the observation to the current list; a null list leaves nothing observed.
            if ((dirtyFlags & 0x4b) != 0) {
                
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                
                // update ObservableList field
                updateRegistration(1, viewModelItems);
            }
        }
        
        // batch finished
        if ((dirtyFlags & 0x51) != 0) {
            
            // Runs when the layout manager, the view model or everything was invalidated (mask
            // 0x51).
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        
        if ((dirtyFlags & 0x61) != 0) {
            
            // Receives the showViewDivider flag, which is false when the view model is null; runs
            // under mask 0x61.
            com.velmemex.ehome.binding.RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        
        if ((dirtyFlags & 0x4b) != 0) {
            
            // itemView and items come from the same read, so they always belong to the same view
            // model.
            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
        
        if ((dirtyFlags & 0x45) != 0) {
            
            this.emptyText.setVisibility(viewModelNotDataEmptyTextVISIBLE0);
        }
    }
}
