/*
 * Binds a member-annex screen with five member lists (create, responsible, check, cooperation,
 * carbon copy) to five ListViewModel objects, each driving one RecyclerView's scroll listener,
 * layout manager, and item view plus items. Setters and change callbacks only OR bits into the
 * shared dirtyFlags mask under the object lock and schedule a rebind. executeBindings later takes
 * and clears that mask, reads only the view-model properties whose bits are set, and pushes the
 * results to the matching RecyclerView. Each view model and each items list sits in its own
 * registration slot, so onFieldChange can route a change back to the right handler.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.common.ListViewModel;

/**
 * The public view fields are fixed at construction. Only the five RecyclerViews ever receive
 * values from executeBindings; the toolbar, containers and labels are only handed out for callers
 * to use.
 */
public class TaskActivityMemberAnnexBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps resource ids to slots 6 to 23 of the array built by mapBindings. Slots 0 to 5 (root and
     * the five lists) are not in this table and are found by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView carbonCopyLabel;
    public final RecyclerView carbonCopyList;
    public final RelativeLayout carbonCopyContainer;
    public final TextView checkLabel;
    public final RecyclerView checkList;
    public final RelativeLayout checkContainer;
    public final TextView cooperationLabel;
    public final RecyclerView cooperationList;
    public final RelativeLayout cooperationContainer;
    public final TextView createLabel;
    public final RecyclerView createList;
    public final RelativeLayout createContainer;

    public final DrawerLayout drawerLayout;

    public final LinearLayout levelContainer;
    public final TextView responsibleLabel;
    public final RecyclerView responsibleList;
    public final RelativeLayout responsibleContainer;
    /**
     * Root view of the layout, taken from slot 0; it stays private, and callers reach it through
     * the base class root.
     */
    private final RelativeLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final RelativeLayout toolbarBack;
    public final RelativeLayout toolbarLayout;
    public final ImageView toolbarMoreOption;
    public final TextView toolbarTitle;
    // variables
    private ListViewModel carbonCopyViewModel;
    private ListViewModel checkViewModel;
    private ListViewModel responsibleViewModel;
    private ListViewModel cooperationViewModel;
    private ListViewModel createViewModel;

    static {
        // Slot numbers here must match the indices the constructor reads from the bindings array;
        // changing one without the other casts the wrong view.
        sViewsWithIds.put(R.id.activity_member_annex_drawer_layout, 6);
        sViewsWithIds.put(R.id.activity_member_annex_title_container, 7);
        sViewsWithIds.put(R.id.activity_member_annex_toolbar, 8);
        sViewsWithIds.put(R.id.activity_member_annex_toolbar_layout, 9);
        sViewsWithIds.put(R.id.activity_member_annex_toolbar_back, 10);
        sViewsWithIds.put(R.id.activity_member_annex_toolbar_title, 11);
        sViewsWithIds.put(R.id.activity_member_annex_toolbar_more_option, 12);
        sViewsWithIds.put(R.id.activity_member_annex_level_contain, 13);
        sViewsWithIds.put(R.id.activity_member_annex_create_member, 14);
        sViewsWithIds.put(R.id.activity_member_annex_create_lable, 15);
        sViewsWithIds.put(R.id.activity_member_annex_responsible_member, 16);
        sViewsWithIds.put(R.id.activity_member_annex_responsible_lable, 17);
        sViewsWithIds.put(R.id.activity_member_annex_check_member, 18);
        sViewsWithIds.put(R.id.activity_member_annex_check_lable, 19);
        sViewsWithIds.put(R.id.activity_member_annex_cooperation_member, 20);
        sViewsWithIds.put(R.id.activity_member_annex_cooperation_lable, 21);
        sViewsWithIds.put(R.id.activity_member_annex_carbon_copy_member, 22);
        sViewsWithIds.put(R.id.activity_member_annex_carbon_copy_label, 23);
    }

    public TaskActivityMemberAnnexBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten is the number of registration slots: 0 to 3 and 6 hold view models, and 4, 5, 7, 8
        // and 9 hold their item lists, as routed in onFieldChange.
        super(bindingComponent, root, 10);
        // Twenty-four is the total view count: six tagged views plus the eighteen ids in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.carbonCopyLabel = (TextView) bindings[23];
        this.carbonCopyList = (RecyclerView) bindings[5];
        // Clears the tag that the list was found by once it has been mapped; the same is done for
        // each tagged view.
        this.carbonCopyList.setTag(null);
        this.carbonCopyContainer = (RelativeLayout) bindings[22];
        this.checkLabel = (TextView) bindings[19];
        this.checkList = (RecyclerView) bindings[3];
        this.checkList.setTag(null);
        this.checkContainer = (RelativeLayout) bindings[18];
        this.cooperationLabel = (TextView) bindings[21];
        this.cooperationList = (RecyclerView) bindings[4];
        this.cooperationList.setTag(null);
        this.cooperationContainer = (RelativeLayout) bindings[20];
        this.createLabel = (TextView) bindings[15];
        this.createList = (RecyclerView) bindings[1];
        this.createList.setTag(null);
        this.createContainer = (RelativeLayout) bindings[14];
        this.drawerLayout = (DrawerLayout) bindings[6];
        this.levelContainer = (LinearLayout) bindings[13];
        this.responsibleLabel = (TextView) bindings[17];
        this.responsibleList = (RecyclerView) bindings[2];
        this.responsibleList.setTag(null);
        this.responsibleContainer = (RelativeLayout) bindings[16];
        // The app bar comes from the slot registered for the title container id, not from a
        // separate app bar id.
        this.appBarLayout = (AppBarLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[8];
        this.toolbarBack = (RelativeLayout) bindings[10];
        this.toolbarLayout = (RelativeLayout) bindings[9];
        this.toolbarMoreOption = (ImageView) bindings[12];
        this.toolbarTitle = (TextView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so the data binding library can look it up again from
        // that view.
        setRootTag(root);
        // Sets up the first full pass; without it, the views would keep their layout defaults
        // until some setter ran.
        invalidateAll();
    }

    /**
     * Replaces, rather than adds to, any pending bits, so the next executeBindings runs every read
     * and every view update once.
     */
    public void invalidateAll() {
        synchronized (this) {
            // The initial all-ones value of the field is overwritten here during construction, so
            // only the full-rebind bit is left pending afterwards.
            dirtyFlags = 0x2000000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, meaning a setter or change callback has run since the
     * last executeBindings cleared the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Routes a variable by its id to the matching typed setter. A value of the wrong type fails
     * with a ClassCastException from the cast, not a false return.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 33 :
                setCarbonCopyViewModel((ListViewModel) variable);
                return true;
            case 39 :
                setCheckViewModel((ListViewModel) variable);
                return true;
            case 275 :
                setResponsibleViewModel((ListViewModel) variable);
                return true;
            case 59 :
                setCooperationViewModel((ListViewModel) variable);
                return true;
            case 64 :
                setCreateViewModel((ListViewModel) variable);
                return true;
        }
        // An id that does not belong to this layout returns false and changes nothing, so a caller
        // can tell the variable was not taken.
        return false;
    }

    /**
     * Builds the binding for an already inflated view, but only when its tag is the exact layout
     * tag string.
     */
    public static TaskActivityMemberAnnexBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/task_activity_member_annex_0".equals(view.getTag())) {
            // A null tag also ends up here, and the message then shows the text null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskActivityMemberAnnexBinding(bindingComponent, view);
    }

    /**
     * Turns a property change on the carbon-copy view model into dirty bits. Field 0 marks the
     * whole model (0x1). Field 161 sets 0x800, which only the items mask 0x2000881 contains. Field
     * 171 sets 0x1000, used only by the layout mask 0x2001001. Field 217 sets 0x400, used only by
     * the scroll mask 0x2000401. A true return makes the base class schedule a rebind; any other
     * field id returns false and leaves the mask unchanged.
     */
    private boolean onChangeCarbonCopyViewModel(ListViewModel carbonCopyViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            // Field 162 shares bit 0x80 with a change to the carbon-copy items list, so both
            // re-run the same items and item view update.
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            case 217 :
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Any change to the watched carbon-copy items list sets 0x80. For example, a list change makes
     * only the 0x2000881 block true, so only the items adapter call for carbonCopyList re-runs.
     */
    private boolean onChangeCarbonCopyItems(android.databinding.ObservableList<android.databinding.Observable> carbonCopyItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for the check model: 0x2 marks the whole model, 161 maps to 0x4000
     * (items), 162 to the shared list bit 0x20, 171 to 0x8000 (layout) and 217 to 0x2000 (scroll).
     */
    private boolean onChangeCheckViewModel(ListViewModel checkViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            case 217 :
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * A change to the check items list sets the same 0x20 bit that field 162 of the check model
     * uses.
     */
    private boolean onChangeCheckItems(android.databinding.ObservableList<android.databinding.Observable> checkItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Responsible model bits: 0x4 for the whole model, 161 gives 0x20000 (items), 162 gives the
     * list bit 0x10, 171 gives 0x40000 (layout) and 217 gives 0x10000 (scroll).
     */
    private boolean onChangeResponsibleViewModel(ListViewModel responsibleViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            case 217 :
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    /**
     * A responsible items list change sets 0x10, so only the responsibleList items update re-runs.
     */
    private boolean onChangeResponsibleItems(android.databinding.ObservableList<android.databinding.Observable> responsibleItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Cooperation model bits: 0x8 for the whole model, 161 gives 0x100000 (items), 162 gives the
     * list bit 0x200, 171 gives 0x200000 (layout) and 217 gives 0x80000 (scroll).
     */
    private boolean onChangeCooperationViewModel(ListViewModel cooperationViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            case 217 :
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
        }
        return false;
    }

    /**
     * A cooperation items list change sets 0x200, the same bit as cooperation field 162.
     */
    private boolean onChangeCooperationItems(android.databinding.ObservableList<android.databinding.Observable> cooperationItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Create model bits: 0x40 for the whole model (it uses registration slot 6, not 4), 161 gives
     * 0x800000 (items), 162 gives the list bit 0x100, 171 gives 0x1000000 (layout) and 217 gives
     * 0x400000 (scroll).
     */
    private boolean onChangeCreateViewModel(ListViewModel createViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 161 :
                synchronized (this) {
                    dirtyFlags |= 0x800000L;
                }
                return true;
            case 162 :
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 171 :
                synchronized (this) {
                    dirtyFlags |= 0x1000000L;
                }
                return true;
            case 217 :
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
        }
        return false;
    }

    /**
     * A create items list change sets 0x100, which only the 0x2800140 items block contains.
     */
    private boolean onChangeCreateItems(android.databinding.ObservableList<android.databinding.Observable> createItems, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x1, which appears in all three carbon-copy masks, so the next pass re-reads the layout
     * manager, scroll listener, item view and items together. Setting the same model again still
     * marks it dirty and rebinds.
     */
    public void setCarbonCopyViewModel(ListViewModel carbonCopyViewModel) {
        // Moves slot 0's listener from the old model to the new one, so onFieldChange gets changes
        // from only the current model; null just drops the watch.
        updateRegistration(0, carbonCopyViewModel);
        this.carbonCopyViewModel = carbonCopyViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the variable change to anyone observing this binding, separately from scheduling
        // the view update.
        notifyPropertyChanged(33);
        // Only schedules a pass; the views change later, in executeBindings, not during this call.
        super.requestRebind();
    }

    /**
     * Uses the same steps as the carbon-copy setter, with slot 1 and bit 0x2, which is in all
     * three check masks.
     */
    public void setCheckViewModel(ListViewModel checkViewModel) {
        updateRegistration(1, checkViewModel);
        this.checkViewModel = checkViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Uses slot 2 and bit 0x4, which is in all three responsible masks.
     */
    public void setResponsibleViewModel(ListViewModel responsibleViewModel) {
        updateRegistration(2, responsibleViewModel);
        this.responsibleViewModel = responsibleViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    /**
     * Uses slot 3 and bit 0x8, which is in all three cooperation masks.
     */
    public void setCooperationViewModel(ListViewModel cooperationViewModel) {
        updateRegistration(3, cooperationViewModel);
        this.cooperationViewModel = cooperationViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Uses slot 6 and bit 0x40, which is in all three create masks.
     */
    public void setCreateViewModel(ListViewModel createViewModel) {
        updateRegistration(6, createViewModel);
        this.createViewModel = createViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * The base class calls this with the slot a watched observable was registered in. The slot
     * decides both the cast and the handler, so the slot numbers used by updateRegistration must
     * stay in line with this switch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarbonCopyViewModel((ListViewModel) object, fieldId);
            case 1 :
                return onChangeCheckViewModel((ListViewModel) object, fieldId);
            case 2 :
                return onChangeResponsibleViewModel((ListViewModel) object, fieldId);
            case 3 :
                return onChangeCooperationViewModel((ListViewModel) object, fieldId);
            case 4 :
                return onChangeResponsibleItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 5 :
                return onChangeCheckItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 6 :
                return onChangeCreateViewModel((ListViewModel) object, fieldId);
            case 7 :
                return onChangeCarbonCopyItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 8 :
                return onChangeCreateItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
            case 9 :
                return onChangeCooperationItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        // An unknown slot returns false, which asks for no rebind.
        return false;
    }

    // pending rebind bits; 0x2000000 forces a full rebind
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Takes the pending bits and, for each list, reads only the view-model properties whose masks
     * intersect them, then applies the values to the RecyclerViews. Each mask is the full-rebind
     * bit, plus the model's own bit, plus one property bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and clearing it in one locked step means that bits set by a change
        // during this pass survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListViewModel carbonCopyViewModel = this.carbonCopyViewModel;
        final ListViewModel checkViewModel = this.checkViewModel;
        final ListViewModel responsibleViewModel = this.responsibleViewModel;
        final ListViewModel cooperationViewModel = this.cooperationViewModel;
        final ListViewModel createViewModel = this.createViewModel;
        // The locals start as null. When a model is null, its reads are skipped and null is still
        // passed to the list, which clears what was bound before.
        RecyclerView.LayoutManager layoutManager = null;
        RecyclerView.OnScrollListener onScrollListener = null;
        me.b.a.i itemView = null;
        android.databinding.ObservableList items = null;
        RecyclerView.LayoutManager layoutManager0 = null;
        RecyclerView.OnScrollListener onScrollListener0 = null;
        me.b.a.i itemView0 = null;
        android.databinding.ObservableList items0 = null;
        RecyclerView.LayoutManager layoutManager1 = null;
        RecyclerView.OnScrollListener onScrollListener1 = null;
        me.b.a.i itemView1 = null;
        android.databinding.ObservableList items1 = null;
        RecyclerView.LayoutManager layoutManager2 = null;
        RecyclerView.OnScrollListener onScrollListener2 = null;
        me.b.a.i itemView2 = null;
        android.databinding.ObservableList items2 = null;
        RecyclerView.LayoutManager layoutManager3 = null;
        RecyclerView.OnScrollListener onScrollListener3 = null;
        me.b.a.i itemView3 = null;
        android.databinding.ObservableList items3 = null;
        // The outer mask is the union of the three inner carbon-copy masks, so a pass with no
        // carbon-copy bits skips every read for that list.
        if (((dirtyFlags & 0x2001c81L) != 0)) {
            if (((dirtyFlags & 0x2001001L) != 0)) {
                // read carbonCopyViewModel.layoutManager
                if (carbonCopyViewModel != null) {
                    layoutManager = carbonCopyViewModel.getLayoutManager();
                }
            }
            // Re-reads both values together. For example, a change to field 161 sets 0x800, and
            // 0x800 & 0x2000881 is nonzero.
            if (((dirtyFlags & 0x2000881L) != 0)) {
                // read carbonCopyViewModel.itemView and carbonCopyViewModel.items
                if (carbonCopyViewModel != null) {
                    itemView = carbonCopyViewModel.getItemView();
                    items = carbonCopyViewModel.getItems();
                }
                // Re-registers slot 7 on whatever list the model now returns, so later list
                // changes reach onChangeCarbonCopyItems. With a null model or null items, the
                // watch is dropped.
                updateRegistration(7, items);
            }
            if (((dirtyFlags & 0x2000401L) != 0)) {
                // read carbonCopyViewModel.onScrollListener
                if (carbonCopyViewModel != null) {
                    onScrollListener = carbonCopyViewModel.getOnScrollListener();
                }
            }
        }
        // Check list: layout under 0x8000, items under 0x4000 or 0x20, scroll under 0x2000, each
        // also under 0x2 and the full bit.
        if (((dirtyFlags & 0x200e022L) != 0)) {
            if (((dirtyFlags & 0x2008002L) != 0)) {
                // read checkViewModel.layoutManager
                if (checkViewModel != null) {
                    layoutManager0 = checkViewModel.getLayoutManager();
                }
            }
            if (((dirtyFlags & 0x2004022L) != 0)) {
                // read checkViewModel.items and checkViewModel.itemView
                if (checkViewModel != null) {
                    items0 = checkViewModel.getItems();
                    itemView0 = checkViewModel.getItemView();
                }
                // Slot 5 must follow the current check items list, or onChangeCheckItems would
                // keep seeing an old list.
                updateRegistration(5, items0);
            }
            if (((dirtyFlags & 0x2002002L) != 0)) {
                // read checkViewModel.onScrollListener
                if (checkViewModel != null) {
                    onScrollListener0 = checkViewModel.getOnScrollListener();
                }
            }
        }
        // Responsible list: items under 0x20000 or 0x10, scroll under 0x10000, layout under
        // 0x40000.
        if (((dirtyFlags & 0x2070014L) != 0)) {
            if (((dirtyFlags & 0x2020014L) != 0)) {
                // read responsibleViewModel.itemView and responsibleViewModel.items
                if (responsibleViewModel != null) {
                    itemView1 = responsibleViewModel.getItemView();
                    items1 = responsibleViewModel.getItems();
                }
                // Slot 4 tracks the responsible items list that was just read.
                updateRegistration(4, items1);
            }
            if (((dirtyFlags & 0x2010004L) != 0)) {
                // read responsibleViewModel.onScrollListener
                if (responsibleViewModel != null) {
                    onScrollListener1 = responsibleViewModel.getOnScrollListener();
                }
            }
            if (((dirtyFlags & 0x2040004L) != 0)) {
                // read responsibleViewModel.layoutManager
                if (responsibleViewModel != null) {
                    layoutManager1 = responsibleViewModel.getLayoutManager();
                }
            }
        }
        // Cooperation list: items under 0x100000 or 0x200, scroll under 0x80000, layout under
        // 0x200000.
        if (((dirtyFlags & 0x2380208L) != 0)) {
            if (((dirtyFlags & 0x2100208L) != 0)) {
                // read cooperationViewModel.itemView and cooperationViewModel.items
                if (cooperationViewModel != null) {
                    itemView2 = cooperationViewModel.getItemView();
                    items2 = cooperationViewModel.getItems();
                }
                // Slot 9 tracks the cooperation items list that was just read.
                updateRegistration(9, items2);
            }
            if (((dirtyFlags & 0x2080008L) != 0)) {
                // read cooperationViewModel.onScrollListener
                if (cooperationViewModel != null) {
                    onScrollListener2 = cooperationViewModel.getOnScrollListener();
                }
            }
            if (((dirtyFlags & 0x2200008L) != 0)) {
                // read cooperationViewModel.layoutManager
                if (cooperationViewModel != null) {
                    layoutManager2 = cooperationViewModel.getLayoutManager();
                }
            }
        }
        // Create list: scroll under 0x400000, items under 0x800000 or 0x100, layout under
        // 0x1000000. The full-rebind bit 0x2000000 also falls inside 0x3c00140.
        if (((dirtyFlags & 0x3c00140L) != 0)) {
            if (((dirtyFlags & 0x2400040L) != 0)) {
                // read createViewModel.onScrollListener
                if (createViewModel != null) {
                    onScrollListener3 = createViewModel.getOnScrollListener();
                }
            }
            if (((dirtyFlags & 0x2800140L) != 0)) {
                // read createViewModel.itemView and createViewModel.items
                if (createViewModel != null) {
                    itemView3 = createViewModel.getItemView();
                    items3 = createViewModel.getItems();
                }
                // Slot 8 tracks the create items list that was just read.
                updateRegistration(8, items3);
            }
            if (((dirtyFlags & 0x3000040L) != 0)) {
                // read createViewModel.layoutManager
                if (createViewModel != null) {
                    layoutManager3 = createViewModel.getLayoutManager();
                }
            }
        }
        // Each view update below uses the same mask as the read that filled its local, so a view
        // is only written when its value was actually re-read in this pass.
        if ((dirtyFlags & 0x2000401L) != 0) {
            this.carbonCopyList.setOnScrollListener(onScrollListener);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
            // Passes the list and its layout manager, which may be null, to f_2.a.
            me.b.a.f_2.a(this.carbonCopyList, layoutManager);
        }
        if ((dirtyFlags & 0x2000881L) != 0) {
            // Passes the list, item view and items to f_2.a. Both values come from the same read,
            // so they always match each other.
            me.b.a.f_2.a(this.carbonCopyList, itemView, items);
        }
        if ((dirtyFlags & 0x2002002L) != 0) {
            this.checkList.setOnScrollListener(onScrollListener0);
        }
        if ((dirtyFlags & 0x2008002L) != 0) {
            me.b.a.f_2.a(this.checkList, layoutManager0);
        }
        if ((dirtyFlags & 0x2004022L) != 0) {
            me.b.a.f_2.a(this.checkList, itemView0, items0);
        }
        if ((dirtyFlags & 0x2080008L) != 0) {
            this.cooperationList.setOnScrollListener(onScrollListener2);
        }
        if ((dirtyFlags & 0x2200008L) != 0) {
            me.b.a.f_2.a(this.cooperationList, layoutManager2);
        }
        if ((dirtyFlags & 0x2100208L) != 0) {
            me.b.a.f_2.a(this.cooperationList, itemView2, items2);
        }
        if ((dirtyFlags & 0x2400040L) != 0) {
            this.createList.setOnScrollListener(onScrollListener3);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            me.b.a.f_2.a(this.createList, layoutManager3);
        }
        if ((dirtyFlags & 0x2800140L) != 0) {
            me.b.a.f_2.a(this.createList, itemView3, items3);
        }
        // The responsible list is updated last here, while its reads came third; only mask
        // membership matters, not the order.
        if ((dirtyFlags & 0x2010004L) != 0) {
            this.responsibleList.setOnScrollListener(onScrollListener1);
        }
        if ((dirtyFlags & 0x2040004L) != 0) {
            me.b.a.f_2.a(this.responsibleList, layoutManager1);
        }
        if ((dirtyFlags & 0x2020014L) != 0) {
            me.b.a.f_2.a(this.responsibleList, itemView1, items1);
        }
    }
}
