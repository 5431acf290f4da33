/*
 * Exposes the four views of the clock dialog layout as fields; with no variables, its binding pass
 * writes nothing. mapBindings puts the root in slot 0 and fills slots 1 to 3 from the id table.
 * The constructor then schedules one empty pass through invalidateAll.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;

public class FragmentClockDialogBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clock_bottom, 1);
        sViewsWithIds.put(R.id.clock_img, 2);
        sViewsWithIds.put(R.id.clock_tv_title, 3);
    }
    // views
    public final View bottomView;
    public final ImageView clockImage;
    public final RelativeLayout rootLayout;
    public final TextView titleText;

    public FragmentClockDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bottomView = (View) bindings[1];
        this.clockImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag once the view has been found. bind() compares that tag, so the
        // check must come before construction.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Throws a RuntimeException naming the actual tag when the view was not inflated from this
     * layout.
     */
    public static FragmentClockDialogBinding bind(View view, DataBindingComponent component) {
        if(!"layout/fragment_clock_dialog_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());};
        return new FragmentClockDialogBinding(component, view);
    }
    /**
     * No variables exist, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the dirty flags; there is nothing to write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

}
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
