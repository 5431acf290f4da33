/*
 * Connects the approval more-info layout to a ListViewModel and keeps its RecyclerView and
 * SwipeRefreshLayout in step with it. The constructor gathers the views, setViewModel stores the
 * model and marks it dirty, and executeBindings later pushes the model's values into the views. A
 * single dirty mask is the shared state. Change callbacks from the model (observable slot 0) and
 * from its item list (slot 1) set bits in that mask. executeBindings takes and clears the mask,
 * then runs only the bindings whose mask intersects it. Bit 0x40 is the full-invalidation bit, and
 * every binding mask includes it.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class NewApprovalMoreInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array returned by mapBindings. Slots 0 to 2 are not
     * listed here; the constructor reads them and clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_networkNotAvailableLayout, 3);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_rl_all_content, 4);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_rl_copy_send_people, 5);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_tv_copy_send_people, 6);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_iv_right_arrow, 7);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_tv_attachment, 8);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_no_attachment, 9);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_iv_no_data, 10);
        sViewsWithIds.put(R.id.newapproval_fragment_more_info_tv_no_data, 11);
    }

    public final ImageView noDataImage;
    public final ImageView rightArrow;
    public final RecyclerView recyclerView;
    private final FrameLayout rootLayout;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 model replaced or field 0, 0x2 item
     * list edited or field 162, 0x4 field 271, 0x8 field 161, 0x10 field 171, 0x20 field 284, 0x40
     * invalidate all. The mask starts with every bit set until the constructor's invalidateAll
     * replaces it.
     */
    private long dirtyFlags = -1L;
    /**
     * Model from the last setViewModel call; when it is null, executeBindings pushes default
     * values instead.
     */
    private ListViewModel viewModel;

    public final NetworkNotAvailableLayout networkNotAvailableLayout;
    public final LinearLayout noAttachmentLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout allContentLayout;
    public final RelativeLayout copySendPeopleLayout;
    public final TextView attachmentText;
    public final TextView copySendPeopleText;
    public final TextView noDataText;

    public NewApprovalMoreInfoBinding(DataBindingComponent bindingComponent, View view) {
        // The 2 is the count of observable slots: slot 0 holds the view model and slot 1 its item
        // list, matching the cases in onFieldChange.
        super(bindingComponent, view, 2);
        // Collects 12 views into one array: the root at index 0, the SwipeRefreshLayout at 1, the
        // RecyclerView at 2, and indexes 3 to 11 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag used to find this view during lookup; the same is done for the two other
        // bound views below.
        this.rootLayout.setTag(null);
        this.noDataImage = (ImageView) bindings[10];
        this.rightArrow = (ImageView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.networkNotAvailableLayout = (NetworkNotAvailableLayout) bindings[3];
        this.noAttachmentLayout = (LinearLayout) bindings[9];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.allContentLayout = (RelativeLayout) bindings[4];
        this.copySendPeopleLayout = (RelativeLayout) bindings[5];
        this.attachmentText = (TextView) bindings[8];
        this.copySendPeopleText = (TextView) bindings[6];
        this.noDataText = (TextView) bindings[11];
        setRootTag(view);
        // Marks every binding dirty and schedules the first pass, so the views are bound even
        // before a model arrives.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit remains, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 390 is handled; its value is cast to ListViewModel, so any other type
     * throws ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ListViewModel viewModel) {
        // Moves observable slot 0 onto the new model, replacing whatever it held, so the model's
        // property changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 appears in every binding mask, so a new model reapplies all five bindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock. Changes that arrive during this pass then set
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListViewModel viewModel = this.viewModel;
        // Defaults that are bound when the model is null: not refreshing, no items, no item view,
        // no layout manager and scroll position 0.
        boolean viewModelIsRefreshing = false;
        ObservableList viewModelItems = null;

        int viewModelScrollPosition = 0;
        me.b.a.i viewModelItemView = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;

        // 0x7f is the union of all seven bits; when none is set, no model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x45 = 0x40 | 0x4 | 0x1, so refreshing is re-read on full invalidation, on a new
            // model, or on a field 271 change.
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
            }
            // 0x4b = 0x40 | 0x8 | 0x2 | 0x1, so items and itemView are re-read together on a list
            // edit or on a field 161 or 162 change.
            if ((dirtyFlags & 0x4bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                }
                // Points slot 1 at the list just read, or at null when the model is null, so later
                // edits to that list call onChangeItems and set 0x2.
                updateRegistration(1, viewModelItems);
            }
            // 0x51 = 0x40 | 0x10 | 0x1; among property changes, only field 171 re-reads the layout
            // manager.
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
            // 0x61 = 0x40 | 0x20 | 0x1. For example, a field 284 change sets 0x20, so this branch
            // and the scroll binding run while the refreshing and item branches are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scrollPosition
                    viewModelScrollPosition = viewModel.getScrollPosition();
                }
            }
        }
        // Bindings are applied in this order: layout manager, scroll position, items, refreshing,
        // refresh listener.
        if ((dirtyFlags & 0x51L) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            RecyclerViewBindings.bindScrollPosition(this.recyclerView, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            me.b.a.f_2.a(this.recyclerView, viewModelItemView, viewModelItems);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshing);
        }
        // 0x41 holds only the invalidation bit and the model bit, so the listener is reattached
        // only when the model itself changes. A null model passes null as the listener.
        if ((dirtyFlags & 0x41L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(viewModel);
        }
    }

    /**
     * Routes callbacks by observable slot: 0 is the model and 1 its item list. Returning true
     * means a dirty bit was set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        // Any field id not listed leaves the mask unchanged and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 161:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 162:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 171:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 271:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 284:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * A list callback with field id 0 sets 0x2, the same bit as field 162, so only the item
     * binding reruns.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Builds the binding only for a root whose tag equals this layout's tag string. Any other tag,
     * null included, throws RuntimeException.
     */
    public static NewApprovalMoreInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/newapproval_fragment_more_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewApprovalMoreInfoBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
                // Assigns the mask rather than ORing into it. 0x40 alone is enough because every
                // binding mask contains it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
