/*
 * Binds one meeting list row to a MeetingListViewModel: the title and begin time become text,
 * isPublicMeeting decides whether the public tag is VISIBLE or GONE, and the root layout gets the
 * model's click handler. setViewModel subscribes to the model, and onViewModelChanged maps change
 * notices to dirtyFlags bits, one per property plus one for a new model and one for invalidateAll.
 * executeBindings clears those bits and updates only the views they select.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.meeting.MeetingListViewModel;

public class MeetingItemListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The flag view is located by its resource id rather than a tag and lands at index 4,
        // which is why its tag is not cleared below.
        sViewsWithIds.put(R.id.newtask_item_tasklist_flag, 4);
    }
    
    private ClickHandler listener;
    /**
     * invalidateAll in the constructor replaces the -1 with 0x10; later access is synchronized on
     * this.
     */
    private long dirtyFlags = -1;    private final TextView titleText;
    private final TextView beginTimeText;
    private final TextView publicTag;
    public final TextView flagText;
    public final LinearLayout rootLayout;
    private MeetingListViewModel viewModel;
    
    public MeetingItemListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: indexes 0 to 3 come from tagged views, and index 4 comes from the id table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.beginTimeText = (TextView) bindings[2];
        this.beginTimeText.setTag(null);
        this.publicTag = (TextView) bindings[3];
        this.publicTag.setTag(null);
        this.flagText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MeetingItemListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag, or with none, is refused with a RuntimeException.
        if (!"layout/meeting_item_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingItemListBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 156:
                setViewModel((MeetingListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setViewModel(MeetingListViewModel viewModel) {
        // Moves the change listener to the new model, whose notices then reach onFieldChange as
        // local id 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 appears in all four masks, so a new model refreshes the title, time, tag
            // visibility and listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((MeetingListViewModel) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock lets changes made during the pass queue a new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            	// Defaults for a null model: null title and time, a GONE public tag and a null
            	// listener.
            	int viewModelIsPublicMeetingVisibleViewVISIBLEGone = 0;
        com.velmemex.ehome.viewmodel.meeting.MeetingListViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelBeginTime = null;
        boolean viewModelIsPublicMeeting = false;

        if ((dirtyFlags & 0x1fL) != 0) {

                // Example: field id 353 sets 0x2; 0x2 & 0x13 is nonzero, so getTitle runs, while
                // 0x15, 0x19 and 0x11 miss and their reads and view writes are skipped.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.beginTime
                            viewModelBeginTime = viewModel.getBeginTime();
                        }
                }
                // A public meeting shows the tag as VISIBLE; otherwise, or with no model, it is
                // GONE and takes no space.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPublicMeeting
                            viewModelIsPublicMeeting = viewModel.isPublicMeeting();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelIsPublicMeeting) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read viewModel.isPublicMeeting ? View.VISIBLE : View.GONE
                        viewModelIsPublicMeetingVisibleViewVISIBLEGone = viewModelIsPublicMeeting ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0x11 has no property bit, so the listener changes only on a new model or
                // invalidateAll.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (viewModel != null) {
                            // read (viewModel) != null ? viewModel::onClick : null
                            viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener = (((listener == null) ? (listener = new ClickHandler()) : listener).withViewModel(viewModel));
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.beginTimeText, viewModelBeginTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.publicTag.setVisibility(viewModelIsPublicMeetingVisibleViewVISIBLEGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // With a null model this clears the row's click listener.
            this.rootLayout.setOnClickListener(viewModelOnClickJavaLangObjectAndroidViewViewOnClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // Marks the dirty bit that belongs to the changed view model property
    private boolean onViewModelChanged(MeetingListViewModel viewModel, int fieldId)
    {
        // Field id 0 sets 0x1 like a new model; 353 sets 0x2 for the title, 26 sets 0x4 for the
        // begin time and 265 sets 0x8 for the public flag. True requests a refresh; other ids
        // return false.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 265 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 353 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 26 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    
    /**
     * withViewModel returns null for a null model, so no listener is ever installed that holds no
     * model.
     */
    public static class ClickHandler implements android.view.View.OnClickListener{
        private MeetingListViewModel viewModel;
        public ClickHandler withViewModel(MeetingListViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(android.view.View arg0) {
        this.viewModel.onClick(arg0); 
        }
    }
}
