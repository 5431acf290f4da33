/*
 * Binds one self-log list row to a SelfLogModel. setModel or a change callback sets bits in
 * dirtyFlags. executeBindings reads the model's title, wad and date into three text views and
 * routes row clicks to the model through a listener object that is reused. Bit 0x4 from
 * invalidateAll selects every write.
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
import com.velmemex.ehome.viewmodel.schedule.SelfLogModel;

public class ScheduleItemSelfLogBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The right-hand image is found by id at slot 4, and no expression writes it.
        viewsWithIds.put(R.id.item_self_img_right, 4);
    }

    public final ImageView itemImage;
    public final LinearLayout itemRoot;
    public final TextView dateText;
    public final TextView titleText;
    private final TextView wadText;

    public ScheduleItemSelfLogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots 0 to 3 are the row root, title, date and wad text views; slot 4 is the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.itemImage = (ImageView) bindings[4];
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.wadText = (TextView) bindings[3];
        this.wadText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ScheduleItemSelfLogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/schedule_item_self_log_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleItemSelfLogBinding(bindingComponent, view);
    }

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
            case 156:
                setModel((SelfLogModel) variable);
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
                return onChangeModel((SelfLogModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets 0x1, which redoes every view; field 358 sets 0x2, which only the title mask 0x7
     * contains, so only titleText is rewritten.
     */
    private boolean onChangeModel(SelfLogModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
            case 358: {
                synchronized (this) {
                    dirtyFlags |= 0x2l;
                }
                return true;
            }
        }
        return false;
    }
    private SelfLogModel model;

    public void setModel(SelfLogModel Model) {
        // Slot 0 follows the new model so its changes reach onChangeModel.
        updateRegistration(0, Model);
        this.model = Model;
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
            this.dirtyFlags = 0;
        }
        String modelTitls = null;
        SelfLogModel model = this.model;
        String modelWad = null;
        String modelDate = null;
        SelfLogClickListener modelOnClick = null;

        // The title is read on any pending bit, while date, wad and the listener need 0x5, meaning
        // a new model or full invalidation.
        if (((dirtyFlags & 0x7l) != 0)) {
            if (model != null) {
                // read model.titls
                modelTitls = model.getTitls();
            }
            // With a null model all three strings and the listener stay null, so the texts are
            // cleared and row clicks are removed.
            if ((((dirtyFlags & 0x5l) != 0)) && (model != null)) {
                // read model.wad
                modelWad = model.getWad();
                // read model.date
                modelDate = model.getDate();
                // One listener is created the first time it is needed and kept; only the model it
                // points at changes between rebinds.
                if (__clickListener_SelfLogModel == null) {
                    __clickListener_SelfLogModel = new SelfLogClickListener();
                }
                // read model::onClick
                modelOnClick = __clickListener_SelfLogModel.setValue(model);
            }
        }
        if (((dirtyFlags & 0x5l) != 0)) {

                this.itemRoot.setOnClickListener(modelOnClick);
                TextViewBindingAdapter.setText(this.dateText, modelDate);
                TextViewBindingAdapter.setText(this.wadText, modelWad);
        }
        if (((dirtyFlags & 0x7l) != 0)) {

                TextViewBindingAdapter.setText(this.titleText, modelTitls);
        }
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is in both masks, so the next pass rewrites every view.
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class SelfLogClickListener implements android.view.View.OnClickListener{
        private SelfLogModel value;
        /**
         * Returns null for a null model, so the row gets no listener rather than one with no model
         * to forward to.
         */
        public SelfLogClickListener setValue(SelfLogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model last given to setValue.
            this.value.onClick(arg0); 
        }
    }
    private SelfLogClickListener __clickListener_SelfLogModel;
}
