/*
 * Keeps the fileList RecyclerView in step with a ListViewModel's layout manager, item view and
 * items list. setViewModel, or setVariable with id 174, stores the model and subscribes to it.
 * Change callbacks from the model or from its items list OR bits into dirtyFlags, and each
 * accepted change leads to a rebind. executeBindings takes and clears the flags under the object
 * lock, re-reads only the model properties whose masks match, and hands them to fileList. The
 * other views are looked up and held in fields, but no values are bound to them here.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * Binds a ListViewModel to the fileList RecyclerView. Dirty bits: 0x1 items list replaced or its
 * contents changed, 0x2 view model replaced or all fields changed, 0x4 itemView, 0x8
 * layoutManager, 0x10 full refresh from invalidateAll().
 */
public class ActivityFilechooseMainBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has no child bindings to build.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the id of each view that only needs a field to its slot in the bindings array.
        // Slots 0 and 1, the root and fileList, are not listed; they are found through their tags,
        // which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_fileChoose_title_container, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.main_toolbar_layout, 4);
        sViewsWithIds.put(R.id.activity_fileChoose_toolbar_back, 5);
        sViewsWithIds.put(R.id.activity_fileChoose_toolbar_title, 6);
        sViewsWithIds.put(R.id.activity_chat_message_container, 7);
        sViewsWithIds.put(R.id.activity_fileChoose_file_type_doc, 8);
        sViewsWithIds.put(R.id.activity_fileChoose_file_type_img, 9);
        sViewsWithIds.put(R.id.activity_fileChoose_file_type_music, 10);
        sViewsWithIds.put(R.id.activity_fileChoose_file_type_video, 11);
        sViewsWithIds.put(R.id.activity_fileChoose_file_type_other, 12);
    }
    // views
    public final LinearLayout chatMessageContainer;
    public final LinearLayout fileTypeDoc;
    public final LinearLayout fileTypeImg;
    public final LinearLayout fileTypeMusic;
    public final LinearLayout fileTypeOther;
    public final LinearLayout fileTypeVideo;
    public final RecyclerView fileList;
    public final AppBarLayout appBarLayout;
    public final RelativeLayout toolbarBack;
    public final TextView toolbarTitle;
    public final RelativeLayout mainToolbarLayout;
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;
    // variables
    private ListViewModel viewModel;

    /**
     * Every bit is set until the constructor's invalidateAll() replaces the value with 0x10. After
     * that, callbacks only OR bits in, and executeBindings clears them all at once.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityFilechooseMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots. Slot 0 holds the model's items list and slot 1
        // the model itself, matching the updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 2);
        // Fills a 13-slot array, indices 0 to 12, from the view tree. Each cast below depends on
        // that slot holding the named view type, so the indices must stay in step with
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.chatMessageContainer = (LinearLayout) bindings[7];
        this.fileTypeDoc = (LinearLayout) bindings[8];
        this.fileTypeImg = (LinearLayout) bindings[9];
        this.fileTypeMusic = (LinearLayout) bindings[10];
        this.fileTypeOther = (LinearLayout) bindings[12];
        this.fileTypeVideo = (LinearLayout) bindings[11];
        this.fileList = (RecyclerView) bindings[1];
        // Only the two views that take part in binding, fileList and the root, have their tags
        // cleared.
        this.fileList.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.toolbarBack = (RelativeLayout) bindings[5];
        this.toolbarTitle = (TextView) bindings[6];
        this.mainToolbarLayout = (RelativeLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Forces a first full pass: 0x10 lies inside both masks in executeBindings, so layout
        // manager, item view and items are all pushed, as nulls if no model is set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone already selects every step of
            // executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the bare 0x10 left by invalidateAll(), counts as pending until
            // executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityFilechooseMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or differing tag fails the equals check and throws, so a view from another layout
        // is rejected.
        if (!"layout/activity_filechoose_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFilechooseMainBinding(bindingComponent, view);
    }
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> items, int fieldId) {
        switch (fieldId) {
            // Id 0 on the items list raises 0x1, the same bit raised when the model replaces its
            // items reference. Any other id returns false and marks nothing.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    // field ids: 0 = all, 161 = itemView, 162 = items, 171 = layoutManager
    private boolean onChangeViewModel(ListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Item view and items share the 0x17 mask in executeBindings, so a change to either
            // re-reads and re-applies both together.
            case 161: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 162: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Layout manager has its own bit, which is only in mask 0x1a. For example, 0x8 & 0x17
            // = 0, so the item view and items call is skipped.
            case 171: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration: 0 is the list executeBindings last
        // registered, and 1 is the model from setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }

    public void setViewModel(ListViewModel ViewModel) {
        // Moves the slot-1 listener from the old model to the new one before the field is
        // replaced, so the old model's changes stop marking this binding.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both 0x17 and 0x1a, so a new model re-reads every property and
            // re-applies both fileList calls.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    // 174 is the binding variable id of the view model
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Any other variable id returns false, telling the caller this layout has no such
            // variable.
            case 174 :
                setViewModel((ListViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change arriving during the pass then
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            me.b.a.i viewModelItemView = null;
            android.databinding.ObservableList viewModelItems = null;
            ListViewModel viewModel = this.viewModel;
            RecyclerView.LayoutManager viewModelLayoutManager = null;

        // 0x1f is the union of all five bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x17L) != 0) {
                // With no model, item view and items stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.getItemView();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Runs even when the model is null. Registering null leaves slot 0 unwatched, so
                // the previous list's changes no longer reach onChangeItems.
                updateRegistration(0, viewModelItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
            }
        }

        // Example: if only the items changed, flags are 0x1. Then 0x1 & 0x1a = 0 skips this call,
        // while 0x1 & 0x17 = 0x1 runs the next one.
        if ((dirtyFlags & 0x1aL) != 0) {
            me.b.a.f_2.a(this.fileList, viewModelLayoutManager);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            me.b.a.f_2.a(this.fileList, viewModelItemView, viewModelItems);
        }
    }
}
