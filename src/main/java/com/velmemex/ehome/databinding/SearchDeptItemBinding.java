/*
 * Binds a department row in search results to a SearchDeptViewModel: the department name goes into
 * deptNameText, and a click on the whole row reaches the model's onClick. setViewModel and
 * onChangeViewModel record changes as bits in mDirtyFlags. executeBindings takes and clears those
 * bits. It rewrites the listener only for a model change or a full rebind, and it rewrites the
 * text whenever any bit is set.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.dept.SearchDeptViewModel;

public class SearchDeptItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The arrow has an id but no binding tag, so this map places it at index 2.
        sViewsWithIds.put(R.id.item_contact_dept_left_arrow, 2);
    }

    public final RelativeLayout rootLayout;
    public final ImageView leftArrow;
    public final TextView deptNameText;
    private SearchDeptViewModel viewModel;
    /**
     * Created on the first qualifying pass with a non-null model, then reused and pointed at the
     * current model.
     */
    private SearchDeptClickHandler clickListener;
    // bit 0: view model, bit 1: deptName, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public SearchDeptItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1);
        // collects the layout's views by their binding index
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.leftArrow = (ImageView) bindings[2];
        this.deptNameText = (TextView) bindings[1];
        this.deptNameText.setTag(null);
        // stores this binding on the root view
        setRootTag(root);
        // Sets only the full-rebind bit (bit 2) and schedules the first pass.
        invalidateAll();
    }

    public static SearchDeptItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout tag makes bind throw.
        if (!"layout/contacts_item_dept_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new SearchDeptItemBinding(bindingComponent, view);
    }

    // fieldId is a generated property id; each one marks its own dirty bit
    private boolean onChangeViewModel(SearchDeptViewModel SearchDeptViewModel, int fieldId) {
        // fieldId 0 marks the whole model and 86 sets bit 1 (deptName); any other id returns
        // false, so the change is ignored.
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
        }
        return false;
    }

    public void setViewModel(SearchDeptViewModel viewModel) {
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
                setViewModel((SearchDeptViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchDeptViewModel) object, fieldId);
        }
        return false;
    }

    // applies the view model's values to the views whose dirty bits are set
    @Override
    protected void executeBindings() {
        // Starts as null before the snapshot and stays null when no listener bit is set.
        SearchDeptClickHandler viewModelOnClickViewModel = null;
        long dirtyFlags;
        // Snapshots and resets under the lock, so changes flagged during the pass schedule a new
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchDeptViewModel viewModel = this.viewModel;
        java.lang.String viewModelDeptName;
        // 0x7 covers every bit in use, so any pending change re-reads the department name.
        if ((dirtyFlags & 0x7L) != 0L) {
            // The listener uses mask 0x5 (bits 0 and 2); a deptName change alone (0x2) leaves the
            // listener untouched.
            if ((dirtyFlags & 0x5L) != 0L && viewModel != null) {
                // viewModel.onClick(android.view.View) inline
                SearchDeptClickHandler clickHandler;
                if (clickListener == null) {
                    clickHandler = new SearchDeptClickHandler();
                    clickListener = clickHandler;
                } else {
                    clickHandler = clickListener;
                }
                viewModelOnClickViewModel = clickHandler.setViewModel(viewModel);
            } else {
                viewModelOnClickViewModel = null;
            }
            if (viewModel != null) {
                // read viewModel.deptName
                viewModelDeptName = viewModel.getDeptName();
            } else {
                viewModelDeptName = null;
            }
        } else {
            viewModelDeptName = null;
        }

        if ((dirtyFlags & 0x5L) != 0L) {
            this.rootLayout.setOnClickListener(viewModelOnClickViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // A null model writes null text into the view.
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
            // Replaces the flags with bit 2, which both write masks include, so the next pass
            // rewrites the listener and the text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Passes row clicks to the model it was last given while that model was non-null.
     */
    public static class SearchDeptClickHandler implements View.OnClickListener {

        private SearchDeptViewModel viewModel;

        public SearchDeptClickHandler setViewModel(SearchDeptViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only through a listener set from a non-null model, since setViewModel
            // returns null for a null one.
            this.viewModel.onClick(view);
        }
    }
}
