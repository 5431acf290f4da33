/*
 * Binds one change-log row to a JobLogViewModel by filling three texts from getOperation,
 * getRecordTime and getUserName; the row has no click handling. setViewModel and the model's
 * property callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits and refreshes only the texts whose mask matches. Bit 0x1 marks a model change,
 * 0x10 a full invalidation, and 0x2, 0x4 and 0x8 one property each, so each text mask is 0x11 plus
 * its own bit.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.task.JobLogViewModel;

public class TaskChangeNotesItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds =
        null;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x10.
     */
    private long mDirtyFlags = -1L;
    public final TextView recordTimeText;
    public final TextView userNameText;
    public final TextView operationText;
    private final LinearLayout rootLayout;
    private JobLogViewModel viewModel;
    
    public TaskChangeNotesItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observable slot 0, used by setViewModel and onFieldChange.
        super(bindingComponent, root, 1);
        // Finds four tagged views: the root layout at 0, operation at 1, record time at 2 and user
        // name at 3; the casts depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recordTimeText = (TextView) bindings[2];
        this.recordTimeText.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.operationText = (TextView) bindings[1];
        this.operationText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public static TaskChangeNotesItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout, before any casts run.
        if (!"layout/task_item_changenotes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskChangeNotesItemBinding(bindingComponent, view);
    }
    // Marks the bindings that read the changed property as dirty.
    private boolean onChangeJobLogModel(JobLogViewModel ViewModel, int fieldId) {
        // Each property id sets one bit that only one text mask contains. For example, id 268 sets
        // 0x4, which only the record-time mask 0x15 includes, so only that text is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 222: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 268: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 384: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(JobLogViewModel ViewModel) {
        // Re-registers slot 0 on the new model, which stops callbacks from any previous one.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 156, the same id setVariable accepts.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 156 is handled; any other id returns false.
        switch (variableId) {
            case 156 :
                setViewModel((JobLogViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJobLogModel((JobLogViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordTimeModelRecordTime = null;
        java.lang.String userNameModelUserName = null;
        java.lang.String operationModelOperation = null;
        // The local copy fixes one model for the whole pass.
        com.velmemex.ehome.viewmodel.task.JobLogViewModel model = viewModel;

        // 0x1f covers all five bits, so reads happen whenever anything is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

                // With a null model every read is skipped, and each dirty text is then set to
                // null.
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read Model.recordTime
                    recordTimeModelRecordTime = model.getRecordTime();
                }

                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read Model.userName
                    userNameModelUserName = model.getUserName();
                }

                if ((dirtyFlags & 0x13L) != 0 && model != null) {
                    // read Model.operation
                    operationModelOperation = model.getOperation();
                }
        }
        // Example: after setViewModel only 0x1 is set, and 0x1 is in every text mask, so all three
        // texts are refreshed.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.recordTimeText, recordTimeModelRecordTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.userNameText, userNameModelUserName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.operationText, operationModelOperation);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any bit still set counts as a pending bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x10 lies in all three text masks, so every text is
                // rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
