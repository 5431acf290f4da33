/*
 * Binds the meeting QR code layout to a ListViewModel and uses only the recycler's layout manager,
 * item layout and items from it. Model and list changes set bits in dirtyFlags through
 * onFieldChange, setViewModel and invalidateAll. executeBindings takes and clears those bits under
 * the lock and re-applies the recycler bindings whose mask matches. The code image, copy image,
 * texts and toolbar views have no bindings and are exposed as public fields.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class MeetingQrcodeBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 9 of the mapped array; 0 and 1 are the root and the recycler, found by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final AppBarLayout appBarLayout;
    public final LinearLayout backLayout;
    /**
     * Bits: 1 model replaced or fully changed, 2 item list or property 162, 4 property 161, 8
     * property 171, 16 full invalidation. Starts all ones until invalidateAll sets it to 16.
     */
    private long dirtyFlags = -1;
    public final ImageView codeImage;
    public final ImageView copyImage;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    public final TextView messageText;
    public final TextView signInOutText;
    public final TextView titleText;
    public final LinearLayout topLayout;
    private ListViewModel viewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newtask_activity_tasklist_appbarlayout, 2);
        sViewsWithIds.put(R.id.activity_mylog_top, 3);
        sViewsWithIds.put(R.id.meeting_activity_qrcode_back, 4);
        sViewsWithIds.put(R.id.meeting_activity_qrcode_tv_title, 5);
        sViewsWithIds.put(R.id.meeting_activity_qrcode_img_copy, 6);
        sViewsWithIds.put(R.id.meeting_activity_qrcode_img_code, 7);
        sViewsWithIds.put(R.id.meeting_activity_qrcode_tv_message, 8);
        sViewsWithIds.put(R.id.meeting_activity_qrcode_tv_sign_in_or_out, 9);
    }

    public MeetingQrcodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two registration slots: 0 for the model and 1 for its item list.
        super(bindingComponent, root, 2);
        // 10 slots: 0 is the root, 1 the recycler, and 2 to 9 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.topLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (LinearLayout) bindings[4];
        this.codeImage = (ImageView) bindings[7];
        this.copyImage = (ImageView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.messageText = (TextView) bindings[8];
        this.signInOutText = (TextView) bindings[9];
        this.titleText = (TextView) bindings[5];
        this.appBarLayout = (AppBarLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    // Dispatches a change of an observed object by its registration slot.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * No divider is bound here, so only these four ids mark bits; all others return false.
     */
    private boolean onChangeViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 161:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 162:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 171:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * A list change sets bit 2, the same bit as property 162.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    // Re-binds only the properties whose dirty bits are set.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        android.databinding.ObservableList items = null;
        RecyclerView.LayoutManager layoutManager = null;
        // Snapshot and reset under the lock, so changes during the pass set new bits instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        me.b.a.i itemBinding = null;
        // Mask 31 covers all five bits. Within it, 23 (bits 1, 2, 4 and 16) selects the items and
        // 25 (bits 1, 8 and 16) the layout manager. Property 161 sets bit 4: 4 & 23 is nonzero and
        // 4 & 25 is zero, so only the items are rebound.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 23) != 0) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    itemBinding = viewModel.getItemView();
                }
                // Keeps slot 1 on the model's current list; a null model leaves items null and
                // unregisters the old list.
                updateRegistration(1, items);
            }
            if (!((dirtyFlags & 25) == 0 || viewModel == null)) {
                layoutManager = viewModel.getLayoutManager();
            }
        }
        // The layout manager is applied before the items; it is null when the model is null.
        if ((dirtyFlags & 25) != 0) {
            me.b.a.f_2.a(this.recyclerView, layoutManager);
        }
        if ((dirtyFlags & 23) != 0) {
            me.b.a.f_2.a(this.recyclerView, itemBinding, items);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is in both masks, so it alone forces a full pass.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than the model's return false.
        boolean handled = true;
        switch (variableId) {
            case 390:
                setViewModel((ListViewModel) variable);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    public static MeetingQrcodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws.
        if ("layout/meeting_activity_qrcode_0".equals(view.getTag())) {
            return new MeetingQrcodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Slot 0 routes the model's property changes to onChangeViewModel; null unregisters the
        // old model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in both masks, so a new model rebinds the layout manager and the items.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }
}
