/*
 * Binds the task fragment layout to a ViewPagerModel and gives the ViewPager its item view, items
 * and page titles. The tab layout, floating action menu and its buttons are only exposed as fields
 * for the fragment's own code. Slot 0 watches the view model and slot 1 its item list. Every
 * change sets a bit in dirtyFlags, and executeBindings tests all bits with the single mask 0x1f,
 * so any change re-reads all three values and rebinds the pager.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.fjxhx.ehome.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;

public class TaskFragmentTaskBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Indexes 2 to 6 come from these ids; index 0 is the root and index 1 the ViewPager.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tab, 2);
        viewsWithIds.put(R.id.item_work_task_view_pager_floating_menu, 3);
        viewsWithIds.put(R.id.item_work_task_view_pager_created, 4);
        viewsWithIds.put(R.id.item_work_task_view_pager_finish, 5);
        viewsWithIds.put(R.id.item_work_task_view_pager_add, 6);
    }

    // Flags of the bindings still to be run
    private long dirtyFlags = -1;

    private ViewPagerModel viewModel;

    public final FloatingActionButton addButton;

    public final FloatingActionButton createdButton;

    public final FloatingActionButton finishButton;

    public final FloatingActionMenu floatingMenu;

    private final RelativeLayout rootLayout;

    public final ViewPager viewPager;

    public final TabLayout tabLayout;

    public TaskFragmentTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 2);

        // The array has 7 entries: the root, the pager and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);

        this.addButton = (FloatingActionButton) bindings[6];

        this.createdButton = (FloatingActionButton) bindings[4];

        this.finishButton = (FloatingActionButton) bindings[5];

        this.floatingMenu = (FloatingActionMenu) bindings[3];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.viewPager = (ViewPager) bindings[1];

        this.viewPager.setTag(null);

        this.tabLayout = (TabLayout) bindings[2];

        setRootTag(root);

        invalidateAll();

    }

    public static TaskFragmentTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {

        // A missing or different tag throws before any view is cast or bound.
        if (!"layout/task_fragment_task_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new TaskFragmentTaskBinding(bindingComponent, view);

    }

    /**
     * Slot 1 listener. Field id 0 sets 0x2; other ids return false.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x2L;

                }

                return true;
            }

            default: {

                return false;
            }
        }

    }

    /**
     * Field ids map to bits as follows: 0 → 0x1, 161 → 0x4, 162 → 0x2, 240 → 0x8. The bits differ,
     * but every one falls in mask 0x1f, so each leads to the same full rebind.
     */
    private boolean onChangeViewModel(ViewPagerModel ViewModel, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    dirtyFlags |= 0x1L;

                }

                return true;
            }

            case 161: {

                synchronized (this) {

                    dirtyFlags |= 0x4L;

                }

                return true;
            }

            case 162: {

                synchronized (this) {

                    dirtyFlags |= 0x2L;

                }

                return true;
            }

            case 240: {

                synchronized (this) {

                    dirtyFlags |= 0x8L;

                }

                return true;
            }

            default: {

                return false;
            }
        }

    }

    public void setViewModel(ViewPagerModel ViewModel) {

        // Registering first moves the slot 0 listener off the previous model; null leaves the slot
        // unwatched.
        updateRegistration(0, ViewModel);

        this.viewModel = ViewModel;

        synchronized (this) {

            dirtyFlags |= 0x1L;

        }

        // 390 is the id that setVariable routes to this method.
        notifyPropertyChanged(390);

        super.requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {

            case 390: {

                setViewModel((ViewPagerModel) variable);

                return true;
            }

            default: {

                return false;
            }
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 holds the model and slot 1 the list, matching the updateRegistration calls.
        switch (localFieldId) {

            case 0: {

                return onChangeViewModel((ViewPagerModel) object, fieldId);
            }

            case 1: {

                return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            }

            default: {

                return false;
            }
        }

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;

        me.b.a.i ViewModelItemView = null;

        android.databinding.ObservableList itemViewPagerModelIt = null;

        me.b.a.g.a_2 viewPagerModelPagetitle = null;

        ViewPagerModel viewModel = null;

        // Copies and zeroes the flags under the lock, so changes during the pass are kept for the
        // next one.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        viewModel = this.viewModel;

        // Mask 0x1f covers bits 0x1 to 0x10. Example: a change with field id 161 sets 0x4, and
        // page titles, items and item view are all fetched again.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel != null) {

                viewPagerModelPagetitle = viewModel.getPageTitles();

                itemViewPagerModelIt = viewModel.getItems();

                ViewModelItemView = viewModel.getItemView();

            }

            // Called even when the list is null, so a list from an earlier model stops being
            // watched.
            updateRegistration(1, itemViewPagerModelIt);

        }

        if ((dirtyFlags & 0x1fL) != 0) {

            // With a null model, nulls are passed for all three values.
            me.b.a.c_2.a(this.viewPager, ViewModelItemView, itemViewPagerModelIt, viewPagerModelPagetitle);

        }

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;

        }

    }

    // Marks every binding to be run again
    public void invalidateAll() {

        synchronized (this) {

            // One bit is enough, because the only mask used, 0x1f, includes 0x10.
            dirtyFlags = 0x10L;

        }

        requestRebind();

    }
}
