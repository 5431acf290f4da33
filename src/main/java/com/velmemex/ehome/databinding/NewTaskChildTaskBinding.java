/*
 * Binds a ViewPagerModel to the child-task layout's ViewPager. setViewModel stores the model in
 * observable slot 1 and sets bit 0x2. executeBindings then reads the page titles, items and item
 * view together and passes them, with the ViewPager, to one call. The item list sits in slot 0.
 * Edits to that list, property changes on the model and invalidateAll's bit 0x10 all lead to that
 * same single call, because its mask 0x1f covers every bit.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class NewTaskChildTaskBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newtask_activity_childtask_appbarlayout, 2);
        sViewsWithIds.put(R.id.activity_mylog_top, 3);
        sViewsWithIds.put(R.id.newtask_activity_childtask_back, 4);
        sViewsWithIds.put(R.id.newtask_activity_childtask_title, 5);
        sViewsWithIds.put(R.id.newtask_activity_childtask_tablayout, 6);
        sViewsWithIds.put(R.id.newtask_activity_chile_button, 7);
    }

    public final RelativeLayout topLayout;
    private final RelativeLayout rootLayout;
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 item list edit or field 162, 0x2
     * model replaced or field 0, 0x4 field 161, 0x8 field 240, 0x10 invalidate all. The mask
     * starts fully set until the constructor's invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private ViewPagerModel viewModel;

    public final AppBarLayout appBarLayout;
    public final LinearLayout backLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager viewPager;
    public final FloatingActionButton addButton;

    public NewTaskChildTaskBinding(DataBindingComponent bindingComponent, View view) {
        // Two observable slots, numbered the other way round from NewApprovalMoreInfoBinding: slot
        // 0 is the item list and slot 1 the model.
        super(bindingComponent, view, 2);
        // Eight slots: the root at 0, the ViewPager at 1, and ids from sViewsWithIds at 2 to 7.
        // Only the root and the ViewPager have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.topLayout = (RelativeLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.backLayout = (LinearLayout) bindings[4];
        this.tabLayout = (TabLayout) bindings[6];
        this.titleText = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.addButton = (FloatingActionButton) bindings[7];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 391 is handled, and its value is cast to ViewPagerModel; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 391:
                setViewModel((ViewPagerModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(ViewPagerModel viewModel) {
        // Registers the model in slot 1 so that its property changes reach onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls within 0x1f, so a new model triggers a full re-read and rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so changes arriving mid-pass wait for the next
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        me.b.a.g.a_2 viewModelPageTitles = null;
        ObservableList viewModelItems = null;
        ViewPagerModel viewModel = this.viewModel;
        me.b.a.i viewModelItemView = null;
        // Every bit lies within 0x1f, so any change re-reads all three values. With a null model,
        // all three stay null.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {
                // read viewModel.pageTitles
                viewModelPageTitles = viewModel.getPageTitles();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
                // read viewModel.itemView
                viewModelItemView = viewModel.getItemView();
            }
            // Points slot 0 at the list just read, so its edits set bit 0x1 from now on.
            updateRegistration(0, viewModelItems);
        }
        // Uses the same mask as the read step. For example, a field 240 change sets 0x8, passes
        // both tests, and rebinds the pager with all three values.
        if ((dirtyFlags & 0x1fL) != 0) {

            me.b.a.c_2.a(this.viewPager, viewModelItemView, viewModelItems, viewModelPageTitles);
        }
    }

    /**
     * Slot 0 delivers list callbacks and slot 1 model callbacks; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableList<android.databinding.Observable>) object, fieldId);
            case 1:
                return onChangeViewModel((ViewPagerModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the view model to its dirty flag
    private boolean onChangeViewModel(ViewPagerModel ViewModel, int fieldId) {
        // The separate bits set here have no separate effect, since the single 0x1f mask tests
        // them all. Any field id not listed returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 161:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 162:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 240:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public static NewTaskChildTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag string, throwing RuntimeException.
        if (!"layout/newtask_activity_childtask_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewTaskChildTaskBinding(bindingComponent, view);
    }
    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x10, which lies within 0x1f, so the next pass runs the pager binding.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
