/*
 * Binds a ListViewModel to a search screen's recycler view: its layout manager, its scroll
 * listener and its items. setViewModel and the change callbacks from the view model and its items
 * list set bits in mDirtyFlags. executeBindings reads and clears those bits and applies only the
 * affected parts. The binding remembers the last scroll listener it added, so a later pass can
 * swap that listener out. The search box, cancel button and prompt views are only looked up and
 * exposed.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ActivitySearchProjectBinding extends ViewDataBinding {

    private final RelativeLayout root;
    public final Button btnCancel;
    public final DrawerLayout drawerLayout;
    public final EditText etSearch;
    public final ImageView ivPrompt;
    private ListViewModel viewModel;
    /**
     * The listener most recently added by executeBindings. It is kept so it can be removed before
     * a replacement is added, leaving at most one listener from this binding on the recycler view.
     */
    private RecyclerView.OnScrollListener boundOnScrollListener;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlNonContent;
    public final AppBarLayout titleContainer;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarLayout;
    public final TextView tvPrompt;
    /**
     * Set to 0x20 by invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_new_project_drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_new_project_title_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.activity_new_project_toolbar_layout, 5);
        sViewsWithIds.put(R.id.activity_new_project_search_et, 6);
        sViewsWithIds.put(R.id.activity_new_project_search_btn_cancel, 7);
        sViewsWithIds.put(R.id.activity_new_project_rl_non_content, 8);
        sViewsWithIds.put(R.id.activity_new_project_iv_prompt, 9);
        sViewsWithIds.put(R.id.activity_new_project_tv_prompt, 10);
    }

    public ActivitySearchProjectBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the view model and slot 1 for its items list.
        super(bindingComponent, root, 2);
        // Eleven array slots. The root (0) and recycler view (1) lie outside sViewsWithIds, which
        // fills slots 2 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[2];
        this.ivPrompt = (ImageView) bindings[9];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rlNonContent = (RelativeLayout) bindings[8];
        this.btnCancel = (Button) bindings[7];
        this.etSearch = (EditText) bindings[6];
        this.titleContainer = (AppBarLayout) bindings[3];
        this.toolbarLayout = (RelativeLayout) bindings[5];
        this.tvPrompt = (TextView) bindings[10];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Queues a first pass with 0x20, so all three bindings run once with null values before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(final ListViewModel viewModel) {
        // Slot 0 now observes this view model, so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 appears in all three masks, so a new view model reapplies the listener, layout
            // manager and items.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while bindings run are handled by the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        me.b.a.i viewModelItemViewBinding = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        RecyclerView.OnScrollListener viewModelOnScrollListener = null;
        ObservableList viewModelItems = null;

        // Masks are 0x1 plus 0x20 plus change bits. 0x31 adds 0x10 (field id 171), 0x25 adds 0x4
        // (217), and 0x2b adds 0x2 and 0x8 (162, 161 and item list changes). Example: field id 217
        // sets 0x4, so only the scroll listener is read and swapped.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                viewModelLayoutManager = viewModel != null ? viewModel.getLayoutManager() : null;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                viewModelOnScrollListener = viewModel != null ? viewModel.getOnScrollListener() : null;
            }
            if ((dirtyFlags & 0x2bL) != 0) {
                viewModelItems = viewModel != null ? viewModel.getItems() : null;
                viewModelItemViewBinding = viewModel != null ? viewModel.getItemView() : null;
                // Re-registers slot 1 on the list just read, so its changes report through
                // onChangeItems.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // In this layout, this step runs before the layout manager step. With no view model no
            // listener is added.
            if (this.boundOnScrollListener != null) {
                // If the view model returns the same listener again, it is removed here and added
                // once below, never attached twice.
                this.recyclerView.removeOnScrollListener(this.boundOnScrollListener);
            }
            if (viewModelOnScrollListener != null) {
                this.recyclerView.addOnScrollListener(viewModelOnScrollListener);
            }
            // Stored even when null, so the next pass has nothing to remove.
            this.boundOnScrollListener = viewModelOnScrollListener;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelItemViewBinding, viewModelItems);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 goes to the view model handler and slot 1 to the items handler. Other
                // slots return false.
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                // Field id 0 sets 0x1, which reruns every binding.
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 162:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            // Field id 217 sets 0x4, which only mask 0x25 contains, so just the scroll listener is
            // replaced.
            case 217:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // Unlisted field ids leave the flags alone and return false.
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            case 0:
                // An items list change sets the same 0x2 bit as field id 162.
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public static ActivitySearchProjectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws with the tag in the message.
        if (!"layout/project_activity_search_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchProjectBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x20, which all three masks contain.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
