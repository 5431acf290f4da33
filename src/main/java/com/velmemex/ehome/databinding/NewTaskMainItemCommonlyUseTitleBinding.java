/*
 * Binds a title row, made of a text, an icon, a spinner and a divider, to a WorkCommonlyUseTitle
 * model. setTitle registers the model in observable slot 0 and marks it dirty, and later property
 * changes come back through onFieldChange to onChangeTitle, which sets one bit per property.
 * executeBindings copies and clears the bits under the lock. It then sets the title text, fills
 * the spinner with the model's orgs, and wires the icon click and the spinner selection to the
 * model. The nested listener forwards icon clicks to whichever title it was last given.
 */
package com.velmemex.ehome.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.MaterialSpinnerBindings;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.viewmodel.newtask.WorkCommonlyUseTitle;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

public class NewTaskMainItemCommonlyUseTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final View divider;
    public final ImageView icon;
    public final MaterialSpinner spinner;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private WorkCommonlyUseTitle title;
    /**
     * Bits are 0x1 for the whole title model, 0x2 for the title text, 0x4 for orgs and 0x8 for
     * full invalidation; the constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long dirtyFlags = -1;
    /**
     * Created on the first bind that has a title and reused afterwards, only pointed at the
     * current title each time.
     */
    private CommonlyUseClickListener titleListener;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The divider is located by this resource id at index 4 rather than by a binding tag,
        // which is why the constructor clears no tag on it.
        viewsWithIds.put(R.id.newtask_main_item_commonly_use_diver, 4);
    }

    public NewTaskMainItemCommonlyUseTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 5 is the number of views mapped: the root at 0, title text at 1, spinner at 2, icon at 3
        // and divider at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[4];
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.spinner = (MaterialSpinner) bindings[2];
        this.spinner.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NewTaskMainItemCommonlyUseTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/newtask_main_item_commonly_use_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskMainItemCommonlyUseTitleBinding(bindingComponent, view);
    }

    private boolean onChangeTitle(WorkCommonlyUseTitle Title, int fieldId) {
        switch (fieldId) {
            case 0: // whole object changed
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 353: // title
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 235: // orgs
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public void setTitle(WorkCommonlyUseTitle Title) {
        updateRegistration(0, Title);
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 156: // layout variable holding the title model
                setTitle((WorkCommonlyUseTitle) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((WorkCommonlyUseTitle) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTitle = null;
        WorkCommonlyUseTitle title = this.title;
        CommonlyUseClickListener titleListenerWithTitle = null;
        List<Org> titleOrgs = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0x9 is 0x1|0x8, so listeners change only when the whole title model is replaced or
            // everything is invalidated; with a null title the listener stays null and the icon's
            // click listener is cleared.
            if (((dirtyFlags & 0x9L) != 0) && (title != null)) {
                // reuse one click listener, bound to the current title
                titleListenerWithTitle = ((titleListener == null) ? (this.titleListener = new CommonlyUseClickListener()) : this.titleListener).withTitle(title);
            }
            // 0xd is 0x1|0x4|0x8: orgs changed, model replaced or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                if (title != null) {
                    // read title.orgs
                    titleOrgs = title.getOrgs();
                }
            }
            // 0xb is 0x1|0x2|0x8: title text changed, model replaced or full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {

                if (title != null) {
                    // read title.title
                    titleTitle = title.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.icon.setOnClickListener(titleListenerWithTitle);
            // The title model itself receives spinner selections; a null title clears this
            // listener too.
            this.spinner.setOnItemSelectedListener(title);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes a null list when there is no title.
            MaterialSpinnerBindings.bindItems(this.spinner, titleOrgs);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier bits; 0x8 is in every mask, so the next pass rebinds
            // all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Click listener kept across rebinds; holding the title in a field lets executeBindings switch
     * targets without allocating a new listener.
     */
    public static class CommonlyUseClickListener implements View.OnClickListener {
        private WorkCommonlyUseTitle title;

        public CommonlyUseClickListener withTitle(WorkCommonlyUseTitle title) {
            this.title = title;
            // Returns null for a null title, so the result can go straight to setOnClickListener
            // and clear the click handling.
            return (title == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses the title from the most recent withTitle call.
            title.onClick(view);
        }
    }
}
