/*
 * Binds a member-choosing screen with two recycler views to two ListViewModels:
 * currentDeptViewModel drives deptRecyclerView and searchViewModel drives memberRecyclerView. Each
 * model supplies items, an item binding, a layout manager and a scroll listener, and the search
 * model also supplies a divider flag. Setters and change callbacks OR bits into mDirtyFlags and
 * request a rebind, and executeBindings takes and clears the bits and re-applies only the affected
 * values. Each model's items list is watched in its own observable slot, 2 and 3, which is
 * registered again whenever those items are re-read. The scroll listener last added to each
 * recycler view is kept in a field, so a rebind can remove it before adding the new one.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ChooseMemberActivityBinding extends ViewDataBinding {

    public final RelativeLayout bottomContainer;
    public final RecyclerView deptRecyclerView;
    public final Button choosedOkButton;
    public final RelativeLayout currentDept;
    public final View currentDeptBottomLine;
    public final ImageView currentIcon;
    public final TextView currentName;
    public final RecyclerView memberRecyclerView;
    public final RelativeLayout searchContainer;
    public final ImageView searchIcon;
    public final ImageView selectAllMember;
    public final AppBarLayout appBar;
    public final RelativeLayout toolbarBack;
    public final TextView toolbarTitle;
    public final DrawerLayout drawerLayout;
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 3 to 16; these views are found by id rather than by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 3);
        sViewsWithIds.put(R.id.activity_choose_member_title_container, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.activity_choose_member_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_choose_member_toolbar_title, 7);
        sViewsWithIds.put(R.id.activity_choose_member_current_dept, 8);
        sViewsWithIds.put(R.id.activity_choose_member_current_name, 9);
        sViewsWithIds.put(R.id.activity_choose_member_current_icon, 10);
        sViewsWithIds.put(R.id.activity_choose_member_current_dept_bottom_line, 11);
        sViewsWithIds.put(R.id.activity_choose_member_search_container, 12);
        sViewsWithIds.put(R.id.activity_choose_member_search_icon, 13);
        sViewsWithIds.put(R.id.activity_choose_member_bottom_container, 14);
        sViewsWithIds.put(R.id.activity_choose_member_select_all_member, 15);
        sViewsWithIds.put(R.id.activity_choose_member_choosed_ok, 16);
    }

    /**
     * Bits: 0x1 current-dept model, 0x2 search model, 0x4 dept field 162 or dept items, 0x8 search
     * field 162 or search items, 0x10/0x20/0x40 dept fields 217/161/171, 0x80/0x100/0x200/0x400
     * search fields 217/161/171/313. The constructor's invalidateAll replaces the initial -1 with
     * 0x800.
     */
    private long mDirtyFlags = -1;
    private ListViewModel currentDeptViewModel;
    private ListViewModel searchViewModel;
    /**
     * The listener currently added to deptRecyclerView. Without it, the old listener could not be
     * removed, and each rebind would add one more.
     */
    private RecyclerView.OnScrollListener boundDeptScrollListener;
    /**
     * Same role for memberRecyclerView and the search model's scroll listener.
     */
    private RecyclerView.OnScrollListener boundSearchScrollListener;

    public ChooseMemberActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots: 0 current-dept model, 1 search model, 2 dept items, 3 search
        // items.
        super(bindingComponent, root, 4);
        // Slots 0 to 2 (root, member list, dept list) are found by their binding tags and then
        // untagged; slots 3 to 16 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bottomContainer = ((RelativeLayout) bindings[14]);
        this.deptRecyclerView = ((RecyclerView) bindings[2]);
        this.deptRecyclerView.setTag(null);
        this.choosedOkButton = ((Button) bindings[16]);
        this.currentDept = ((RelativeLayout) bindings[8]);
        this.currentDeptBottomLine = ((View) bindings[11]);
        this.currentIcon = ((ImageView) bindings[10]);
        this.currentName = ((TextView) bindings[9]);
        this.memberRecyclerView = ((RecyclerView) bindings[1]);
        this.memberRecyclerView.setTag(null);
        this.searchContainer = ((RelativeLayout) bindings[12]);
        this.searchIcon = ((ImageView) bindings[13]);
        this.selectAllMember = ((ImageView) bindings[15]);
        this.appBar = ((AppBarLayout) bindings[4]);
        this.toolbarBack = ((RelativeLayout) bindings[6]);
        this.toolbarTitle = ((TextView) bindings[7]);
        this.drawerLayout = ((DrawerLayout) bindings[3]);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.toolbar = ((Toolbar) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    public static ChooseMemberActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root whose tag is not this layout's marker string, reporting the tag that
        // was found.
        if (!"layout/contacts_activity_choose_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseMemberActivityBinding(bindingComponent, view);
    }

    /**
     * Id 0 sets 0x1, which is in all three dept masks, so a wholesale change re-reads items, the
     * scroll listener and the layout manager. The other ids each touch one value, and unknown ids
     * return false.
     */
    private boolean onChangeCurrentDeptViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 217: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Like the dept mapping, but with an extra id 313 that sets 0x400, a bit found only in the
     * divider mask 0xc02.
     */
    private boolean onChangeSearchViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 171: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 217: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    public void setCurrentDeptViewModel(ListViewModel CurrentDeptViewModel) {
        // Registers the model in slot 0, stores it and marks 0x1. notifyPropertyChanged uses id
        // 46, the same id setVariable routes here.
        updateRegistration(0, CurrentDeptViewModel);
        this.currentDeptViewModel = CurrentDeptViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 390 goes to the search model; setSearchViewModel notifies under that same id.
        switch (variableId) {
            case 46:
                setCurrentDeptViewModel((ListViewModel) variable);
                return true;
            case 390:
                setSearchViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCurrentDeptViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeSearchViewModel((ListViewModel) object, fieldId);
            case 2:
                return onChangeCurrentDeptViewModelItems((android.databinding.ObservableList) object, fieldId);
            case 3:
                return onChangeSearchViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so that changes made while binding set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each bit marks a changed property; 0x800 requests a full rebind
        ListViewModel currentDeptViewModel = this.currentDeptViewModel;
        ListViewModel searchViewModel = this.searchViewModel;
        me.b.a.i currentDeptViewModelItemBinding = null;
        android.databinding.ObservableList currentDeptViewModelItems = null;
        RecyclerView.LayoutManager currentDeptViewModelLayoutManager = null;
        RecyclerView.OnScrollListener currentDeptViewModelOnScrollListener = null;
        me.b.a.i searchViewModelItemBinding = null;
        android.databinding.ObservableList searchViewModelItems = null;
        RecyclerView.LayoutManager searchViewModelLayoutManager = null;
        RecyclerView.OnScrollListener searchViewModelOnScrollListener = null;
        boolean searchViewModelShowViewDivider = false;

        // 0x875 is the union of the dept masks: items 0x825, scroll listener 0x811 and layout
        // manager 0x841. Each of them includes 0x800 and 0x1.
        if ((dirtyFlags & 0x875L) != 0) {
            if ((dirtyFlags & 0x825L) != 0) {
                if (currentDeptViewModel != null) {
                    currentDeptViewModelItems = currentDeptViewModel.getItems();
                    currentDeptViewModelItemBinding = currentDeptViewModel.getItemView();
                }
                // Points slot 2 at the list just read, or at null when there is no dept model.
                updateRegistration(2, currentDeptViewModelItems);
            } else {
                currentDeptViewModelItemBinding = null;
                currentDeptViewModelItems = null;
            }
            if ((dirtyFlags & 0x811L) != 0 && currentDeptViewModel != null) {
                currentDeptViewModelOnScrollListener = currentDeptViewModel.getOnScrollListener();
            } else {
                currentDeptViewModelOnScrollListener = null;
            }
            // With no model, the layout manager keeps its initial null and is passed on as null.
            if ((dirtyFlags & 0x841L) != 0 && currentDeptViewModel != null) {
                currentDeptViewModelLayoutManager = currentDeptViewModel.getLayoutManager();
            }
        } else {
            currentDeptViewModelItemBinding = null;
            currentDeptViewModelItems = null;
        }
        // 0xf8a is the union of the search masks: divider 0xc02, items 0x90a, scroll listener
        // 0x882 and layout manager 0xa02.
        if ((dirtyFlags & 0xf8aL) != 0) {
            if ((dirtyFlags & 0xc02L) != 0 && searchViewModel != null) {
                searchViewModelShowViewDivider = searchViewModel.isShowViewDivider();
            }
            // Handles a null model inside this branch, so slot 3 is always re-registered, with
            // null when there is no search model.
            if ((dirtyFlags & 0x90aL) != 0) {
                if (searchViewModel != null) {
                    searchViewModelItems = searchViewModel.getItems();
                    searchViewModelItemBinding = searchViewModel.getItemView();
                } else {
                    searchViewModelItemBinding = null;
                    searchViewModelItems = null;
                }
                updateRegistration(3, searchViewModelItems);
            }
            searchViewModelOnScrollListener = (dirtyFlags & 0x882L) != 0 && searchViewModel != null ? searchViewModel.getOnScrollListener() : null;
            if ((dirtyFlags & 0xa02L) != 0 && searchViewModel != null) {
                searchViewModelLayoutManager = searchViewModel.getLayoutManager();
            } else {
                searchViewModelLayoutManager = null;
            }
        } else {
            searchViewModelLayoutManager = null;
            searchViewModelOnScrollListener = null;
            searchViewModelShowViewDivider = false;
        }
        // Example: a dept change under id 217 sets 0x10. Only this dept block matches: the old
        // listener is removed, the new one is stored, and it is added only if it is non-null.
        if ((dirtyFlags & 0x811L) != 0) {

            if (boundDeptScrollListener != null) {
                this.deptRecyclerView.removeOnScrollListener(boundDeptScrollListener);
            }
            boundDeptScrollListener = currentDeptViewModelOnScrollListener;
            if (currentDeptViewModelOnScrollListener != null) {
                this.deptRecyclerView.addOnScrollListener(currentDeptViewModelOnScrollListener);
            }
        }
        if ((dirtyFlags & 0x841L) != 0) {

            // Runs for bits in 0x841; the layout manager may be null.
            me.b.a.f_2.a(this.deptRecyclerView, currentDeptViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x825L) != 0) {

            // Runs for bits in 0x825, which includes dept item-list changes through 0x4.
            me.b.a.f_2.a(this.deptRecyclerView, currentDeptViewModelItemBinding, currentDeptViewModelItems);
        }
        if ((dirtyFlags & 0x882L) != 0) {

            // Same remove-then-add exchange for the member list, keyed on 0x882, so at most one
            // listener from this binding is attached.
            if (boundSearchScrollListener != null) {
                this.memberRecyclerView.removeOnScrollListener(boundSearchScrollListener);
            }
            boundSearchScrollListener = searchViewModelOnScrollListener;
            if (searchViewModelOnScrollListener != null) {
                this.memberRecyclerView.addOnScrollListener(searchViewModelOnScrollListener);
            }
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            me.b.a.f_2.a(this.memberRecyclerView, searchViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Runs for bits in 0xc02; the flag is false when there is no search model.
            RecyclerViewBindings.bindDivider(this.memberRecyclerView, searchViewModelShowViewDivider);
        }
        if ((dirtyFlags & 0x90aL) != 0) {

            // Runs for bits in 0x90a, passing the item binding and the items, which are both null
            // when there is no search model.
            me.b.a.f_2.a(this.memberRecyclerView, searchViewModelItemBinding, searchViewModelItems);
        }
    }


    public void setSearchViewModel(ListViewModel SearchViewModel) {
        // Registers the search model in slot 1 so its callbacks reach onChangeSearchViewModel,
        // then marks 0x2.
        updateRegistration(1, SearchViewModel);
        this.searchViewModel = SearchViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800, which is present in every mask, so the next pass applies every value.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any dept list change sets 0x4, which falls in 0x825, so deptRecyclerView's items are pushed
     * again.
     */
    private boolean onChangeCurrentDeptViewModelItems(android.databinding.ObservableList<android.databinding.Observable> CurrentDeptViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Any search list change sets 0x8, which falls in 0x90a, so memberRecyclerView's items are
     * pushed again.
     */
    private boolean onChangeSearchViewModelItems(android.databinding.ObservableList<android.databinding.Observable> SearchViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
}
