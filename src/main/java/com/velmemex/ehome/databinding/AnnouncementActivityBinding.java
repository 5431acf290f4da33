/*
 * Binds an announcement screen to two view models: a ListViewModel that supplies the recycler
 * view's items, item binding and layout manager, and a GroupAnnouncementViewModel that supplies
 * two margins and the container's click handler. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and pushes
 * only the values whose bits are set. The items list is watched in its own observable slot,
 * registered again each time the items are re-read, so list changes come back through
 * onFieldChange into the same bit set.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.group.GroupAnnouncementViewModel;

public class AnnouncementActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout backContainer;
    public final View divider;
    public final FrameLayout container;
    public final TextView newText;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by
     * binding tag; here these are slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_announcement_appbar, 4);
        sViewsWithIds.put(R.id.activity_announcement_back, 5);
        sViewsWithIds.put(R.id.activity_announcement_new, 6);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x80 before any pass.
     * Bits: 0x1 listViewModel set or wholly changed, 0x2 announcementViewModel set or wholly
     * changed, 0x4 field 162 or the items list changed, 0x8 field 161, 0x10 field 171, 0x20 field
     * 173, 0x40 field 351.
     */
    private long mDirtyFlags = -1;
    /**
     * One listener instance, created lazily in executeBindings and re-pointed at the current
     * announcement model on each pass instead of being allocated again.
     */
    private AnnouncementClickListener clickListener;
    private GroupAnnouncementViewModel announcementViewModel;
    private ListViewModel listViewModel;

    public AnnouncementActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the list model, 1 for the announcement model and 2 for the
        // items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Slots 0 to 3 are found by their binding tags, and those tags are reset to null below;
        // slots 4 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = ((AppBarLayout) bindings[4]);
        this.backContainer = ((LinearLayout) bindings[5]);
        this.newText = ((TextView) bindings[6]);
        this.divider = ((View) bindings[2]);
        this.divider.setTag(null);
        this.container = ((FrameLayout) bindings[1]);
        this.container.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[3]);
        this.recyclerView.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass pushes every value.
        invalidateAll();
    }

    public static AnnouncementActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag is this layout's marker string; any other tag, including
        // null, throws with that tag in the message.
        if (!"layout/contacts_activity_announcement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnnouncementActivityBinding(bindingComponent, view);
    }

    /**
     * Turns a property change on the list model into a dirty bit. Returning true tells the base
     * class that a rebind is needed, and unknown ids return false. Field id 0 sets 0x1, the
     * setter's own bit, so every list-derived value is re-read.
     */
    private boolean onChangeListViewModel(ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same scheme for the announcement model: id 0 sets 0x2, which is the bit used by all three
     * announcement values, while 173 and 351 each touch only one margin.
     */
    private boolean onChangeAnnouncementViewModel(GroupAnnouncementViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 173: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 351: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public void setListViewModel(ListViewModel ListViewModel) {
        // Registers the new model in slot 0 so that its callbacks reach onChangeListViewModel,
        // then stores it and marks 0x1.
        updateRegistration(0, ListViewModel);
        this.listViewModel = ListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public void setAnnouncementViewModel(GroupAnnouncementViewModel AnnouncementViewModel) {
        updateRegistration(1, AnnouncementViewModel);
        this.announcementViewModel = AnnouncementViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two variable ids to their typed setters. Any other id returns false, so the
        // caller can tell that the variable is not used by this layout.
        switch (variableId) {
            case 390:
                setListViewModel((ListViewModel) variable);
                return true;
            case 156:
                setAnnouncementViewModel((GroupAnnouncementViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot number matches the one passed to updateRegistration: 0 and 1 in the
        // setters, 2 in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeListViewModel((ListViewModel) object, fieldId);
            case 1:
                return onChangeAnnouncementViewModel((GroupAnnouncementViewModel) object, fieldId);
            case 2:
                return onChangeListViewModelItems((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means that a change made during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // each bit marks a changed property; 0x80 requests a full rebind
        ListViewModel listViewModel = this.listViewModel;
        GroupAnnouncementViewModel announcementViewModel = this.announcementViewModel;
        int announcementViewModelLineMargin = 0;
        android.databinding.ObservableList listViewModelItems = null;
        me.b.a.i listViewModelItemBinding = null;
        RecyclerView.LayoutManager listViewModelLayoutManager;

        // 0x9d is the union of the items mask 0x8d (0x80, 0x8, 0x4, 0x1) and the layout-manager
        // mask 0x91 (0x80, 0x10, 0x1). When no bit matches, every list value stays null and is not
        // applied.
        if ((dirtyFlags & 0x9dL) != 0) {
            if ((dirtyFlags & 0x8dL) != 0) {
                if (listViewModel != null) {
                    listViewModelItems = listViewModel.getItems();
                    listViewModelItemBinding = listViewModel.getItemView();
                }
                // Moves slot 2 onto the list just read, which is null when there is no model, so
                // later item changes reach onChangeListViewModelItems.
                updateRegistration(2, listViewModelItems);
            } else {
                listViewModelItems = null;
            }
            if ((dirtyFlags & 0x91L) != 0 && listViewModel != null) {
                listViewModelLayoutManager = listViewModel.getLayoutManager();
            } else {
                listViewModelLayoutManager = null;
            }
        } else {
            listViewModelLayoutManager = null;
            listViewModelItems = null;
            listViewModelItemBinding = null;
        }
        int announcementViewModelTipMargin;
        AnnouncementClickListener announcementViewModelOnClickAndroidViewViewOnClickListener;
        // 0xe2 joins the line-margin mask 0xa2, the tip-margin mask 0xc2 and the click mask 0x82.
        // All three include 0x2 and 0x80, so replacing the model re-reads all of them.
        if ((dirtyFlags & 0xe2L) != 0) {
            if ((dirtyFlags & 0xa2L) != 0 && announcementViewModel != null) {
                announcementViewModelLineMargin = announcementViewModel.getLine_margin();
            }
            announcementViewModelTipMargin = (dirtyFlags & 0xc2L) != 0 && announcementViewModel != null ? announcementViewModel.getTip_margin() : 0;
            // The listener is only created or updated when the model is non-null; otherwise null
            // is passed on, which clears the container's click handler.
            if ((dirtyFlags & 0x82L) != 0 && announcementViewModel != null) {
                AnnouncementClickListener listener;
                if (this.clickListener == null) {
                    listener = new AnnouncementClickListener();
                    this.clickListener = listener;
                } else {
                    listener = this.clickListener;
                }
                announcementViewModelOnClickAndroidViewViewOnClickListener = listener.setViewModel(announcementViewModel);
            } else {
                announcementViewModelOnClickAndroidViewViewOnClickListener = null;
            }
        } else {
            announcementViewModelOnClickAndroidViewViewOnClickListener = null;
            announcementViewModelTipMargin = 0;
            announcementViewModelLineMargin = 0;
        }
        // Example: a change under id 173 sets only 0x20. The list branch is skipped, the line
        // margin is re-read, the tip margin and listener stay unset, and only this divider margin
        // is applied.
        if ((dirtyFlags & 0xa2L) != 0) {

            ViewBindings.bindMargin(this.divider, announcementViewModelLineMargin);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindings.bindMargin(this.recyclerView, announcementViewModelTipMargin);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Runs only for bits in 0x91, passing the recycler view and the layout manager read
            // above, which may be null.
            me.b.a.f_2.a(this.recyclerView, listViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x8dL) != 0) {

            // Runs only for bits in 0x8d, passing the item binding and the items together, either
            // of which may be null.
            me.b.a.f_2.a(this.recyclerView, listViewModelItemBinding, listViewModelItems);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.container.setOnClickListener(announcementViewModelOnClickAndroidViewViewOnClickListener);
        }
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
            // Assigns rather than ORs. This is harmless, because 0x80 is in every mask, so every
            // block runs on the next pass.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Holds the announcement model and forwards clicks to it. setViewModel returns itself, or null
     * for a null model, so its result can be handed straight to setOnClickListener.
     */
    public static class AnnouncementClickListener implements View.OnClickListener {
        private GroupAnnouncementViewModel value;

        public AnnouncementClickListener setViewModel(GroupAnnouncementViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // installs it for a non-null model.
            this.value.onClick(view);
        }
    }

    /**
     * Any change to the items list sets 0x4, the same bit as list field 162. Because 0x4 falls in
     * 0x8d, the items and the item binding are pushed again.
     */
    private boolean onChangeListViewModelItems(android.databinding.ObservableList<android.databinding.Observable> ListViewModelItems, int fieldId) {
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
}
