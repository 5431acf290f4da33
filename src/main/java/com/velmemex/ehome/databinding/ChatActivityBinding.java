/*
 * Binds the chat screen layout to a list model, a pager model and a title string, and keeps typed
 * references to its views. Setters and observer callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later copies and clears those bits under the lock, then pushes just
 * the affected values into the recycler view, refresh layout, pager and navigation image. Observer
 * slots 0 to 3 tie the list model, pager item list, pager model and list item list to
 * onFieldChange, which routes each change to its bit. Construction ends in invalidateAll, so the
 * first pass binds everything.
 */
package com.velmemex.ehome.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.rockerhieu.emojicon.EmojiconEditText;

public class ChatActivityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots 5 to 28 come from
     * this table, while slots 0 to 4 are the views found through their binding tags, which the
     * constructor clears after lookup.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drawer_layout, 5);
        sViewsWithIds.put(R.id.activity_chat_title_container, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.main_toolbar_layout, 8);
        sViewsWithIds.put(R.id.activity_chat_toolbar_back, 9);
        sViewsWithIds.put(R.id.activity_chat_toolbar_title, 10);
        sViewsWithIds.put(R.id.activity_chat_toolbar_group_member, 11);
        sViewsWithIds.put(R.id.activity_chat_toolbar_proclamation, 12);
        sViewsWithIds.put(R.id.activity_chat_message_container, 13);
        sViewsWithIds.put(R.id.activity_chat_rec_status, 14);
        sViewsWithIds.put(R.id.activity_chat_bottom_container, 15);
        sViewsWithIds.put(R.id.activity_chat_bottom_input_container, 16);
        sViewsWithIds.put(R.id.activity_chat_bottom_add_container, 17);
        sViewsWithIds.put(R.id.activity_chat_bottom_add, 18);
        sViewsWithIds.put(R.id.activity_chat_bottom_emoji_container, 19);
        sViewsWithIds.put(R.id.activity_chat_bottom_emoji, 20);
        sViewsWithIds.put(R.id.activity_chat_bottom_et_message_container, 21);
        sViewsWithIds.put(R.id.activity_chat_bottom_et_message, 22);
        sViewsWithIds.put(R.id.activity_chat_bottom_btn_voice, 23);
        sViewsWithIds.put(R.id.activity_chat_change_input_container, 24);
        sViewsWithIds.put(R.id.activity_chat_bottom_send, 25);
        sViewsWithIds.put(R.id.activity_chat_change_input_status, 26);
        sViewsWithIds.put(R.id.activity_chat_bottom_emojicons_container, 27);
        sViewsWithIds.put(R.id.container, 28);
    }
    // views
    public final ImageView addButton;
    public final LinearLayout addContainer;
    public final TextView voiceButton;
    public final PercentRelativeLayout bottomContainer;
    public final ImageView emojiButton;
    public final LinearLayout emojiContainer;
    public final FrameLayout emojiconsContainer;
    public final EmojiconEditText messageEditText;
    public final RelativeLayout messageInputContainer;
    public final PercentRelativeLayout inputContainer;
    public final ViewPager pager;
    public final TextView sendButton;
    public final RelativeLayout changeInputContainer;
    public final ImageView changeInputStatus;
    public final RecyclerView recyclerView;
    public final RelativeLayout chatMessageContainer;
    public final ImageView recStatus;
    public final BGARefreshLayout refreshLayout;
    public final AppBarLayout appBarLayout;
    public final RelativeLayout backContainer;
    public final ImageView groupMemberButton;
    public final ImageView proclamationButton;
    public final TextView titleText;
    public final ImageView navigationButton;
    public final FrameLayout contentContainer;
    public final DrawerLayout drawerLayout;
    public final RelativeLayout mainToolbarLayout;
    // variables
    private ListViewModel listViewModel;
    private ViewPagerModel viewPagerModel;
    private String title;
    /**
     * Bits: 0x1 list model, 0x2 pager items, 0x4 pager model, 0x8 list items, 0x10 title, 0x20
     * refresh view holder, 0x40 loading-more flag, 0x80 list item view, 0x100 layout manager,
     * 0x200 scroll position, 0x400 pager item view, 0x800 pager field 240, 0x1000 full rebind.
     * invalidateAll in the constructor replaces the initial -1.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 0 is the root of the inflated layout; nothing in executeBindings writes to it.
     */
    private final RelativeLayout rootLayout;
    public final Toolbar toolbar;

    public ChatActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 gives the base class four observer slots, matching the indices 0 to 3 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // 29 is one more than the highest slot in sViewsWithIds. Each cast below must match the
        // view type at that slot in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.addButton = (ImageView) bindings[18];
        this.addContainer = (LinearLayout) bindings[17];
        this.voiceButton = (TextView) bindings[23];
        this.bottomContainer = (PercentRelativeLayout) bindings[15];
        this.emojiButton = (ImageView) bindings[20];
        this.emojiContainer = (LinearLayout) bindings[19];
        this.emojiconsContainer = (FrameLayout) bindings[27];
        this.messageEditText = (EmojiconEditText) bindings[22];
        this.messageInputContainer = (RelativeLayout) bindings[21];
        this.inputContainer = (PercentRelativeLayout) bindings[16];
        this.pager = (ViewPager) bindings[3];
        // Views at slots 0 to 4 were located through binding tags, and each tag is cleared once
        // its view is held in a field.
        this.pager.setTag(null);
        this.sendButton = (TextView) bindings[25];
        this.changeInputContainer = (RelativeLayout) bindings[24];
        this.changeInputStatus = (ImageView) bindings[26];
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.chatMessageContainer = (RelativeLayout) bindings[13];
        this.recStatus = (ImageView) bindings[14];
        this.refreshLayout = (BGARefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[6];
        this.backContainer = (RelativeLayout) bindings[9];
        this.groupMemberButton = (ImageView) bindings[11];
        this.proclamationButton = (ImageView) bindings[12];
        this.titleText = (TextView) bindings[10];
        this.navigationButton = (ImageView) bindings[4];
        this.navigationButton.setTag(null);
        this.contentContainer = (FrameLayout) bindings[28];
        this.drawerLayout = (DrawerLayout) bindings[5];
        this.mainToolbarLayout = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[7];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pushes every value, including the
        // null and default values of models not yet set.
        invalidateAll();
    }
    public static ChatActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other view,
        // including one with a null tag, throws before a binding is built.
        if (!"layout/chat_activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatActivityBinding(bindingComponent, view);
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1, which every list mask in
     * executeBindings includes. Each other id sets only its own bit, so just that property is
     * re-read. Unknown ids return false, telling the base class nothing was marked.
     */
    private boolean onChangeListViewModel(ListViewModel ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 161) {
            // item view
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 162) {
            // items
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 171) {
            // layout manager
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 270) {
            // refresh view holder
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 284) {
            // scroll position
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 297) {
            // show loading more view
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
            return false;
    }
    /**
     * Field id 0 sets 0x4, and the ids below set 0x400, 0x2 and 0x800. All of these fall inside
     * the 0x1c06 mask, so any one of them re-reads the titles, items and item view together.
     */
    private boolean onChangeViewPagerModel(ViewPagerModel ViewPagerModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 240) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 1 watches the pager's item list; a change in its contents sets 0x2, the same bit set
     * when the pager model reports field 162.
     */
    private boolean onChangeItems(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    /**
     * Slot 3 watches the list model's item list; a change in its contents sets 0x8, so the
     * recycler view items and item view are passed again.
     */
    private boolean onChangeItemsBinding(android.databinding.ObservableList<android.databinding.Observable> Items, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the observer slot given to updateRegistration: 0 list model, 1 pager
        // items, 2 pager model, 3 list items. Any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeListViewModel((ListViewModel) object, fieldId);
        case 1 :
            return onChangeItems((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        case 2 :
            return onChangeViewPagerModel((ViewPagerModel) object, fieldId);
        case 3 :
            return onChangeItemsBinding((android.databinding.ObservableList<android.databinding.Observable>) object, fieldId);
        }
        return false;
    }

    public void setListViewModel(ListViewModel ListViewModel) {
        // Moves observer slot 0 to the new model before storing it, so later property changes of
        // this model reach onChangeListViewModel.
        updateRegistration(0, ListViewModel);
        this.listViewModel = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        // 390 is the same id setVariable uses for this model. requestRebind then schedules
        // executeBindings instead of binding at once, so several setter calls can share one pass.
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public void setViewPagerModel(ViewPagerModel ViewPagerModel) {
        updateRegistration(2, ViewPagerModel);
        this.viewPagerModel = ViewPagerModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    /**
     * A plain String has no observer slot, so this setter is the only thing that sets bit 0x10.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 390, 391 and 137 go to the three setters; any other id returns false and leaves
        // every variable untouched.
        switch(variableId) {
            case 390 :
                setListViewModel((ListViewModel) variable);
                return true;
            case 391 :
                setViewPagerModel((ViewPagerModel) variable);
                return true;
            case 137 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive for any property whose model
        // is null.
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder listViewModelRefreshViewHolder = null;
        me.b.a.g.a_2 viewPagerModelPageTitles = null;
        android.databinding.ObservableList viewPagerModelItems = null;
        ListViewModel listViewModel = this.listViewModel;
        android.databinding.ObservableList listViewModelItems = null;
        boolean listViewModelIsShowLoadingMoreView = false;
        me.b.a.i listViewModelItemView = null;
        ViewPagerModel viewPagerModel = this.viewPagerModel;
        me.b.a.i viewPagerModelItemView = null;
        int listViewModelScrollPosition = 0;
        RecyclerView.LayoutManager listViewModelLayoutManager = null;
        String titleText = this.title;

        // 0x13e9 is every list bit plus 0x1000. Each inner mask pairs one property bit with 0x1000
        // and 0x1. For example, a scroll-position change alone sets 0x200, so only the 0x1201
        // checks pass: getScrollPosition is read and bindScrollPosition runs, and nothing else on
        // the list side.
        if ((dirtyFlags & 0x13e9) != 0) {


                if ((dirtyFlags & 0x1021) != 0 && listViewModel != null) {
                    // read listViewModel.refreshViewHolder
                    listViewModelRefreshViewHolder = listViewModel.getRefreshViewHolder();
                }
                if ((dirtyFlags & 0x1041) != 0 && listViewModel != null) {
                    // read listViewModel.showLoadingMoreView
                    listViewModelIsShowLoadingMoreView = listViewModel.isShowLoadingMoreView();
                }
                if ((dirtyFlags & 0x1089) != 0) {
                    if (listViewModel != null) {
                        // read listViewModel.items
                        listViewModelItems = listViewModel.getItems();
                        // read listViewModel.itemView
                        listViewModelItemView = listViewModel.getItemView();
                    }
                    // Re-registering slot 3 whenever the items are read moves the observer to the
                    // list now in use, so its content changes set 0x8. With no model the slot is
                    // pointed at null.
                    updateRegistration(3, listViewModelItems);
                }
                if ((dirtyFlags & 0x1101) != 0 && listViewModel != null) {
                    // read listViewModel.layoutManager
                    listViewModelLayoutManager = listViewModel.getLayoutManager();
                }
                if ((dirtyFlags & 0x1201) != 0 && listViewModel != null) {
                    // read listViewModel.scrollPosition
                    listViewModelScrollPosition = listViewModel.getScrollPosition();
                }
        }
        // 0x1c06 is 0x2, 0x4, 0x400, 0x800 and 0x1000. The three pager values are read together
        // because they are passed in one call below.
        if ((dirtyFlags & 0x1c06) != 0) {


                if (viewPagerModel != null) {
                    // read viewPagerModel.pageTitles
                    viewPagerModelPageTitles = viewPagerModel.getPageTitles();
                    // read viewPagerModel.items
                    viewPagerModelItems = viewPagerModel.getItems();
                    // read viewPagerModel.itemView
                    viewPagerModelItemView = viewPagerModel.getItemView();
                }
            // Slot 1 follows the pager's current item list in the same way slot 3 follows the list
            // items.
            updateRegistration(1, viewPagerModelItems);
        }
        if ((dirtyFlags & 0x1c06) != 0) {
            // Item view, items and page titles go to me.b.a.c_2.a together with the pager.
            me.b.a.c_2.a(this.pager, viewPagerModelItemView, viewPagerModelItems, viewPagerModelPageTitles);
        }
        if ((dirtyFlags & 0x1101) != 0) {
            me.b.a.f_2.a(this.recyclerView, listViewModelLayoutManager);
        }
        if ((dirtyFlags & 0x1201) != 0) {
            RecyclerViewBindings.bindScrollPosition(this.recyclerView, listViewModelScrollPosition);
        }
        if ((dirtyFlags & 0x1089) != 0) {
            me.b.a.f_2.a(this.recyclerView, listViewModelItemView, listViewModelItems);
        }
        // The list model object itself is the refresh delegate, so this runs only when the model
        // is replaced (0x1) or on a full rebind.
        if ((dirtyFlags & 0x1001) != 0) {
            this.refreshLayout.setDelegate(listViewModel);
        }
        if ((dirtyFlags & 0x1021) != 0) {
            this.refreshLayout.setRefreshViewHolder(listViewModelRefreshViewHolder);
        }
        if ((dirtyFlags & 0x1041) != 0) {
            this.refreshLayout.setIsShowLoadingMoreView(listViewModelIsShowLoadingMoreView);
        }
        // The title string is what loadAvatar receives for navigationButton. It is re-run only
        // after setTitle or on a full rebind.
        if ((dirtyFlags & 0x1010) != 0) {
            ImageViewBindings.loadAvatar(this.navigationButton, titleText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1000 instead of or-ing it is enough, because every mask in
            // executeBindings contains 0x1000. This one bit therefore re-binds every view.
            dirtyFlags = 0x1000;
        }
        requestRebind();
    }
}
