/*
 * Binds one voice-note row to an AgendaNoteViewModel. A click on the root layout goes to the view
 * model, contentText and timeText show its content and time length, and voiceIcon shows one of two
 * drawables depending on whether its playing status equals 1. Observable callbacks and
 * setViewModel only set bits in dirtyFlags under the instance lock and then request a rebind.
 * executeBindings takes and clears those bits, calls only the getters whose bits are set, and then
 * writes the results to the views. Bits 0x1 and 0x10 refresh everything, while 0x2, 0x4 and 0x8
 * each refresh a single view.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteViewModel;

public class ScheduleItemAgendaVoiceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RelativeLayout rootLayout;
    public final TextView contentText;
    public final ImageView voiceIcon;
    public final TextView timeText;
    /**
     * Bit meanings: 0x1 is the view model replaced or changed as a whole, 0x2 playing status, 0x4
     * content, 0x8 time length, and 0x10 a full invalidate. The constructor's invalidateAll
     * overwrites the all-ones start value.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
    private AgendaNoteViewModel viewModel;
    // reused for every rebind, only its view model is replaced
    private AgendaNoteClickListener viewModelOnClickListener;

    public ScheduleItemAgendaVoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the voice icon, 2 the content text and 3 the time text, as the
        // casts below read them.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.voiceIcon = (ImageView) bindings[1];
        this.voiceIcon.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemAgendaVoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_agenda_voice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemAgendaVoiceBinding(bindingComponent, view);
    }

    /**
     * Each observed property id maps to its own bit, so one property change later rebinds only the
     * view that shows it. Ids not listed return false and mark nothing.
     */
    private boolean onChangeViewModel(AgendaNoteViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (ScheduleItemAgendaVoiceBinding.this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // playing status
            case 247: {
                synchronized (ScheduleItemAgendaVoiceBinding.this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // content
            case 55: {
                synchronized (ScheduleItemAgendaVoiceBinding.this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // time length
            case 347: {
                synchronized (ScheduleItemAgendaVoiceBinding.this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(AgendaNoteViewModel ViewModel) {
        // Observation in slot 0 moves to the new view model before it is stored. Bit 0x1 then
        // makes every getter in executeBindings run again.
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
                setViewModel((AgendaNoteViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AgendaNoteViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps bits set during this pass for the next
        // one instead of wiping them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgendaNoteViewModel ViewModel = this.viewModel;
        java.lang.String ViewModelContentText = null;
        AgendaNoteClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        // These defaults are what the views receive when the view model is null: null texts, no
        // click handler, and playingStatus 0, which selects the non-playing icon.
        int playingStatus = 0;
        boolean viewModelPlayingStatusInt1 = false;
        java.lang.String ViewModelTimeLen = null;
        android.graphics.drawable.Drawable viewModelVoiceIcon = null;
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is 0x10 | 0x2 | 0x1. For example, flags of just 0x2 pass this test but fail
            // 0x15 and 0x19, so only the icon is recomputed and neither text is touched.
            if ((dirtyFlags & 0x13L) != 0) {

                if (ViewModel != null) {
                    // read 1 == ViewModel.playingStatus
                    playingStatus = ViewModel.getPlayingStatus();
                }


                // read 1 == ViewModel.playingStatus
                viewModelPlayingStatusInt1 = (playingStatus) == (1);
                if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModelPlayingStatusInt1) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // Only a status of exactly 1 selects the playing drawable. A status of 0, 2 or any
                // other value falls back to ic_agenda_voice.
                viewModelVoiceIcon = viewModelPlayingStatusInt1
                        ? DynamicUtil.getDrawableFromResource(voiceIcon, R.drawable.ic_voice_left_playing)
                        : DynamicUtil.getDrawableFromResource(voiceIcon, R.drawable.ic_agenda_voice);
            }

            // 0x15 is 0x10 | 0x4 | 0x1, so content is read again on invalidate, on replacement, or
            // when only the content changed.
            if ((dirtyFlags & 0x15L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.content
                    ViewModelContentText = ViewModel.getContent();
                }
            }

            // 0x19 pairs bit 0x8, the time length, with the invalidate and replace bits in the
            // same way.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.timeLen
                    ViewModelTimeLen = ViewModel.getTimeLen();
                }
            }

            // 0x11 has no property bit, so the click target changes only on replacement, a
            // whole-object change or invalidate.
            if ((dirtyFlags & 0x11L) != 0) {

                if (ViewModel != null) {
                    // The single listener is created once and then only rebound to the current
                    // view model.
                    if (this.viewModelOnClickListener == null) {
                        this.viewModelOnClickListener = new AgendaNoteClickListener();
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = this.viewModelOnClickListener.withViewModel(ViewModel);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Each view is written under the same mask that guarded the computing of its value, so
            // a view is touched only when its value was recomputed in this pass.
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read ViewModel.content
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, ViewModelContentText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.voiceIcon, viewModelVoiceIcon);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // read ViewModel.timeLen
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, ViewModelTimeLen);
        }
    }

    public static class AgendaNoteClickListener implements View.OnClickListener {
        private AgendaNoteViewModel viewModel;

        public AgendaNoteClickListener withViewModel(AgendaNoteViewModel viewModel) {
            this.viewModel = viewModel;
            // A null view model yields a null listener, so the root's click handler is cleared
            // rather than set to one with nothing to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClick(arg0);
        }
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

    /**
     * Pending bits are replaced by 0x10. Because 0x10 appears in every mask, the next pass rebinds
     * all four views.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
