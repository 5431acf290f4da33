/*
 * Binds a JobViewModel to one task-list row. The row has title, progress, principal, overtime and
 * notify texts, two containers whose visibility depends on string codes, and a root layout that
 * takes clicks. Bits 0x2 through 0x200 each track one view-model property and are set from
 * onFieldChange by field id. Bit 0x1 (a new view model) and 0x400 (invalidateAll) are included in
 * every mask. executeBindings first reads only the properties whose bits are dirty and turns them
 * into text, visibility or color values, then applies each value under the same mask.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.viewmodel.task.JobViewModel;

public class TaskListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final TextView titleView;
    private final TextView progressView;
    private final android.widget.LinearLayout workTypeContainer;
    private final TextView principalView;
    private final android.widget.LinearLayout stateContainer;
    private final TextView overTimeView;
        public final TextView notifyTitleView;
    /**
     * The root view, at binding position 0; it is public and receives the row's click listener.
     */
    public final android.widget.LinearLayout actionLayout;
    // variables
    private JobViewModel mViewModel;
    /**
     * Created lazily on the first pass with a non-null view model and then reused across rebinds.
     */
    private TaskListItemBinding.OnClickListenerImpl mViewModelOnClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps changes made during a pass
        // for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when viewModel is null. Texts become null,
        // showProgress false gives INVISIBLE, showNotify false gives GONE, timeout false gives the
        // grey color, and both code comparisons count as not equal, giving VISIBLE.
        java.lang.String viewModelProgress = null;
        boolean viewModelShowProgress = false;
        int viewModelShowProgressViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelNotifyTitle = null;
        java.lang.String viewModelCheckState = null;
        boolean viewModelCheckStateStringVALUEOf5 = false;
        int viewModelCheckStateStringVALUEOfViewGONEViewVISIBLE = 0;
        com.velmemex.ehome.viewmodel.task.JobViewModel viewModel = mViewModel;
        java.lang.String viewModelWorkType = null;
        boolean viewModelWorkTypeStringVALUEOf3 = false;
        int viewModelWorkTypeStringVALUEOf3ViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPrincipal = null;
        java.lang.String viewModelTitle = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelOverTime = null;
        boolean viewModelTimeout = false;
        int viewModelTimeoutViewRedViewmodelNotTimeoutViewTaskListTimeGreyColor = 0;
        boolean viewModelShowNotify = false;
        int viewModelShowNotifyViewVISIBLEViewGONE = 0;

        // 0x7ff covers bits 0 to 10, the only bits mDirtyFlags ever receives in this class.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Every mask here is 0x401 plus one property bit. Example: field 258 sets 0x4, and
            // only 0x405 contains it, so only the progress text is re-read and re-set. The
            // progress visibility under 0x409 stays as it was.
            if (((dirtyFlags & 0x405L) != 0) && viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.getProgress();
            }
            if (((dirtyFlags & 0x501L) != 0) && viewModel != null) {
                // read viewModel.notifyTitle
                viewModelNotifyTitle = viewModel.getNotifyTitle();
            }
            // This mask has no property bit of its own, so checkState and the click listener are
            // refreshed only for a new view model or a full invalidation. A change notified for
            // checkState alone does not update stateContainer.
            if ((dirtyFlags & 0x401L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkState
                    viewModelCheckState = viewModel.getCheckState();
                    // read viewModel::onClick
                    if (mViewModelOnClickListener == null) {
                        mViewModelOnClickListener = new TaskListItemBinding.OnClickListenerImpl();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickListener.withViewModel(viewModel);
                }
                // A null checkState leaves the comparison false, so stateContainer stays VISIBLE.
                if (viewModelCheckState != null) {
                    viewModelCheckStateStringVALUEOf5 = viewModelCheckState.equals(java.lang.String.valueOf(5));
                }
                // The branch bits set here go into the local copy only, never into mDirtyFlags.
                // Every later check tests bits below 0x800, so these bits do not decide which
                // views are updated.
                if((dirtyFlags & 0x401L) != 0) {
                    if(viewModelCheckStateStringVALUEOf5) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read checkState.equals(String.valueOf(5))?View.GONE:View.VISIBLE
                viewModelCheckStateStringVALUEOfViewGONEViewVISIBLE = ((viewModelCheckStateStringVALUEOf5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.isShowProgress();
                }
                if((dirtyFlags & 0x409L) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read showProgress?View.VISIBLE:View.INVISIBLE
                viewModelShowProgressViewVISIBLEViewINVISIBLE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (viewModel != null) {
                    // read viewModel.workType
                    viewModelWorkType = viewModel.getWorkType();
                }
                if (viewModelWorkType != null) {
                    viewModelWorkTypeStringVALUEOf3 = viewModelWorkType.equals(java.lang.String.valueOf(3));
                }
                if((dirtyFlags & 0x411L) != 0) {
                    if(viewModelWorkTypeStringVALUEOf3) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read workType.equals(String.valueOf(3))?View.GONE:View.VISIBLE
                viewModelWorkTypeStringVALUEOf3ViewGONEViewVISIBLE = ((viewModelWorkTypeStringVALUEOf3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showNotify
                    viewModelShowNotify = viewModel.isShowNotify();
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelShowNotify) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read showNotify?View.VISIBLE:View.GONE
                viewModelShowNotifyViewVISIBLEViewGONE = ((viewModelShowNotify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x421L) != 0) && viewModel != null) {
                // read viewModel.principal
                viewModelPrincipal = viewModel.getPrincipal();
            }
            if (((dirtyFlags & 0x403L) != 0) && viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeout
                    viewModelTimeout = viewModel.isTimeout();
                }
                if((dirtyFlags & 0x481L) != 0) {
                    if(viewModelTimeout) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read timeout?red:taskListTimeGreyColor
                viewModelTimeoutViewRedViewmodelNotTimeoutViewTaskListTimeGreyColor = ((viewModelTimeout) ? (DynamicUtil.getColorFromResource(this.overTimeView, R.color.red)) : (DynamicUtil.getColorFromResource(this.overTimeView, R.color.taskListTimeGreyColor)));
            }
            if (((dirtyFlags & 0x441L) != 0) && viewModel != null) {
                // read viewModel.overTime
                viewModelOverTime = viewModel.getOverTime();
            }
        }
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.progressView, viewModelProgress);
        }
        // progressView has two masks: its text follows 0x4 and its visibility follows 0x8, so
        // either can change without the other.
        if ((dirtyFlags & 0x409L) != 0) {

            this.progressView.setVisibility(viewModelShowProgressViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.workTypeContainer.setVisibility(viewModelWorkTypeStringVALUEOf3ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.principalView, viewModelPrincipal);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.stateContainer.setVisibility(viewModelCheckStateStringVALUEOfViewGONEViewVISIBLE);
            // The root layout shares the 0x401 mask with stateContainer, so its listener is
            // replaced only when the view model is replaced or everything is invalidated.
            this.actionLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.overTimeView, viewModelOverTime);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.overTimeView.setTextColor(viewModelTimeoutViewRedViewmodelNotTimeoutViewTaskListTimeGreyColor);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.notifyTitleView, viewModelNotifyTitle);
            // bindStatusBackground receives the same notifyTitle string and runs each time the
            // text is set, including with null.
            CommonViewBindings.bindStatusBackground((View) this.notifyTitleView, viewModelNotifyTitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.notifyTitleView.setVisibility(viewModelShowNotifyViewVISIBLEViewGONE);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private JobViewModel value;
        /**
         * A null view model yields a null listener, which removes click handling from the root.
         */
        public OnClickListenerImpl withViewModel(JobViewModel value) {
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

    public TaskListItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Eight views by binding position. The root, actionLayout, is position 0, and the seven
        // inner views follow in order from title at 1 to notify title at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.progressView = (TextView) bindings[2];
        this.progressView.setTag(null);
        this.workTypeContainer = (android.widget.LinearLayout) bindings[3];
        this.workTypeContainer.setTag(null);
        this.principalView = (TextView) bindings[4];
        this.principalView.setTag(null);
        this.stateContainer = (android.widget.LinearLayout) bindings[5];
        this.stateContainer.setTag(null);
        this.overTimeView = (TextView) bindings[6];
        this.overTimeView.setTag(null);
        this.notifyTitleView = (TextView) bindings[7];
        this.notifyTitleView.setTag(null);
        this.actionLayout = (android.widget.LinearLayout) bindings[0];
        this.actionLayout.setTag(null);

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

            // Only variable id 156 is handled. Any other id reports false, and a value of the
            // wrong type fails the cast.
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.task.JobViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            
        return variableSet;
    }

    public void setViewModel(JobViewModel ViewModel) {
        // Re-points slot 0's change subscription at the new view model before storing it, so
        // notifications from a previous view model no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x400, which all ten masks include, so the first pass computes and applies
                // every value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    private boolean onChangeViewModel(JobViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 marks the whole view model as changed, the same bit setViewModel uses.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Ids 353, 258, 306, 405 and 250 set bits 0x2 to 0x20, which gate title, progress,
            // showProgress, workType and principal through masks 0x403, 0x405, 0x409, 0x411 and
            // 0x421.
            case 353: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 258: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 306: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 405: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 250: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Ids 237, 349, 215 and 303 set 0x40 to 0x200, which gate overTime, timeout,
            // notifyTitle and showNotify through masks 0x441, 0x481, 0x501 and 0x601. Unlisted ids
            // return false.
            case 237: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 349: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 215: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 303: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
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
                // Slot 0, the view model, is the only registered observable; other slots are
                // ignored.
                return onChangeViewModel((JobViewModel) object, fieldId);
        }
        return false;
    }

    public static TaskListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws before constructing anything when the root's tag is not this layout's marker
        // string.
        if (!"layout/newtask_item_tasklist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): viewModel.workType
        flag 5 (0x20L): viewModel.principal
        flag 6 (0x40L): viewModel.overTime
        flag 7 (0x80L): viewModel.timeout
        flag 8 (0x100L): viewModel.notifyTitle
        flag 9 (0x200L): viewModel.showNotify
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.workType.equals(String.valueOf(3)) is false
        flag 12 (0x1000L): viewModel.workType.equals(String.valueOf(3)) is true
        flag 13 (0x2000L): viewModel.showProgress is false
        flag 14 (0x4000L): viewModel.showProgress is true
        flag 15 (0x8000L): viewModel.showNotify is false
        flag 16 (0x10000L): viewModel.showNotify is true
        flag 17 (0x20000L): viewModel.checkState.equals(String.valueOf(5)) is false
        flag 18 (0x40000L): viewModel.checkState.equals(String.valueOf(5)) is true
        flag 19 (0x80000L): viewModel.timeout is false
        flag 20 (0x100000L): viewModel.timeout is true
    flag mapping end*/
}
