/*
 * Binds an ApproveTypeModelViewModel to an expandable group row. A clickable header shows a name,
 * an item count as "(n)" only when positive, and an expand icon, above an ExpandableRelativeLayout
 * holding a RecyclerView fed from the type model's nested ListViewModel. Three observables are
 * watched: local field 0 is the type model, field 1 the nested list's items and field 2 the nested
 * ListViewModel, the last two re-pointed whenever they are read again. Change callbacks set bits
 * in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the bits,
 * reads the nested list view model before its members, and updates only views whose masks overlap
 * the pending bits.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

public class ApproveItemApproveTypeModelBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider view has no bound value and is located by its id into slot 7.
        sViewsWithIds.put(R.id.item_approve_model_type_line, 7);
    }

    /**
     * Bits: 0x1 is a new or wholly changed type model, 0x2 the items list or list field 162, 0x4 a
     * new nested list view model (type field 174 or list field 0), 0x8 the name, 0x10 the count
     * and 0x20 the expand state. 0x40 is list field 161, 0x80 list field 171, and 0x100 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    private ApproveTypeModelViewModel viewModel;
    private OnClickListenerImpl viewModelOnClickListener;
    private final ImageView expandIcon;
    public final TextView approveCountText;
    public final ExpandableRelativeLayout expandableLayout;
    public final View divider;
    public final TextView nameText;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    private final RelativeLayout rootLayout;
    public ApproveItemApproveTypeModelBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable local fields: 0 the type model, 1 the items list, 2 the nested list
        // view model.
        super(bindingComponent, root, 3);
        // Slots: 0 root, 1 header, 2 name, 3 count, 4 icon, 5 expandable layout, 6 recycler view,
        // 7 divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.approveCountText = (TextView) bindings[3];
        this.approveCountText.setTag(null);
        this.expandableLayout = (ExpandableRelativeLayout) bindings[5];
        this.expandableLayout.setTag(null);
        // No tag is cleared here because this view was found by id, not by tag.
        this.divider = (View) bindings[7];
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expandIcon = (ImageView) bindings[4];
        this.expandIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel viewModel) {
        // Registers the type model as local field 0, so its changes arrive in onChangeTypeModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new type model rebinds all views and re-reads the nested
            // list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so changes arriving mid-binding
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelApproveModelCountStringValueOfViewModelApproveModelCount = null;
        java.lang.String viewModelName = null;
        android.graphics.drawable.Drawable expandIconAndroidDatabindingAnnotationsDrawableExpandIconViewModelIsExpandIcUpAndroidDatabindingAnnotationsDrawableExpandIconIconUpViewModelIsExpandDrawable = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelListViewModelLayoutManager = null;
        ObservableList viewModelListViewModelItems = null;
        java.lang.String viewModelApproveModelCountStringValueOfViewModelApproveModelCount1 = null;
        int expandableLayoutIsExpandExpandableLayoutVISIBLEExpandableLayoutGONE = 0;
        boolean viewModelApproveModelCount1BooleanValueOfViewModelApproveModelCount1 = false;
        int viewModelApproveModelCountAPPROVEMODELTXTSHOWAPPROVEMODELTXTHIDE = 0;
        me.b.a.i viewModelListViewModelItemView = null;
        com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel viewModel = this.viewModel;
        boolean expandableLayoutIsExpand = false;
        int viewModelApproveModelCount1 = 0;
        OnClickListenerImpl viewModelClick = null;
        com.velmemex.ehome.viewmodel.common.ListViewModel viewModelListViewModel = null;

        // 0x1ff covers all nine bits, so nothing is read when no work is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Name is refreshed by field 197 (0x8), by a new type model or by full invalidation,
            // and it stays null when the type model is null.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getName()
                        viewModelName = viewModel.getName();
                    }
            }
            // Count 3 gives "(3)" with visibility 0, shown. Count 0, a negative count or a null
            // type model gives "(0)" with 8, hidden, so text is still set but not displayed.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getApproveModelCount()
                        viewModelApproveModelCount1 = viewModel.getApproveModelCount();
                    }
                    // read String.valueOf(viewModel.getApproveModelCount())
                    viewModelApproveModelCountStringValueOfViewModelApproveModelCount = java.lang.String.valueOf(viewModelApproveModelCount1);
                    // read viewModel.getApproveModelCount() > 0
                    viewModelApproveModelCount1BooleanValueOfViewModelApproveModelCount1 = (viewModelApproveModelCount1) > (0);
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelApproveModelCount1BooleanValueOfViewModelApproveModelCount1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read "(" + String.valueOf(viewModel.getApproveModelCount())
                    viewModelApproveModelCountStringValueOfViewModelApproveModelCount1 = "(" + viewModelApproveModelCountStringValueOfViewModelApproveModelCount;
                    // read viewModel.getApproveModelCount() > 0 ? View.VISIBLE : View.GONE
                    viewModelApproveModelCountAPPROVEMODELTXTSHOWAPPROVEMODELTXTHIDE = ((viewModelApproveModelCount1BooleanValueOfViewModelApproveModelCount1) ? (0) : (8));
                    // read "(" + String.valueOf(viewModel.getApproveModelCount()) + ")"
                    viewModelApproveModelCountStringValueOfViewModelApproveModelCount = viewModelApproveModelCountStringValueOfViewModelApproveModelCount1 + ")";
            }
            // isExpand() true picks ic_contact_tree_up and shows the expandable layout. False,
            // including a null type model, picks ic_contact_tree_ex and sets the layout GONE. Both
            // drawables are resolved through the icon view.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isExpand()
                        expandableLayoutIsExpand = viewModel.isExpand();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(expandableLayoutIsExpand) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x121L) != 0) {
                    if(expandableLayoutIsExpand) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isExpand() ? ic_contact_tree_up : ic_contact_tree_ex
                    expandIconAndroidDatabindingAnnotationsDrawableExpandIconViewModelIsExpandIcUpAndroidDatabindingAnnotationsDrawableExpandIconIconUpViewModelIsExpandDrawable = expandableLayoutIsExpand ? 
                        android.databinding.DynamicUtil.getDrawableFromResource(this.expandIcon, com.fjxhx.ehome.R.drawable.ic_contact_tree_up) :
                        android.databinding.DynamicUtil.getDrawableFromResource(this.expandIcon, com.fjxhx.ehome.R.drawable.ic_contact_tree_ex);
                    // read viewModel.isExpand() ? View.VISIBLE : View.GONE
                    expandableLayoutIsExpandExpandableLayoutVISIBLEExpandableLayoutGONE = expandableLayoutIsExpand ? View.VISIBLE : View.GONE;
            }
            // The header listener depends only on which type model is set, so only bits 0x1 and
            // 0x100 refresh it.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (viewModel != null) {
                        // one listener is reused and pointed at the current view model
                        OnClickListenerImpl listener;
                        if (this.viewModelOnClickListener == null) {
                            listener = new OnClickListenerImpl();
                            this.viewModelOnClickListener = listener;
                        } else {
                            listener = this.viewModelOnClickListener;
                        }
                        viewModelClick = listener.setValue(viewModel);
                    }
            }
            // 0x1c7 joins every bit that needs the nested list view model: its replacement 0x4,
            // item bits 0x2 and 0x40, layout bit 0x80, plus 0x1 and 0x100. It is read first
            // because both the layout manager and the items come from it.
            if ((dirtyFlags & 0x1c7L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getListViewModel()
                        viewModelListViewModel = viewModel.getListViewModel();
                    }
                // Moves local field 2 to the nested list view model just read, so its field
                // changes arrive in onChangeViewModel. With a null type model it is null.
                updateRegistration(2, viewModelListViewModel);


                // 0x185 is the layout bit 0x80 with 0x4, 0x1 and 0x100. For example, list field
                // 171 sets 0x80, which reaches this block but not the items block.
                if ((dirtyFlags & 0x185L) != 0) {

                        if (viewModelListViewModel != null) {
                            // read viewModelListViewModel.getLayoutManager()
                            viewModelListViewModelLayoutManager = viewModelListViewModel.getLayoutManager();
                        }
                }
                // 0x147 gathers the item bits 0x2 and 0x40 with 0x4, 0x1 and 0x100, so a new
                // nested list also refreshes the items it supplies.
                if ((dirtyFlags & 0x147L) != 0) {

                    if (viewModelListViewModel != null) {
                        // read viewModelListViewModel.getItems()
                        viewModelListViewModelItems = viewModelListViewModel.getItems();
                        // read viewModelListViewModel.getItemView()
                        viewModelListViewModelItemView = viewModelListViewModel.getItemView();
                    }
                    // Re-points local field 1 at the items just read, so changes to that list set
                    // bit 0x2.
                    updateRegistration(1, viewModelListViewModelItems);
                }
            }
        }
        // The recycler view is handed to me.b.a.f_2.a twice, first with the layout manager, then
        // with the item view and items. With a null nested view model these arguments are null.
        if ((dirtyFlags & 0x185L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelListViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x147L) != 0) {
            me.b.a.f_2.a(this.recyclerView, viewModelListViewModelItemView, viewModelListViewModelItems);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Text and visibility are set together, so the count text stays current even while it
            // is hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.approveCountText, viewModelApproveModelCountStringValueOfViewModelApproveModelCount);
            this.approveCountText.setVisibility(viewModelApproveModelCountAPPROVEMODELTXTSHOWAPPROVEMODELTXTHIDE);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // Layout visibility and icon come from the same isExpand() read, so they always switch
            // together.
            this.expandableLayout.setVisibility(expandableLayoutIsExpandExpandableLayoutVISIBLEExpandableLayoutGONE);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.expandIcon, expandIconAndroidDatabindingAnnotationsDrawableExpandIconViewModelIsExpandIcUpAndroidDatabindingAnnotationsDrawableExpandIconIconUpViewModelIsExpandDrawable);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // A null type model leaves viewModelClick null, so the header's listener is cleared.
            this.headerLayout.setOnClickListener(viewModelClick);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100, which overlaps every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch follows the ids given to updateRegistration: 0 type model, 1 items, 2 nested
        // list view model. Anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTypeModel((com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel) object, fieldId);
            case 1 :
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.common.ListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 197 maps to the name (0x8), 111 to the expand state (0x20), 174 to the nested list
     * (0x4) and 12 to the count (0x10). Id 0 sets 0x1 and rebinds everything.
     */
    private boolean onChangeTypeModel(com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel TypeModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 197: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 111: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 174: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 0 of the list is handled. It sets 0x2, so only the items binding reruns.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, the same bit as the type model's field 174, so either case re-reads the
     * nested list and both recycler bindings. Field 162 joins the item bit 0x2 and 161 the item
     * bit 0x40.
     */
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.common.ListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 162: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 161: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public static ApproveItemApproveTypeModelBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag.
        if (!"layout/approve_item_approve_type_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApproveItemApproveTypeModelBinding(bindingComponent, view);
    }

    /**
     * Forwards header clicks, with the clicked view, to the type model held in value. One instance
     * per binding is re-pointed on each rebind.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ApproveTypeModelViewModel value;

        public OnClickListenerImpl setValue(ApproveTypeModelViewModel value) {
            this.value = value;
            // A null value returns null, so the header's listener is cleared rather than left with
            // no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
