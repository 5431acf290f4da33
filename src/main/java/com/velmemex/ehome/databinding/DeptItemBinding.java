/*
 * Binds a department row to a DeptViewModel, showing its department name, an organisation short
 * name that is visible only while isSelfDept() is true, and a whole-row click that reaches the
 * model's onClick. setViewModel and property notifications set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, then re-reads and writes only what the set bits
 * call for. A change to deptName or orgShort updates just that text, while the visibility and the
 * click listener refresh only on a model-wide change, a new model or a full rebind.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;

public class DeptItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has an id but no binding tag, so this map places it at index 3.
        sViewsWithIds.put(R.id.item_contact_dept_left_arrow, 3);
    }

    public final RelativeLayout rootLayout;
    public final ImageView leftArrow;
    public final TextView orgShortText;
    public final TextView deptNameText;
    private DeptViewModel viewModel;
    /**
     * Created on the first pass that has a non-null model, then reused and pointed at the current
     * model.
     */
    private DeptClickHandler clickListener;
    // bit 0: view model, bit 1: deptName, bit 2: orgShort, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public DeptItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1);
        // collects the layout's views by their binding index
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; leftArrow keeps its tag
        // because it was matched by id.
        this.rootLayout.setTag(null);
        this.leftArrow = (ImageView) bindings[3];
        this.orgShortText = (TextView) bindings[2];
        this.orgShortText.setTag(null);
        this.deptNameText = (TextView) bindings[1];
        this.deptNameText.setTag(null);
        // stores this binding on the root view
        setRootTag(root);
        // Sets only the full-rebind bit (bit 3) and schedules the first pass.
        invalidateAll();
    }

    public static DeptItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout tag makes bind throw.
        if (!"layout/contacts_item_dept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new DeptItemBinding(bindingComponent, view);
    }

    // fieldId is a generated property id; each one marks its own dirty bit
    private boolean onChangeViewModel(DeptViewModel DeptViewModel, int fieldId) {
        // fieldId 0 marks the whole model, 86 sets bit 1 (deptName) and 233 sets bit 2 (orgShort);
        // any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 86) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 233) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(DeptViewModel viewModel) {
        // registers this binding as listener of the view model
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((DeptViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DeptViewModel) object, fieldId);
        }
        return false;
    }

    // applies the view model's values to the views whose dirty bits are set
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeptViewModel viewModel = this.viewModel;
        int orgShortVisibility = 0;
        java.lang.String viewModelOrgShort = null;
        java.lang.String viewModelDeptName;
        DeptClickHandler viewModelOnClickViewModel;
        // 0xf is bits 0 to 3; with none set, only the defaults apply and no view is written.
        if ((dirtyFlags & 0xfL) != 0L) {
            // orgShort uses mask 0xd (bits 0, 2 and 3); a null model yields null text.
            if ((dirtyFlags & 0xdL) != 0L && viewModel != null) {
                // read viewModel.orgShort
                viewModelOrgShort = viewModel.getOrgShort();
            } else {
                viewModelOrgShort = null;
            }
            // No field id maps to selfDept, so its visibility follows only a model-wide
            // notification (fieldId 0), a new model or a full rebind, like the listener.
            if ((dirtyFlags & 0x9L) != 0L) {
                boolean viewModelSelfDept;
                if (viewModel != null) {
                    // read viewModel.selfDept
                    viewModelSelfDept = viewModel.isSelfDept();
                    // viewModel.onClick(android.view.View) inline
                    DeptClickHandler clickHandler;
                    if (clickListener == null) {
                        clickHandler = new DeptClickHandler();
                        clickListener = clickHandler;
                    } else {
                        clickHandler = clickListener;
                    }
                    viewModelOnClickViewModel = clickHandler.setViewModel(viewModel);
                } else {
                    viewModelOnClickViewModel = null;
                    viewModelSelfDept = false;
                }

                if ((dirtyFlags & 0x9L) != 0L) {
                    if (viewModelSelfDept) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.selfDept ? View.VISIBLE : View.GONE
                orgShortVisibility = (viewModelSelfDept) ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                viewModelOnClickViewModel = null;
            }
            // deptName uses mask 0xb (bits 0, 1 and 3). Example: a deptName notification alone
            // gives dirtyFlags 0x2, which matches only 0xb, so only deptNameText is rewritten.
            if ((dirtyFlags & 0xbL) != 0L && viewModel != null) {
                // read viewModel.deptName
                viewModelDeptName = viewModel.getDeptName();
            } else {
                viewModelDeptName = null;
            }
        } else {
            orgShortVisibility = 0;
            viewModelOnClickViewModel = null;
            viewModelDeptName = null;
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            // A null model clears the row's listener.
            this.rootLayout.setOnClickListener(viewModelOnClickViewModel);
            this.orgShortText.setVisibility(orgShortVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orgShortText, viewModelOrgShort);
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptNameText, viewModelDeptName);
        }
    }

    // true while any dirty bit is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 3, which every write mask below includes, so the next
            // pass refreshes all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Passes row clicks to the model it was last given while that model was non-null.
     */
    public static class DeptClickHandler implements View.OnClickListener {

        private DeptViewModel viewModel;

        public DeptClickHandler setViewModel(DeptViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onClick(view);
        }
    }
}
