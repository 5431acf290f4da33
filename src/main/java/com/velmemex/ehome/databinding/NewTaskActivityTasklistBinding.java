/*
 * Connects a task-list screen to a ListViewModel: the constructor caches 15 views from the
 * inflated layout and marks everything dirty. setViewModel watches the model in observable slot 0,
 * and executeBindings watches its items list in slot 1. Each property change reaches onFieldChange
 * and sets one bit in mDirtyFlags, following the flag mapping at the end. executeBindings takes
 * and clears those bits, calls only the getters whose masks match, then pushes the values into
 * refreshLayout and taskRecyclerView. All reads and writes of mDirtyFlags happen under the
 * binding's own lock, so changes from other threads only add bits for the next pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.jayfang.dropdownmenu.DropDownMenu;

public class NewTaskActivityTasklistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no expression.
     * Slots 0 to 2 are absent here because the constructor gets those views through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newtask_activity_tasklist_appbarlayout, 3);
        sViewsWithIds.put(R.id.activity_mylog_top, 4);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_back, 5);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_dropdownmenu, 6);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_search, 7);
        sViewsWithIds.put(R.id.newTask_activity_approve_list_networkNotAvailableLayout, 8);
        sViewsWithIds.put(R.id.newTask_activity_tasklist_content, 9);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_nulldata, 10);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_nulldata_img, 11);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_nulldata_message, 12);
        sViewsWithIds.put(R.id.newtask_activity_tasklist_nulldata_newtask, 13);
        sViewsWithIds.put(R.id.newtask_activity_taskllist_floating, 14);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Each public view is assigned once in the constructor by casting its slot in the bindings
     * array, so the owning screen can reach it directly.
     */
    public final LinearLayout topLayout;
    public final NetworkNotAvailableLayout networkUnavailableLayout;
    public final RelativeLayout contentLayout;
    public final AppBarLayout appBarLayout;
    public final LinearLayout backLayout;
    public final BGARefreshLayout refreshLayout;
    public final DropDownMenu dropDownMenu;
    public final RelativeLayout nullDataLayout;
    public final ImageView nullDataImage;
    public final TextView nullDataMessage;
    public final LinearLayout nullDataNewTaskLayout;
    public final RecyclerView taskRecyclerView;
    public final ImageView searchImage;
    public final FloatingActionButton floatingButton;
    // variables
    private ListViewModel viewModel;

    public NewTaskActivityTasklistBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 holds the view model and slot 1 holds
        // its items list.
        super(bindingComponent, root, 2);
        // 15 is the size of the bindings array, one entry for each slot from 0 to 14 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.topLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag was needed only for mapBindings to locate this view, so it is cleared once the
        // view is cached.
        this.rootLayout.setTag(null);
        this.networkUnavailableLayout = (com.common.layout.NetworkNotAvailableLayout) bindings[8];
        this.contentLayout = (android.widget.RelativeLayout) bindings[9];
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.backLayout = (android.widget.LinearLayout) bindings[5];
        this.refreshLayout = (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.dropDownMenu = (com.jayfang.dropdownmenu.DropDownMenu) bindings[6];
        this.nullDataLayout = (RelativeLayout) bindings[10];
        this.nullDataImage = (ImageView) bindings[11];
        this.nullDataMessage = (TextView) bindings[12];
        this.nullDataNewTaskLayout = (LinearLayout) bindings[13];
        this.taskRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.taskRecyclerView.setTag(null);
        this.searchImage = (ImageView) bindings[7];
        this.floatingButton = (FloatingActionButton) bindings[14];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Leaves flag 7 set, and every mask in executeBindings includes it, so the first pass
        // fills every bound view.
        invalidateAll();
    }

    public static NewTaskActivityTasklistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout writes on its root, for example a
        // view inflated from another layout. The exception message includes the tag that was
        // found.
        if (!"layout/newtask_activity_tasklist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskActivityTasklistBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x80 alone is enough because each mask in
            // executeBindings contains it, so every getter and setter runs on the next pass.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This layout has no included bindings, so any dirty bit is the only way bindings can
            // be pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 176 is the only variable id this layout accepts. Any other id returns false so the
            // caller knows the variable is not part of this binding, and a value of the wrong type
            // fails at the cast.
            case 176 :
                setViewModel((ListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves slot 0 to the new model, so a previous model's changes stop reaching this binding.
        // A null model is allowed, and executeBindings then passes false or null to every target.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so anything observing the binding learns that
        // the model was replaced.
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, so the object is cast to the type registered
        // there. A true result means a bit was set and a rebind follows, while an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<Observable>) object, fieldId);
        }
        return false;
    }
    // maps the view model's property ids to dirty flags, see the flag mapping below
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // Property id 0 means the whole object changed and sets bit 0, which every mask contains.
        // A specific id sets one bit, for example 270 sets 0x4 and so rereads only the refresh
        // view holder.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 270: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 297: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
    private boolean onChangeItems(ObservableList<Observable> Items, int fieldId) {
        switch (fieldId) {
            // Any list change arrives as id 0 and sets bit 1, the same bit as the items property,
            // so the recycler view gets its list again.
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
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showLoadingMore = false;
        boolean showViewDivider = false;
        ListViewModel viewModel = this.viewModel;
        RecyclerView.LayoutManager layoutManager = null;
        BGARefreshViewHolder refreshViewHolder = null;
        me.b.a.i itemView = null;
        ObservableList items = null;

        // 0xff covers all eight flags; when none is set, the getters are skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x89 combines showLoadingMoreView (0x8), the model itself (0x1) and invalidate-all
            // (0x80). For example, flags 0x8 & 0x89 = 0x8, which is non-zero, so the value is
            // reread.
            if ((dirtyFlags & 0x89L) != 0) {
                if(viewModel != null) {
                    showLoadingMore = viewModel.isShowLoadingMoreView();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if(viewModel != null) {
                    refreshViewHolder = viewModel.getRefreshViewHolder();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if(viewModel != null) {
                    showViewDivider = viewModel.isShowViewDivider();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if(viewModel != null) {
                    layoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x93 joins items (0x2), itemView (0x10), the model and invalidate-all, because both
            // values feed the same call at the end.
            if ((dirtyFlags & 0x93L) != 0) {
                if(viewModel != null) {
                    itemView = viewModel.getItemView();
                    items = viewModel.getItems();
                }
                // Registers the list that was just read in slot 1 on every matching pass. When the
                // model is null, items stays null and the previously watched list is released.
                updateRegistration(1, items);
            }
        }
        // 0x81 holds no property bit, so the delegate is reset only when the model object itself
        // is replaced or all bindings are invalidated.
        if ((dirtyFlags & 0x81L) != 0) {
            // read refreshLayout
            // read refreshLayout.setDelegate(viewModel)
            refreshLayout.setDelegate(viewModel);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // read refreshLayout
            // read refreshLayout.setRefreshViewHolder(refreshViewHolder)
            refreshLayout.setRefreshViewHolder(refreshViewHolder);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // read refreshLayout
            // read refreshLayout.setIsShowLoadingMoreView(showLoadingMore)
            refreshLayout.setIsShowLoadingMoreView(showLoadingMore);
        }
        // Uses the same 0xa1 mask as the layoutManager getter, so the value passed is the one just
        // read in this pass.
        if ((dirtyFlags & 0xa1L) != 0) {
            me.b.a.f_2.a(this.taskRecyclerView, layoutManager);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // read RecyclerViewBindings.bindDivider(taskRecyclerView, showViewDivider)
            RecyclerViewBindings.bindDivider(this.taskRecyclerView, showViewDivider);
        }
        // Runs last, after the layout manager and divider have been applied to taskRecyclerView in
        // this pass.
        if ((dirtyFlags & 0x93L) != 0) {
            me.b.a.f_2.a(this.taskRecyclerView, itemView, items);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.refreshViewHolder
        flag 3 (0x8L): viewModel.showLoadingMoreView
        flag 4 (0x10L): viewModel.itemView
        flag 5 (0x20L): viewModel.layoutManager
        flag 6 (0x40L): viewModel.showViewDivider
        flag 7 (0x80L): null
    flag mapping end*/
}
