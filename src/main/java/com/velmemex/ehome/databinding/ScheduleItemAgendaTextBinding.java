/*
 * Binds an agenda note's text row to an AgendaNoteViewModel: contentText shows getContent, and a
 * tap on the root layout is forwarded to the model's onClick. setModel and property changes on the
 * registered model set dirty bits and request a rebind. executeBindings applies those bits after
 * clearing the flags under a lock. Bit 0x1 tracks the model, 0x2 the content property and 0x4 a
 * full pass.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteViewModel;

public class ScheduleItemAgendaTextBinding extends android.databinding.ViewDataBinding {
    public final RelativeLayout rootLayout;
    private final TextView contentText;

    public ScheduleItemAgendaTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // With sViewsWithIds null, both views are found by tag and their tags cleared: index 1 is
        // the text view and 0 the root.
        final Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.contentText = (TextView) views[1];
        this.contentText.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemAgendaTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/schedule_item_agenda_text_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ScheduleItemAgendaTextBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String contentModel = null;
        OnClickHandler clickHandler = null;
        AgendaNoteViewModel model = this.model;
        // Example: a content change sets only 0x2; 0x2 & 0x7 is nonzero, so the text is reread,
        // while 0x2 & 0x5 is 0, so the click listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                contentModel = model.getContent();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    if (mClickHandler == null) {
                        mClickHandler = new OnClickHandler();
                    }
                    // The handler object is created once and repointed; a null model keeps
                    // clickHandler null, which removes the root's listener below.
                    clickHandler = mClickHandler.setModel(model);
                }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, contentModel);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x7 and 0x5, so the first pass sets both text and listener.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156: {
                setModel((AgendaNoteViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setModel(AgendaNoteViewModel Model) {
        // Moves the property subscription to the new model before the field is replaced and 0x1 is
        // marked.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((AgendaNoteViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed model property as dirty.
    private boolean onModelFieldChange(AgendaNoteViewModel ModelObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Id 55 marks 0x2, the bit that refreshes only the text.
            case 55: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public static class OnClickHandler implements android.view.View.OnClickListener {
        private AgendaNoteViewModel model;

        public OnClickHandler setModel(AgendaNoteViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the model last given to setModel, passing the clicked view on as is.
            this.model.onClick(arg0);
        }
    }
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private AgendaNoteViewModel model;
    private OnClickHandler mClickHandler;
    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
