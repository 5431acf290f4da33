/*
 * Binds the target list on the privacy settings screen, a RecyclerView, to a ListViewModel, and
 * exposes the toolbar, contact switch and target-selection views as fields. The model is observed
 * in local slot 1, and the list returned by its getItems in slot 2. Their callbacks pass through
 * onFieldChange to per-slot handlers that set bits in mDirtyFlags. executeBindings copies and
 * clears the bits, then rereads only the affected model values: item view and items, layout
 * manager, or scroll position. It re-registers the items list and passes the values on to the
 * RecyclerView. Flag access is synchronized on the binding.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivityPrivacyBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout bottomLayout;

    public final SwitchButton contactSwitch;

    public final AppBarLayout appBarLayout;

    public final RelativeLayout targetLayoutContainer;

    public final RecyclerView targetList;

    public final ImageView selectTargetImage;

    public final RelativeLayout targetLayout;

    public final TextView targetNumText;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final RelativeLayout toolbarBack;

    public final DrawerLayout drawerLayout;

    private final RelativeLayout rootLayout;

    public final TextView textView1;

    public final TextView textView2;

    private ListViewModel viewModel;

    /**
     * Bits: 0x1 slot-0 change, 0x2 model replaced or fully changed, 0x4 items (property or list
     * contents), 0x8 itemView, 0x10 layoutManager, 0x20 scrollPosition, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SettingActivityPrivacyBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: onChangeViewModel handles slot 0, the model uses slot 1, and its
        // items list uses slot 2.
        super(bindingComponent, root, 3);

        // 15 slots: the root (0) and the RecyclerView (1) are found by binding tags and then
        // untagged. Slots 2 to 14 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15,
            sIncludes, sViewsWithIds);

        this.bottomLayout = ((LinearLayout) bindings[11] );
        this.contactSwitch = ((SwitchButton) bindings[9] );
        this.appBarLayout = ((AppBarLayout) bindings[3] );
        this.targetLayoutContainer = ((RelativeLayout) bindings[5] );
        this.targetList = ((RecyclerView) bindings[1] );
        this.targetList.setTag(null);

        this.selectTargetImage = ((ImageView) bindings[14] );
        this.targetLayout = ((RelativeLayout) bindings[12] );
        this.targetNumText = ((TextView) bindings[13] );
        this.titleText = ((TextView) bindings[7] );
        this.toolbar = ((Toolbar) bindings[4] );
        this.toolbarBack = ((RelativeLayout) bindings[6] );
        this.drawerLayout = ((DrawerLayout) bindings[2] );
        this.rootLayout = ((RelativeLayout) bindings[0] );
        this.rootLayout.setTag(null);

        this.textView1 = ((TextView) bindings[8] );
        this.textView2 = ((TextView) bindings[10] );
        setRootTag(root);

        // rebind dirty flags

        invalidateAll();
    }

    public static SettingActivityPrivacyBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        if (!"layout/setting_activity_privacy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingActivityPrivacyBinding(bindingComponent, view);
    }

    /**
     * A change to the list's contents arrives with fieldId 0 and sets the same 0x4 bit as
     * replacing the items property, so in both cases the items are passed to the list again.
     */
    private boolean onChangeItems(final ObservableList<android.databinding.Observable> dataSource,
            final int fieldId) {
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

    private boolean onChangeViewModel(final ListViewModel dataSource,
            final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(final ListViewModel dataSource,
            final int fieldId) {
        // fieldId 0 means every model property changed. It sets 0x2, which every inner mask
        // includes, so all values are reread. The listed ids each mark a single property, and
        // unlisted ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
            // itemView
            case 161: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
            // items
            case 162: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
            // layoutManager
            case 171: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
            // scrollPosition
            case 284: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(final ListViewModel viewModel) {
        // Observed in slot 1, so its callbacks are decoded by onChangeViewModelState, not
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Id 126 sets the model. Id 390 is accepted and returns true without storing anything. Any
        // other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 126 :
                setViewModel((ListViewModel) variable);
                break;
            case 390 :
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 2 holds an ObservableList, so its callbacks are cast to that type; slots 0 and 1
        // expect a ListViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelState((ListViewModel) object, fieldId);
            case 2 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Values used when the model is null: null layout manager, scroll position 0, null item
        // view and null items.
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        int viewModelScrollPosition = 0;
        me.b.a.i viewModelItemView = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModel = this.viewModel;
        ObservableList viewModelItems = null;

        // Each inner mask is 0x42 plus its property bits: 0x4e for itemView and items, read
        // together because they go to the list in one call; 0x52 for layoutManager; 0x62 for
        // scrollPosition. 0x7e leaves out 0x1, so a slot-0 change alone reads nothing. Example: a
        // scroll change sets 0x20, only 0x62 matches, and only bindScrollPosition runs.
        if ((dirtyFlags & 0x7eL) != 0) {



                if ((dirtyFlags & 0x4eL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemView
                            viewModelItemView = viewModel.getItemView();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Registers the current list in slot 2 on every pass where items may have
                        // changed. A replaced list is then the one observed, and a null model
                        // passes null here.
                        updateRegistration(2, viewModelItems);
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutManager
                            viewModelLayoutManager = viewModel.getLayoutManager();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scrollPosition
                            viewModelScrollPosition = viewModel.getScrollPosition();
                        }
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            me.b.a.f_2.a(this.targetList, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Receives the model's scroll position, or 0 when the model is null.
            RecyclerViewBindings.bindScrollPosition(this.targetList, viewModelScrollPosition);
        }
        if ((dirtyFlags & 0x4eL) != 0) {
            me.b.a.f_2.a(this.targetList, viewModelItemView, viewModelItems);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is in every mask, so the next pass rereads all model values and rewrites
                // the list.
                mDirtyFlags = 0x40L;
            }
        requestRebind();
    }
    static {
        // Slot numbers start at 2 because 0 and 1 are tagged views. They must match the casts:
        // R.id.activity_privacy_botton at 11 becomes bottomLayout, and
        // R.id.activity_privacy_select_target at 14 becomes selectTargetImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.activity_privacy_container, 3);
        sViewsWithIds.put(R.id.activity_privacy_toolbar, 4);
        sViewsWithIds.put(R.id.activity_privacy_layout, 5);
        sViewsWithIds.put(R.id.activity_privacy_toolbar_back, 6);
        sViewsWithIds.put(R.id.activity_privacy_title, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.activity_privacy_contact_information_switch, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.activity_privacy_botton, 11);
        sViewsWithIds.put(R.id.activity_privacy_target_layout, 12);
        sViewsWithIds.put(R.id.activity_privacy_target_num, 13);
        sViewsWithIds.put(R.id.activity_privacy_select_target, 14);
    }
}
