/*
 * Binds the time_notify_item layout. A plain String passed to setText is shown in a private text
 * view, while the cancel and yes views are exposed for callers to wire up. The string is not
 * observable, so setText sets bit 0x1 and requests a rebind itself. Bit 0x2 marks a full refresh,
 * and executeBindings writes the text when either bit is set.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.fjxhx.ehome.R;

public class TimeNotifyItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 follow the root (0) and the bound text view (1). The text view has no
        // entry here because mapBindings finds it by its tag.
        sViewsWithIds.put(R.id.time_notify_item_cancel, 2);
        sViewsWithIds.put(R.id.time_notify_item_yes, 3);
    }
    // views
    private final android.widget.TextView mTextView;

	public final android.widget.TextView cancel;

	public final android.widget.TextView yes;

	public final android.widget.LinearLayout rootLayout;

    private String mText;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TimeNotifyItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this binding is registered for change callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mTextView= (android.widget.TextView) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.mTextView.setTag(null);
        this.cancel = (android.widget.TextView) bindings[2];
        this.yes = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 353 is the id routed to setText. Other ids are refused with false.
            case 353 :
                setText((String) variable);
                return true;
        }
        return false;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that variable 353 changed, then schedules
        // the rebind.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bit 0x1 from a setText that runs after this reset stays set, so that value is
            // written on a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        // Mask 0x3 covers both the setText bit and the full-refresh bit. The text is therefore
        // written on the first pass and after every setText, including when mText is null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, text);
        }
    }

    public static TimeNotifyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/time_notify_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeNotifyItemBinding(bindingComponent, view);
    }
}
