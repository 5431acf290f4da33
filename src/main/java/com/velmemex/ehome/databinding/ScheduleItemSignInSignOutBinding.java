/*
 * Binds a sign-in/sign-out row to a SignInSignOutViewModel. Times, states, explanations and their
 * colours go into text views; each explanation's layout is shown only when its text is non-null;
 * both layouts send clicks to the view model. Each observed property has its own dirty bit.
 * executeBindings takes a snapshot of dirtyFlags, clears it, and rewrites only the views whose
 * mask overlaps the snapshot. Every mask contains 0x801, so replacing the view model (0x1) or
 * calling invalidateAll (0x800) rewrites everything.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.TextViewBindings;
import com.velmemex.ehome.viewmodel.schedule.SignInSignOutViewModel;

public class ScheduleItemSignInSignOutBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.schedule_item_sign_in_sign_out_vertical_line, 9);
        // The vertical line and divider are found by id at slots 9 and 10; no expression writes
        // them, so their tags are left alone.
        viewsWithIds.put(R.id.schedule_item_sign_in_sign_out_div_line, 10);
    }

    private final LinearLayout rootLayout;
    public final View divLine;
    public final LinearLayout signOutLayout;
    public final LinearLayout signInLayout;
    public final TextView signOutExplain;
    public final TextView signBackState;
    public final TextView signBackTime;
    public final TextView signInExplain;
    public final TextView signInState;
    public final TextView signInTime;
    public final ImageView verticalLine;

    public ScheduleItemSignInSignOutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots: 0 is the root, 1 to 8 the layouts and text views that expressions write, 9
        // and 10 the views from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divLine = (View) bindings[10];
        this.signOutLayout = (LinearLayout) bindings[7];
        this.signOutLayout.setTag(null);
        this.signInLayout = (LinearLayout) bindings[5];
        this.signInLayout.setTag(null);
        this.signOutExplain = (TextView) bindings[8];
        this.signOutExplain.setTag(null);
        this.signBackState = (TextView) bindings[4];
        this.signBackState.setTag(null);
        this.signBackTime = (TextView) bindings[2];
        this.signBackTime.setTag(null);
        this.signInExplain = (TextView) bindings[6];
        this.signInExplain.setTag(null);
        this.signInState = (TextView) bindings[3];
        this.signInState.setTag(null);
        this.signInTime = (TextView) bindings[1];
        this.signInTime.setTag(null);
        this.verticalLine = (ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemSignInSignOutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_sign_in_sign_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemSignInSignOutBinding(bindingComponent, view);
    }

    /**
     * Pending-update bits guarded by this object's monitor; the constructor's invalidateAll
     * replaces the initial -1 with 0x800.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 156 is the only accepted variable id; any other returns false.
            case 156:
                setViewModel((SignInSignOutViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SignInSignOutViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each id sets one bit that exactly one view write tests: 315 sign-back state (0x20), 316 its
     * colour (0x40), 317 sign-back time (0x4), 318 sign-in explanation and layout visibility
     * (0x80), 319 its colour (0x100), 321 sign-in state (0x8), 322 its colour (0x10), 323 sign-in
     * time (0x2), 324 sign-out explanation and visibility (0x200), 325 its colour (0x400). Field 0
     * sets 0x1, which every mask contains.
     */
    private boolean onChangeViewModel(SignInSignOutViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            case 315: {
                synchronized (this) {
                    dirtyFlags |= 0x20l;
                }
                return true;
            }
            case 316: {
                synchronized (this) {
                    dirtyFlags |= 0x40l;
                }
                return true;
            }
            case 317: {
                synchronized (this) {
                    dirtyFlags |= 0x4l;
                }
                return true;
            }
            case 318: {
                synchronized (this) {
                    dirtyFlags |= 0x80l;
                }
                return true;
            }
            case 319: {
                synchronized (this) {
                    dirtyFlags |= 0x100l;
                }
                return true;
            }
            case 321: {
                synchronized (this) {
                    dirtyFlags |= 0x8l;
                }
                return true;
            }
            case 322: {
                synchronized (this) {
                    dirtyFlags |= 0x10l;
                }
                return true;
            }
            case 323: {
                synchronized (this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
            case 324: {
                synchronized (this) {
                    dirtyFlags |= 0x200l;
                }
                return true;
            }
            case 325: {
                synchronized (this) {
                    dirtyFlags |= 0x400l;
                }
                return true;
            }
        }
        return false;
    }
    private SignInSignOutViewModel viewModel;

    public void setViewModel(SignInSignOutViewModel ViewModel) {
        // Slot 0 follows the new view model so its property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so bits set during the pass are kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        int viewModelSignInExplainColor = 0;
        int viewModelSignOutExplainColor = 0;
        String viewModelSignBackState = null;
        String viewModelSignInState = null;
        SignInSignOutViewModel viewModel = this.viewModel;
        int viewModelSignBackStateColor = 0;
        String viewModelSignInExplain = null;
        String viewModelSignInTime = null;
        int viewModelSignInStateColor = 0;
        String viewModelSignBackTime = null;
        int signInExplainVisibility = 0;
        SignInSignOutClickListener viewModelOnClick = null;
        int signOutExplainVisibility = 0;
        String viewModelSignOutExplain = null;

        // 0xfff covers every source bit; each mask below adds a single field bit to 0x801.
        if (((dirtyFlags & 0xfffl) != 0)) {
            if (((dirtyFlags & 0x901l) != 0) && viewModel != null) {
                // read viewModel.signInExplainColor
                viewModelSignInExplainColor = viewModel.getSignInExplainColor();
            }
            if (((dirtyFlags & 0xc01l) != 0) && viewModel != null) {
                // read viewModel.signOutExplainColor
                viewModelSignOutExplainColor = viewModel.getSignOutExplainColor();
            }
            if (((dirtyFlags & 0x821l) != 0) && viewModel != null) {
                // read viewModel.signBackState
                viewModelSignBackState = viewModel.getSignBackState();
            }
            if (((dirtyFlags & 0x809l) != 0) && viewModel != null) {
                // read viewModel.signInState
                viewModelSignInState = viewModel.getSignInState();
            }
            // Mask 0xa01: the sign-out explanation text and its layout's visibility come from the
            // same property, so one change updates both.
            if (((dirtyFlags & 0xa01l) != 0)) {
                if (viewModel != null) {
                    // read viewModel.signOutExplain
                    viewModelSignOutExplain = viewModel.getSignOutExplain();
                }
                // For example, a null explanation, or a null view model, hides signOutLayout with
                // GONE and clears the text; any non-null string, even an empty one, shows it.
                boolean hasSignOutExplain = viewModelSignOutExplain != null;
                if (((dirtyFlags & 0xa01l) != 0)) {
                    if (hasSignOutExplain) {
                        dirtyFlags |= 0x2000l;
                    } else {
                        dirtyFlags |= 0x1000l;
                    }
                }
                // read viewModel.signOutExplain != null ? View.VISIBLE : View.GONE
                signOutExplainVisibility = hasSignOutExplain ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x841l) != 0) && viewModel != null) {
                // read viewModel.signBackStateColor
                viewModelSignBackStateColor = viewModel.getSignBackStateColor();
            }
            if (((dirtyFlags & 0x881l) != 0)) {
                if (viewModel != null) {
                    // read viewModel.signInExplain
                    viewModelSignInExplain = viewModel.getSignInExplain();
                }
                // Same rule on the sign-in side: signInLayout is shown only for a non-null
                // signInExplain.
                boolean hasSignInExplain = viewModelSignInExplain != null;
                if (((dirtyFlags & 0x881l) != 0)) {
                    if (hasSignInExplain) {
                        dirtyFlags |= 0x8000l;
                    } else {
                        dirtyFlags |= 0x4000l;
                    }
                }
                // read viewModel.signInExplain != null ? View.VISIBLE : View.GONE
                signInExplainVisibility = hasSignInExplain ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0x803l) != 0) && viewModel != null) {
                // read viewModel.signInTime
                viewModelSignInTime = viewModel.getSignInTime();
            }
            if (((dirtyFlags & 0x811l) != 0) && viewModel != null) {
                // read viewModel.signInStateColor
                viewModelSignInStateColor = viewModel.getSignInStateColor();
            }
            if (((dirtyFlags & 0x805l) != 0) && viewModel != null) {
                // read viewModel.signBackTime
                viewModelSignBackTime = viewModel.getSignBackTime();
            }
            // Only 0x801 applies here: the listener's target changes only when the view model is
            // replaced or everything is invalidated.
            if (((dirtyFlags & 0x801l) != 0) && viewModel != null) {
                // One listener is created the first time it is needed and kept across rebinds;
                // only its target changes.
                if (__clickListener_SignInSignOutViewModel == null) {
                    __clickListener_SignInSignOutViewModel = new SignInSignOutClickListener();
                }
                // read viewModel::onClick
                viewModelOnClick = __clickListener_SignInSignOutViewModel.setValue(viewModel);
            }
        }
        if (((dirtyFlags & 0x801l) != 0)) {

                this.signOutLayout.setOnClickListener(viewModelOnClick);
                // Both layouts share one listener, so a click on either reaches the same view
                // model; a null view model yields null and removes both listeners.
                this.signInLayout.setOnClickListener(viewModelOnClick);
        }
        if (((dirtyFlags & 0xa01l) != 0)) {

                // The whole sign-out layout, not just its text view, takes the explanation's
                // visibility.
                this.signOutLayout.setVisibility(signOutExplainVisibility);
                TextViewBindingAdapter.setText(this.signOutExplain, viewModelSignOutExplain);
        }
        if (((dirtyFlags & 0x881l) != 0)) {

                this.signInLayout.setVisibility(signInExplainVisibility);
                TextViewBindingAdapter.setText(this.signInExplain, viewModelSignInExplain);
        }
        if (((dirtyFlags & 0xc01l) != 0)) {

                // Colours are passed as ints through TextViewBindings; with a null view model they
                // are 0.
                TextViewBindings.bindTextColor(this.signOutExplain, viewModelSignOutExplainColor);
        }
        if (((dirtyFlags & 0x821l) != 0)) {

                TextViewBindingAdapter.setText(this.signBackState, viewModelSignBackState);
        }
        if (((dirtyFlags & 0x841l) != 0)) {

                TextViewBindings.bindTextColor(this.signBackState, viewModelSignBackStateColor);
        }
        if (((dirtyFlags & 0x805l) != 0)) {

                TextViewBindingAdapter.setText(this.signBackTime, viewModelSignBackTime);
        }
        if (((dirtyFlags & 0x901l) != 0)) {

                TextViewBindings.bindTextColor(this.signInExplain, viewModelSignInExplainColor);
        }
        if (((dirtyFlags & 0x809l) != 0)) {

                TextViewBindingAdapter.setText(this.signInState, viewModelSignInState);
        }
        if (((dirtyFlags & 0x811l) != 0)) {

                TextViewBindings.bindTextColor(this.signInState, viewModelSignInStateColor);
        }
        if (((dirtyFlags & 0x803l) != 0)) {

                TextViewBindingAdapter.setText(this.signInTime, viewModelSignInTime);
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x800 is in every mask, so the next pass rewrites all views.
                dirtyFlags = 0x800l;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SignInSignOutClickListener implements android.view.View.OnClickListener{
        private SignInSignOutViewModel value;
        public SignInSignOutClickListener setValue(SignInSignOutViewModel value) {
            this.value = value;
            // Returns null for a null view model, leaving both layouts without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model last given to setValue.
            this.value.onClick(arg0);
        }
    }
    private SignInSignOutClickListener __clickListener_SignInSignOutViewModel;
}
