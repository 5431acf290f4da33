/*
 * Wires a SpeechViewModel to the click listeners of four views in an inflated layout. All four
 * share one SpeechClickHandler that forwards each click, with its view, to the model's onClick.
 * The listener is rebuilt only when the model is swapped, on a whole-model change, or on a full
 * rebind; other property changes do nothing here. The constructor maps the views and queues the
 * first pass.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.SpeechViewModel;
import com.skyfishjy.library.RippleBackground;

public class ScheduleSpeechBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.schedule_activity_speech_drawerLayout, 5);
        viewsWithIds.put(R.id.schedule_activity_speech_appBarLayout, 6);
        viewsWithIds.put(R.id.schedule_activity_speech_time, 7);
    }

    private final RelativeLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final TextView speechText;
    public final DrawerLayout drawerLayout;
    public final Button startButton;
    public final RippleBackground rippleBackground;
    public final Button stopButton;
    public final TextView timeText;
    private SpeechViewModel viewModel;
    private SpeechClickHandler clickHandler;
    private long dirtyFlags = -1;

    public ScheduleSpeechBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, used by the view model.
        super(bindingComponent, root, 1);
        // Indexes 1 to 4 (speech text, ripple, stop, start) have no id entry; they are found by
        // the binding tags the constructor then clears, while 5 to 7 come from the id map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[6];
        this.speechText = (TextView) bindings[1];
        this.speechText.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[5];
        this.startButton = (Button) bindings[4];
        this.startButton.setTag(null);
        this.rippleBackground = (RippleBackground) bindings[2];
        this.rippleBackground.setTag(null);
        this.stopButton = (Button) bindings[3];
        this.stopButton.setTag(null);
        this.timeText = (TextView) bindings[7];
        setRootTag(root);
        // Sets the full-rebind bit 0x2 and queues the first pass. With no model yet, the four
        // listeners are set to null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step keeps a concurrent setViewModel
            // from being lost; its bit survives into the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpeechClickHandler viewModelViewClickAndroidViewViewOnClickListener = null;
        SpeechViewModel viewModel = this.viewModel;

        // 0x3 is 0x1 (model) | 0x2 (full rebind), the only two bits this binding ever sets.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {

                    // The handler is created once and reused, so each rebind only swaps the model
                    // it forwards to.
                    if (clickHandler == null) {
                        clickHandler = new SpeechClickHandler();
                    }
                    // withViewModel yields null for a null model, but that branch is already
                    // skipped here, so the listener stays null in that case and clicks are
                    // cleared.
                    viewModelViewClickAndroidViewViewOnClickListener = clickHandler.withViewModel(viewModel);                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views get the same listener, so the model tells them apart by the View
            // passed to onClick.
            this.speechText.setOnClickListener(viewModelViewClickAndroidViewViewOnClickListener);
            this.startButton.setOnClickListener(viewModelViewClickAndroidViewViewOnClickListener);
            this.rippleBackground.setOnClickListener(viewModelViewClickAndroidViewViewOnClickListener);
            this.stopButton.setOnClickListener(viewModelViewClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 156: binding variable id of the speech view model
            case 156 :
                setViewModel((com.velmemex.ehome.viewmodel.schedule.SpeechViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    public void setViewModel(com.velmemex.ehome.viewmodel.schedule.SpeechViewModel ViewModel) {
        // Moves slot 0's observer to the new model before storing it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velmemex.ehome.viewmodel.schedule.SpeechViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velmemex.ehome.viewmodel.schedule.SpeechViewModel ViewModel, int fieldId) {
        // Only fieldId 0 rebinds. Changes to single properties return false because only the
        // model's identity is bound here.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites, not ORs, the flags with 0x2, which mask 0x3 includes, so no pending
                // update is missed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // Listener Stub Implementations
    public static class SpeechClickHandler implements View.OnClickListener{
        /**
         * Set by withViewModel on each rebind; onClick reads it at click time.
         */
        private SpeechViewModel viewModel;
        public SpeechClickHandler withViewModel(SpeechViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so callers can pass the result straight to
            // setOnClickListener to clear it.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            this.viewModel.onClick(arg0);
        }
    }

    public static ScheduleSpeechBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout's tag; anything else, including null, throws a
        // RuntimeException that quotes the tag.
        if (!"layout/schedule_activity_speech_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleSpeechBinding(bindingComponent, view);
    }
}
