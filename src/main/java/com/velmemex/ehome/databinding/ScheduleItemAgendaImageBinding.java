/*
 * Binds an agenda note's image row to an AgendaNoteViewModel. The image view is loaded through
 * ImageViewBindings.loadOptionalImage from the model's file path, loading-image resource and
 * rounded flag. The root layout forwards taps and long presses to the model. setModel and property
 * changes on the registered model set dirty bits and request a rebind; executeBindings then reads
 * and clears them. Bit 0x1 tracks the model, 0x2, 0x4 and 0x8 each track one property, and 0x10
 * forces a full pass.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteViewModel;

public class ScheduleItemAgendaImageBinding extends android.databinding.ViewDataBinding {
    public final RelativeLayout rootLayout;
    private final ImageView imageView;

    public ScheduleItemAgendaImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, for the model.
        super(bindingComponent, root, 1);
        // With sViewsWithIds null, both views are found by tag: index 1 is the image and 0 the
        // root, and both tags are then cleared.
        final Object[] views = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) views[1];
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemAgendaImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/schedule_item_agenda_image_0".equals(tag))
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        return new ScheduleItemAgendaImageBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadingImageResModel = 0;
        boolean roundedModel = false;
        String filePathModel = null;
        OnLongClickHandler longClickHandler = null;
        OnClickHandler clickHandler = null;
        AgendaNoteViewModel model = this.model;
        // Mask 0x1f is every bit, so any change reloads the image; the three image inputs are
        // therefore read outside the narrower listener check.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Listeners are rebuilt only for a new model (0x1) or a full pass (0x10); a single
            // property change leaves them untouched.
            if ((dirtyFlags & 0x11L) != 0) {
                if (model != null) {
                    if (mLongClickHandler == null) {
                        mLongClickHandler = new OnLongClickHandler();
                    }
                    // Each handler object is created once and then repointed at the current model.
                    longClickHandler = mLongClickHandler.setModel(model);
                    if (mClickHandler == null) {
                        mClickHandler = new OnClickHandler();
                    }
                    clickHandler = mClickHandler.setModel(model);
                }
            }

            if (model != null) {
                loadingImageResModel = model.getLoadingImageRes();
                roundedModel = model.isRounded();
                filePathModel = model.getFilePath();
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            ImageViewBindings.loadOptionalImage(this.imageView, filePathModel, loadingImageResModel, roundedModel);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // With a null model both handlers stay null, which removes the click and long-click
            // listeners from the root.
            this.rootLayout.setOnClickListener(clickHandler);
            this.rootLayout.setOnLongClickListener(longClickHandler);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both masks, so the first pass loads the image and sets the listeners.
            this.dirtyFlags = 0x10L;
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
            // Id 0 sets 0x1, reaching both masks; ids 281, 116 and 179 set 0x2, 0x4 and 0x8, which
            // reach only the image load.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 116: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 179: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 281: {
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
            this.model.onClick(arg0);
        }
    }

    public static class OnLongClickHandler implements android.view.View.OnLongClickListener {
        private AgendaNoteViewModel model;

        public OnLongClickHandler setModel(AgendaNoteViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public boolean onLongClick(View arg0) {
            // Returns the model's answer, which Android uses to decide whether the long press was
            // consumed.
            return this.model.onLongClick(arg0);
        }
    }
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private AgendaNoteViewModel model;
    private OnLongClickHandler mLongClickHandler;
    private OnClickHandler mClickHandler;
    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 0x10.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
