/*
 * Binds one row, a root layout holding voice, photo and schedule image views, to an
 * AgendaNoteToAddViewModel, and gives all three icons one shared click listener that passes taps
 * to the view model's onClick. setViewModel and observable change callbacks only set bits in
 * dirtyFlags under the instance lock and then request a rebind. executeBindings later takes and
 * clears those bits and, when bit 0x1 or 0x2 is set, attaches the listener again. The constructor
 * ends with invalidateAll, so the first pass binds even before any view model is set.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteToAddViewModel;

public class ScheduleItemAgendaToAddBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView iconVoice;
    public final ImageView iconPhoto;
    public final ImageView iconSchedule;
    /**
     * Bit 0x1 means the view model was replaced or changed as a whole, and bit 0x2 means a full
     * rebind. The all-ones start value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private final RelativeLayout rootLayout;
    private AgendaNoteToAddViewModel viewModel;
    // reused for every rebind, only its view model is replaced
    private AgendaNoteToAddClickListener viewModelOnClickListener;

    public ScheduleItemAgendaToAddBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0. setViewModel registers the view model there,
        // and onFieldChange routes its changes back through onChangeViewModel.
        super(bindingComponent, root, 1);
        // The array has four slots, and the index each cast reads decides which view a field gets:
        // 0 is the root, 1 photo, 2 schedule and 3 voice.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconVoice = (ImageView) bindings[3];
        this.iconVoice.setTag(null);
        this.iconPhoto = (ImageView) bindings[1];
        this.iconPhoto.setTag(null);
        this.iconSchedule = (ImageView) bindings[2];
        this.iconSchedule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemAgendaToAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted. Any other tag,
        // null included, throws a RuntimeException instead of binding a mismatched layout.
        if (!"layout/schedule_item_agenda_to_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemAgendaToAddBinding(bindingComponent, view);
    }

    /**
     * Field id 0 sets bit 0x1, the same bit setViewModel sets, so the listener is attached again.
     * Any other id returns false and marks nothing, because no view here depends on a single
     * property.
     */
    private boolean onChangeViewModel(AgendaNoteToAddViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (ScheduleItemAgendaToAddBinding.this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AgendaNoteToAddViewModel ViewModel) {
        // Observation in slot 0 moves to the new view model, null included, before it is stored,
        // so its later changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156:
                setViewModel((AgendaNoteToAddViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AgendaNoteToAddViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means that bits set while bindings run are
        // kept for the next pass instead of being wiped at the end.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgendaNoteToAddViewModel ViewModel = this.viewModel;
        AgendaNoteToAddClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the listener variable null, so the setOnClickListener
                // calls below clear the icons' click handlers.
                if (ViewModel != null) {
                    // The single listener is created lazily and rebound to each new view model, so
                    // later rebinds allocate nothing.
                    if (this.viewModelOnClickListener == null) {
                        this.viewModelOnClickListener = new AgendaNoteToAddClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = this.viewModelOnClickListener.withViewModel(ViewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three icons share one listener that reads its viewModel field on each tap, so
            // they follow whichever view model was bound last.
            this.iconVoice.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.iconPhoto.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.iconSchedule.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class AgendaNoteToAddClickListener implements View.OnClickListener {
        private AgendaNoteToAddViewModel viewModel;

        public AgendaNoteToAddClickListener withViewModel(AgendaNoteToAddViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model makes setOnClickListener clear the handler
            // rather than install one with nothing to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit still waits for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
            // because 0x2 lies inside the 0x3 mask that guards every step.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
