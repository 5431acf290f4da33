/*
 * Binds one item row of a weekly plan editor to an AddWeekPlanViewModel. The serial number, issue
 * text and selected plan time fill text views, showDeleteBtn sets the delete button's visibility,
 * and the view model serves as the row's click target and as issuesEdit's text watcher. Property
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings consumes those bits
 * to rewrite only the affected views, and bind validates the root's layout tag first.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.AddWeekPlanViewModel;

public class AddWeekPlanItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The issues label is the only view found by id; slots 0 to 4 are tagged bound views,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.item_add_week_plan_tv_plan_issues, 5);
    }

    private final RelativeLayout rootLayout;
    public final EditText issuesEdit;
    public final TextView issuesLabel;
    public final TextView deleteButton;

    public final TextView serialNumberText;

    public final TextView planTimeText;

    private AddWeekPlanViewModel viewModel;
    private ClickHandler clickHandler;
    /**
     * The view model currently attached to issuesEdit as a text watcher, remembered so a rebind
     * can remove it first.
     */
    private AddWeekPlanViewModel boundTextWatcher;
    /**
     * Bits: 0x1 view model, 0x2 serialNumber, 0x4 planIssuesContent, 0x8 selectPlanTime, 0x10 full
     * invalidate; -1 until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1;

    public AddWeekPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six slots; each index must hold the view type cast below or construction throws
        // ClassCastException.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.issuesEdit = (EditText) bindings[3];
        this.issuesEdit.setTag(null);
        this.issuesLabel = (TextView) bindings[5];
        this.deleteButton = (TextView) bindings[2];
        this.deleteButton.setTag(null);
        this.serialNumberText = (TextView) bindings[1];
        this.serialNumberText.setTag(null);
        this.planTimeText = (TextView) bindings[4];
        this.planTimeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // First full bind: with no view model the serial shows "0", the texts stay null and the
        // delete button is GONE.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, which is harmless because 0x10 appears in every mask
                // executeBindings tests.
                mDirtyFlags = 0x10L;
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
        switch (variableId) {
            // Variable id 156 is the only one handled; others return false.
            case 156 :
                setViewModel((AddWeekPlanViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddWeekPlanViewModel viewModel) {
        // Observes the new view model as local field 0, so its notifications are routed through
        // onFieldChange to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AddWeekPlanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AddWeekPlanViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 is the all-properties notification and dirties the whole view model.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // planIssuesContent
            case 244: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // selectPlanTime
            case 285: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // serialNumber
            case 288: {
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
            // Taking and clearing the bits under the lock means a change made during binding
            // triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String ViewModelPlanIssuesContent = null;
        android.view.View.OnClickListener ViewModelBack = null;
        java.lang.String ViewModelSelectPlanTime = null;
        boolean ViewModelShowDeleteBtn = false;
        com.velmemex.ehome.viewmodel.schedule.AddWeekPlanViewModel viewModel = this.viewModel;
        java.lang.String ViewModelSerialNumberJavaLangString = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x15 is invalidate, planIssuesContent and view model. Example: a selectPlanTime
                // change sets 0x8; 0x8 & 0x15 is 0 and 0x8 & 0x19 is 8, so only planTimeText is
                // rewritten.
                if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                    // read viewModel.planIssuesContent
                    ViewModelPlanIssuesContent = viewModel.getPlanIssuesContent();
                }

                // A null view model yields String.valueOf(0), so the row shows "0".
                if ((dirtyFlags & 0x13L) != 0) {
                    // read String.valueOf(viewModel.serialNumber)
                    ViewModelSerialNumberJavaLangString = String.valueOf(viewModel != null ? viewModel.getSerialNumber() : 0);
                }

                if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                    // read viewModel.selectPlanTime
                    ViewModelSelectPlanTime = viewModel.getSelectPlanTime();
                }

                // The listeners, the watcher and showDeleteBtn are refreshed only on view model
                // replacement or invalidate, since onChangeViewModel gives showDeleteBtn no bit.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onClick
                        if (clickHandler == null) {
                            clickHandler = new ClickHandler();
                        }
                        // The lazily created handler is reused; it returns itself for a non-null
                        // view model, and that result becomes the listener below.
                        ViewModelBack = clickHandler.setViewModel(viewModel);
                        // read viewModel.showDeleteBtn
                        ViewModelShowDeleteBtn = viewModel.isShowDeleteBtn();
                    }
                    if((dirtyFlags & 0x11L) != 0) {
                        if(ViewModelShowDeleteBtn) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // TextViewBindingAdapter.setText leaves issuesEdit untouched when the content is
            // unchanged.
            TextViewBindingAdapter.setText(this.issuesEdit, ViewModelPlanIssuesContent);
        }
        if((dirtyFlags & 0x11L) != 0) {
            // Removing the old watcher first keeps a replaced view model from still receiving
            // edits and stops the same one being added twice.
            if (boundTextWatcher != null) {
                this.issuesEdit.removeTextChangedListener(boundTextWatcher);
            }
            boundTextWatcher = viewModel;
            if (viewModel != null) {
                this.issuesEdit.addTextChangedListener(viewModel);
            }
            this.deleteButton.setOnClickListener(ViewModelBack);
            this.deleteButton.setVisibility(((ViewModelShowDeleteBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // The delete button and planTimeText share one listener; the view model's onClick gets
            // the clicked View for each.
            this.planTimeText.setOnClickListener(ViewModelBack);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.serialNumberText, ViewModelSerialNumberJavaLangString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.planTimeText, ViewModelSelectPlanTime);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private AddWeekPlanViewModel viewModel;
        public ClickHandler setViewModel(AddWeekPlanViewModel viewModel) {
            // Returns null for a null view model, so setOnClickListener clears the listener
            // instead.
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click and its view to the view model.
            this.viewModel.onClick(arg0);
        }
    }
    public static AddWeekPlanItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any root not tagged with this layout's tag, before any view
        // is mapped.
        if (!"layout/schedule_item_add_week_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddWeekPlanItemBinding(bindingComponent, view);
    }
}
