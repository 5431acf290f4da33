/*
 * Keeps a change-notes screen's RecyclerView in step with a ListViewModel. The constructor finds
 * the views and marks everything dirty. setViewModel and the change callbacks only set bits in
 * mDirtyFlags. executeBindings later reads just the view-model properties whose bits are set and
 * pushes them to the list. The view model is observed under local id 0 and its items list under
 * local id 1, so both property changes and list mutations become dirty bits. Every access to
 * mDirtyFlags is under the object's lock.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class TaskActivityChangenotesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 2 to 4 of the array from mapBindings; the root (slot 0) and the
     * list (slot 1) have no entry here and instead have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_changenotes_appbarlayout, 2);
        sViewsWithIds.put(R.id.activity_changenotes_back, 3);
        sViewsWithIds.put(R.id.task_activity_changenotes_sort, 4);
    }
    // views
    public final AppBarLayout appBarLayout;
    public final RelativeLayout backLayout;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    public final ImageView sortImage;
    // variables
    private ListViewModel viewModel;

    public TaskActivityChangenotesBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-object slots, matching local ids 0 (view model) and 1 (items
        // list) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // 5 is the number of view slots, indices 0 to 4; adding a view to the layout means
        // updating this count, the id map and the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.backLayout = (RelativeLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortImage = (ImageView) bindings[4];
        setRootTag(root);
        // Sets only the invalidateAll bit 0x20, which every mask in executeBindings includes, so
        // the first pass reads every property.
        invalidateAll();
    }

    public static TaskActivityChangenotesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag doesn't name this layout, a null tag included, so a binding is
        // never built on the wrong view tree.
        if (!"layout/task_activity_changenotes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskActivityChangenotesBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops other pending bits; nothing is lost because 0x20
                // alone satisfies every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 390 is accepted; any other id returns false so the caller can tell the variable
        // wasn't applied here.
        switch(variableId) {
            case 390 :
                setViewModel((ListViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves the change listener to the new view model under local id 0, so its later property
        // changes come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask of executeBindings, so swapping the view model rereads
            // divider, items, item view and layout manager together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by which observed object fired: 0 is the view model from setViewModel, 1 is the
        // items list registered in executeBindings; unknown ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole view model changed, so it is handled like a fresh
            // setViewModel.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // itemView
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // items
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // showViewDivider
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // Any list notification sets the items bit; for example an added element sets 0x2,
            // which matches only mask 0x27, so the next pass rebinds items and item view and
            // leaves divider and layout manager alone.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a change arriving while views are
            // updated sets a fresh bit for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowViewDivider = false;
        ObservableList viewModelItems = null;
        me.b.a.i viewModelItemView = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        ListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers invalidateAll, showViewDivider and viewModel; with a null view model the
            // divider value stays false.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showViewDivider
                        viewModelShowViewDivider = viewModel.isShowViewDivider();
                    }
            }
            if (((dirtyFlags & 0x27L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemView
                        viewModelItemView = viewModel.getItemView();
                    }
                    // Re-registers local id 1 on whichever list was just read, null included, so
                    // mutations of the current list keep reaching onChangeItems.
                    updateRegistration(1, viewModelItems);
            }
            if (((dirtyFlags & 0x29L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
        }
        // 0x29 covers invalidateAll, layoutManager and viewModel; a null view model hands over a
        // null layout manager.
        if ((dirtyFlags & 0x29L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            RecyclerViewBindings.bindDivider(this.recyclerView, viewModelShowViewDivider);
        }
        // Items and item view are always passed together because both are read under the same 0x27
        // mask.
        if ((dirtyFlags & 0x27L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.itemView
        flag 3 (0x8L): viewModel.layoutManager
        flag 4 (0x10L): viewModel.showViewDivider
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
