/*
 * Keeps a ReviewWedViewModel and a row of views in step in both directions. Outward,
 * executeBindings copies review_title into the title, review_content into the EditText hint and
 * content into the EditText text, and wires the cancel and confirm texts to viewModel.onClick.
 * Inward, mTextAttrChanged pushes typed text into viewModel.setContent. Property notifications
 * arrive through onFieldChange and set one of the bits 0x2, 0x4 or 0x8, which refreshes only the
 * matching view. Bit 0x1 (a new view model) and bit 0x10 (full invalidation) refresh all of them.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel;

public class ReviewWedItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView titleView;
        /**
         * The two button texts and the EditText are public; the root layout and the title are
         * reachable only through this class.
         */
        public final TextView cancelView;
    public final TextView confirmView;
    public final EditText contentEditText;
    // variables
    private ReviewWedViewModel mViewModel;
    private ReviewWedItemBinding.OnClickListenerImpl mViewModelOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit once executeBindings has installed the text watcher. It looks up
        // mViewModel at call time, so it always writes to the currently bound view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEditText);
            // viewModel
            com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.setContent((java.lang.String) callbackArg_0)
            boolean viewModelSetContentJavaLangStringCallbackArg_0 = false;



            // With no view model set, typed text is not stored anywhere. A view model set later
            // overwrites the field from its own content.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSetContentJavaLangStringCallbackArg_0 = true;
            }
            if (viewModelSetContentJavaLangStringCallbackArg_0) {
                // If the view model then reports field 55, bit 0x8 is set and the next pass writes
                // content back into this same EditText.
                viewModel.setContent(callbackArg_0);
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel viewModel = mViewModel;
        java.lang.String viewModelReviewContent = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelReviewTitle = null;

        // 0x1f covers all five bits. Each inner mask is one property bit plus 0x1 and 0x10. For
        // example, field 277 sets 0x4, which hits only 0x15, so only the hint is re-read.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (((dirtyFlags & 0x11L) != 0) && viewModel != null) {
                // read viewModel::onClick
                if (mViewModelOnClickListener == null) {
                    mViewModelOnClickListener = new ReviewWedItemBinding.OnClickListenerImpl();
                }
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickListener.withViewModel(viewModel);
            }
            if (((dirtyFlags & 0x15L) != 0) && viewModel != null) {
                // read viewModel.review_content
                viewModelReviewContent = viewModel.getReview_content();
            }
            if (((dirtyFlags & 0x19L) != 0) && viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.getContent();
            }
            if (((dirtyFlags & 0x13L) != 0) && viewModel != null) {
                // read viewModel.review_title
                viewModelReviewTitle = viewModel.getReview_title();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelReviewTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Both buttons share one listener, so either click calls viewModel.onClick with the
            // clicked view as its argument.
            this.cancelView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.confirmView.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.contentEditText.setHint(viewModelReviewContent);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only 0x19 gates the text, so a title or hint change never rewrites what the user has
            // typed.
            TextViewBindingAdapter.setText(this.contentEditText, viewModelContent);
        }
        // Only bit 0x10 gates this, and within this class only invalidateAll sets it. The watcher
        // is therefore installed on the first pass and left in place when setViewModel later sets
        // just 0x1.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.contentEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTextAttrChanged);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ReviewWedViewModel value;
        /**
         * Returning null for a null view model clears both buttons' listeners instead of giving
         * them one with no target.
         */
        public OnClickListenerImpl withViewModel(ReviewWedViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ReviewWedItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Looks up five views by binding position: the root at 0, cancel at 1, title at 2, confirm
        // at 3 and the EditText at 4. It then clears the marker tags used to find them.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.cancelView = (TextView) bindings[1];
        this.cancelView.setTag(null);
        this.confirmView = (TextView) bindings[3];
        this.confirmView.setTag(null);
        this.contentEditText = (EditText) bindings[4];
        this.contentEditText.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            // Only variable id 390 is accepted. Any other id returns false, and a value of the
            // wrong type fails the cast.
            case 390 :
                setViewModel((com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            
        return variableSet;
    }

    public void setViewModel(ReviewWedViewModel ViewModel) {
        // Moves the change subscription in slot 0 to the new view model, so only its notifications
        // reach onFieldChange from now on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask contains, so the first pass fills every view
                // and also installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(ReviewWedViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 refreshes everything. Ids 278, 277 and 55 set 0x2, 0x4 and 0x8, which masks
            // 0x13, 0x15 and 0x19 use for the title, hint and text. Unknown ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 278: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 277: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
                }
            case 55: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewWedViewModel) object, fieldId);
        }
        return false;
    }

    public static ReviewWedItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker string, before any lookup.
        if (!"layout/newtask_item_reviewwed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewWedItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): viewModel.review_title
        flag 2 (0x4L): viewModel.review_content
        flag 3 (0x8L): viewModel.content
        flag 4 (0x10L): null
    flag mapping end*/
}
