/*
 * Binds a search result row to a SimpleJobViewModel, showing its title and sending clicks anywhere
 * on the row container to the model. setViewModel and the observed title field (id 353) set bits
 * in dirtyFlags, and invalidateAll sets the full-refresh bit. executeBindings takes those bits
 * under the lock and updates only the views whose masks match them. The click handler is created
 * once and pointed at each newly bound model.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;

public class SearchJobItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout container;
    public final TextView titleText;
    // variables
    private SimpleJobViewModel viewModel;
    private SearchJobItemBinding.SearchJobClickHandler listener;
    /**
     * 0x1 means the model was replaced, 0x2 means the title field changed and 0x4 is a full
     * refresh; invalidateAll replaces the initial -1 in the constructor.
     */
    private long dirtyFlags = -1L;
    public SearchJobItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root container and 1 is the title text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, 0x5 and 0x7, so the first pass sets both the title and the
            // click listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    public static SearchJobItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/task_item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchJobItemBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only id 156 is accepted; any other id returns false.
            case 156:
                setViewModel((SimpleJobViewModel) variable);
            break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(SimpleJobViewModel viewModel) {
        // registers the view model as observed local field 0
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SimpleJobViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SimpleJobViewModel viewModel, int fieldId) {
        // A change to field 353 sets 0x2, which only the title mask 0x7 contains, so a title
        // change does not reassign the click listener.
        switch (fieldId) {
            case 353 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SimpleJobViewModel viewModel = this.viewModel;
        // The title is read for any of the three bits; with no model, the text view is given null.
        final java.lang.String title1 = ((dirtyFlags & 0x7L) != 0) ? ((viewModel != null) ? viewModel.getTitle() : null) : null;
        // The listener is refreshed only for 0x1 or 0x4, meaning a new model or a full refresh.
        final android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = (((dirtyFlags & 0x5L) != 0) && (viewModel != null)) ? getViewModelOnClickAndroidViewViewOnClickListener(viewModel) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title1);
        }
    }
    private android.view.View.OnClickListener getViewModelOnClickAndroidViewViewOnClickListener(SimpleJobViewModel value) {
        if (listener == null) {
            listener = new SearchJobItemBinding.SearchJobClickHandler();
        }
        return listener.withViewModel(value);
    }
    /**
     * Reused across models; withViewModel stores the model and returns null for a null model, so
     * the container then gets no listener.
     */
    public static class SearchJobClickHandler implements android.view.View.OnClickListener{
        private SimpleJobViewModel viewModel;
        public SearchJobClickHandler withViewModel(SimpleJobViewModel viewModel) {
            this.viewModel = viewModel;
            return ((viewModel) == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onClick(arg0);
        }
    }
}
