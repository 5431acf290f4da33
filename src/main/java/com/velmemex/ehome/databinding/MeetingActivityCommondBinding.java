/*
 * Binds a meeting form layout to a MeetingViewModel and a ListViewModel, copying their properties
 * into text fields, switches, visibility, clickability and a RecyclerView, and writing user edits
 * back. A single dirtyFlags bit mask is shared by every path. The setters and the onChange*
 * handlers only set bits and request a rebind. executeBindings later takes a snapshot of the mask,
 * reads only the properties whose bits are set, and then updates only the affected views. The
 * inverse listeners are attached once, on the pass that invalidateAll triggers, and push switch
 * and text changes back into whichever MeetingViewModel is current.
 */
package com.velmemex.ehome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.layout.NetworkNotAvailableLayout;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.binding.CommonViewBindings;
import com.velmemex.ehome.binding.ImageViewBindings;
import com.velmemex.ehome.binding.RecyclerViewBindings;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.kyleduo.switchbutton.SwitchButton;

public class MeetingActivityCommondBinding extends ViewDataBinding {
    /**
     * Stays null, so mapBindings is given no included layouts to expand.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slots 21 to 51 are
        // filled this way. Slots 0 to 20 are not listed here and are the views the constructor
        // later clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newtask_activity_tasklist_appbarlayout, 21);
        sViewsWithIds.put(R.id.toolbar2, 22);
        sViewsWithIds.put(R.id.activity_mylog_top, 23);
        sViewsWithIds.put(R.id.meeting_activity_back, 24);
        sViewsWithIds.put(R.id.meeting_activity_commond_tv_title, 25);
        sViewsWithIds.put(R.id.meeting_activity_option, 26);
        sViewsWithIds.put(R.id.meeting_command_activity_approve_list_networkNotAvailableLayout, 27);
        sViewsWithIds.put(R.id.meeting_commond_main_content, 28);
        sViewsWithIds.put(R.id.meeting_activity_commond_sponsored, 29);
        sViewsWithIds.put(R.id.meeting_activity_commond_sponsored_title, 30);
        sViewsWithIds.put(R.id.meeting_activity_commond_limit, 31);
        sViewsWithIds.put(R.id.meeting_activity_commond_tv_limit, 32);
        sViewsWithIds.put(R.id.meeting_activity_commond_join_person, 33);
        sViewsWithIds.put(R.id.meeting_activity_commond_public, 34);
        sViewsWithIds.put(R.id.meeting_activity_commond_tv_public, 35);
        sViewsWithIds.put(R.id.meeting_activity_commond_past, 36);
        sViewsWithIds.put(R.id.meeting_activity_commond_tv_xy, 37);
        sViewsWithIds.put(R.id.meeting_activity_commond_img_past, 38);
        sViewsWithIds.put(R.id.meeting_activity_commond_signing, 39);
        sViewsWithIds.put(R.id.meeting_activity_commond_tv_qt, 40);
        sViewsWithIds.put(R.id.meeting_activity_commond_new_group, 41);
        sViewsWithIds.put(R.id.meeting_activity_commond_need_past_sign, 42);
        sViewsWithIds.put(R.id.meeting_activity_new_create_approve_rl_attachment, 43);
        sViewsWithIds.put(R.id.meeting_activity_new_create_approve_rl_add_attachment, 44);
        sViewsWithIds.put(R.id.meeting_activity_meeting_tv_attachment, 45);
        sViewsWithIds.put(R.id.meeting_activity_add_attachment, 46);
        sViewsWithIds.put(R.id.meeting_activity_new_create_approve_rl_apply_to_add_attachments, 47);
        sViewsWithIds.put(R.id.meeting_activity_commond_not_upload, 48);
        sViewsWithIds.put(R.id.meeting_activity_commond_botton, 49);
        sViewsWithIds.put(R.id.meeting_activity_newmeeting_commit, 50);
        sViewsWithIds.put(R.id.meeting_activity_author_past, 51);
    }

    /**
     * Views from slots 21 and above are exposed as-is and never touched by executeBindings. Views
     * from slots 0 to 20 are the ones executeBindings writes to.
     */
    public final AppCompatButton authorPastButton;
    public final RelativeLayout topLayout;
    public final LinearLayout backLayout;
    public final TextView joinPersonLabel;
    public final View typeView;
    public final LinearLayout startTimeLayout;
    public final LinearLayout endTimeLayout;
    public final TextView attachmentText;
    public final RecyclerView itemList;
    public final RelativeLayout limitItem;
    public final RelativeLayout needPastItem;
    public final RelativeLayout newGroupItem;
    public final RelativeLayout addAttachmentItem;
    public final RelativeLayout applyAttachmentItem;
    public final TextView notUploadText;
    public final NetworkNotAvailableLayout networkLayout;
    public final ImageView addAttachmentImage;
    public final RelativeLayout pastItem;
    public final RelativeLayout attachmentItem;
    /**
     * Private views such as this one, itemRoot, contentDivider, organizerNameText, needText,
     * inAndOutText, needSignSwitch and needAddGroupSwitch are only set from executeBindings.
     * Outside code cannot reach them through this class.
     */
    private final ImageView attachmentIcon;
    public final TextView endTimeText;
    public final EditText contentEdit;
    public final LinearLayout bottomLayout;
    public final ImageView pastImage;
    public final LinearLayout limitDetailLayout;
    public final RelativeLayout mainContentLayout;
    public final RelativeLayout optionLayout;
    public final EditText titleEdit;
    public final TextView joinPersonText;
    public final RelativeLayout publicItem;
    public final TextView publicText;
    public final TextView qtText;
    public final RelativeLayout signingItem;
    public final TextView startTimeText;
    public final RelativeLayout sponsoredItem;
    public final TextView sponsoredTitleText;
    public final TextView xyText;
    public final TextView limitText;
    private final RelativeLayout itemRoot;
    private final View contentDivider;
    public final TextView titleLabel;
    private final TextView organizerNameText;
    public final AppBarLayout appBarLayout;
    public final AppCompatButton commitButton;
    public final Toolbar toolbar;
    private final TextView needText;
    private final TextView inAndOutText;
    public final SwitchButton needPastSwitch;
    public final SwitchButton needLimitSwitch;
    public final SwitchButton needPublicSwitch;
    private final SwitchButton needSignSwitch;
    private final SwitchButton needAddGroupSwitch;
    /**
     * Reads the switch's current checked state and stores it with setNeedPast. If no
     * MeetingViewModel is bound yet, the change is dropped rather than failing.
     */
    private InverseBindingListener needPastListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean needPast = needPastSwitch.isChecked();
            MeetingViewModel viewModel = meetingViewModel;
            if (viewModel != null) {
                viewModel.setNeedPast(needPast);
            }
        }
    };
    /**
     * Same pattern for needLimitSwitch, writing through setNeedLimit. The local is named needPast
     * but holds the limit switch's state.
     */
    private InverseBindingListener needLimitListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean needPast = needLimitSwitch.isChecked();
            MeetingViewModel viewModel = meetingViewModel;
            if (viewModel != null) {
                viewModel.setNeedLimit(needPast);
            }
        }
    };
    /**
     * Same pattern for needPublicSwitch, writing through setNeedPublicMeeting.
     */
    private InverseBindingListener needPublicListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean needPast = needPublicSwitch.isChecked();
            MeetingViewModel viewModel = meetingViewModel;
            if (viewModel != null) {
                viewModel.setNeedPublicMeeting(needPast);
            }
        }
    };
    /**
     * Same pattern for the private needSignSwitch, writing through setNeedSign.
     */
    private InverseBindingListener needSignListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean needPast = needSignSwitch.isChecked();
            MeetingViewModel viewModel = meetingViewModel;
            if (viewModel != null) {
                viewModel.setNeedSign(needPast);
            }
        }
    };
    /**
     * Same pattern for the private needAddGroupSwitch, writing through setNeedAddGroup.
     */
    private InverseBindingListener needAddGroupListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean needPast = needAddGroupSwitch.isChecked();
            MeetingViewModel viewModel = meetingViewModel;
            if (viewModel != null) {
                viewModel.setNeedAddGroup(needPast);
            }
        }
    };
    /**
     * Runs from the text watcher on joinPersonText and copies its current text into the view
     * model's joinPersonList.
     */
    private InverseBindingListener joinPersonListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.joinPersonList
            //         is viewModel.setJoinPersonList((java.lang.String) newValue)
            String joinPersonList = TextViewBindingAdapter.getTextString(joinPersonText);
            // viewModel
            MeetingViewModel viewModel = meetingViewModel;
            // viewModel != null
            if ((viewModel) != (null)) {
                // viewModel.setJoinPersonList(joinPersonList)
                viewModel.setJoinPersonList(joinPersonList);
            }
        }
    };
    /**
     * Copies contentEdit's text into the view model's content on each change. That setter can
     * later raise the change that sets bit 0x10 and re-renders contentDivider.
     */
    private InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) newValue)
            String content = TextViewBindingAdapter.getTextString(contentEdit);
            // viewModel
            MeetingViewModel viewModel = meetingViewModel;
            // viewModel != null
            if ((viewModel) != (null)) {
                // viewModel.setContent(content)
                viewModel.setContent(content);
            }
        }
    };
    /**
     * Copies titleEdit's text into the view model's title on each change. No view model means no
     * write.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) newValue)
            String title = TextViewBindingAdapter.getTextString(titleEdit);
            // viewModel
            MeetingViewModel viewModel = meetingViewModel;
            // viewModel != null
            if ((viewModel) != (null)) {
                // viewModel.setTitle(title)
                viewModel.setTitle(title);
            }
        }
    };
    /**
     * Read by the inverse listeners at call time, so after setMeetingViewModel they write into the
     * new model without being re-attached.
     */
    private MeetingViewModel meetingViewModel;
    private ListViewModel listViewModel;
    /**
     * Each bit marks one property or variable whose views need refreshing. Starting at -1 marks
     * everything, and the constructor's invalidateAll then narrows it to 0x800000, a bit that
     * every mask in executeBindings includes.
     */
    private long dirtyFlags = -1;

    /**
     * Must receive a root inflated from the meeting_activity_commond layout, because every slot
     * read below is cast to a fixed view type.
     */
    public MeetingActivityCommondBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves three observable slots. Slot 0 is the MeetingViewModel, 1 is the
        // ListViewModel's items list, and 2 is the ListViewModel itself, matching the
        // updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 3);
        // Walks the view tree once and fills a 52-slot array, indexed 0 to 51, with the views
        // found either by id through sViewsWithIds or by their position tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds);
        this.authorPastButton = (AppCompatButton) bindings[51];
        this.topLayout = (RelativeLayout) bindings[23];
        this.backLayout = (LinearLayout) bindings[24];
        this.joinPersonLabel = (TextView) bindings[33];
        this.typeView = (View) bindings[15];
        // Slot 0 to 20 views get their tag cleared after lookup. The tag served only to locate
        // them, and clearing it frees the view's tag for other use.
        this.typeView.setTag(null);
        this.startTimeLayout = (LinearLayout) bindings[6];
        this.startTimeLayout.setTag(null);
        this.endTimeLayout = (LinearLayout) bindings[4];
        this.endTimeLayout.setTag(null);
        this.attachmentText = (TextView) bindings[45];
        this.itemList = (RecyclerView) bindings[19];
        this.itemList.setTag(null);
        this.limitItem = (RelativeLayout) bindings[31];
        this.needPastItem = (RelativeLayout) bindings[42];
        this.newGroupItem = (RelativeLayout) bindings[41];
        this.addAttachmentItem = (RelativeLayout) bindings[44];
        this.applyAttachmentItem = (RelativeLayout) bindings[47];
        this.notUploadText = (TextView) bindings[48];
        this.networkLayout = (NetworkNotAvailableLayout) bindings[27];
        this.addAttachmentImage = (ImageView) bindings[46];
        this.pastItem = (RelativeLayout) bindings[36];
        this.attachmentItem = (RelativeLayout) bindings[43];
        this.attachmentIcon = (ImageView) bindings[20];
        this.attachmentIcon.setTag(null);
        this.endTimeText = (TextView) bindings[7];
        this.endTimeText.setTag(null);
        this.contentEdit = (EditText) bindings[3];
        this.contentEdit.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[49];
        this.pastImage = (ImageView) bindings[38];
        this.limitDetailLayout = (LinearLayout) bindings[10];
        this.limitDetailLayout.setTag(null);
        this.mainContentLayout = (RelativeLayout) bindings[28];
        this.optionLayout = (RelativeLayout) bindings[26];
        this.titleEdit = (EditText) bindings[1];
        this.titleEdit.setTag(null);
        this.joinPersonText = (TextView) bindings[11];
        this.joinPersonText.setTag(null);
        this.publicItem = (RelativeLayout) bindings[34];
        this.publicText = (TextView) bindings[35];
        this.qtText = (TextView) bindings[40];
        this.signingItem = (RelativeLayout) bindings[39];
        this.startTimeText = (TextView) bindings[5];
        this.startTimeText.setTag(null);
        this.sponsoredItem = (RelativeLayout) bindings[29];
        this.sponsoredTitleText = (TextView) bindings[30];
        this.xyText = (TextView) bindings[37];
        this.limitText = (TextView) bindings[32];
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.contentDivider = (View) bindings[2];
        this.contentDivider.setTag(null);
        this.titleLabel = (TextView) bindings[25];
        this.organizerNameText = (TextView) bindings[8];
        this.organizerNameText.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[21];
        this.commitButton = (AppCompatButton) bindings[50];
        this.toolbar = (Toolbar) bindings[22];
        this.needText = (TextView) bindings[17];
        this.needText.setTag(null);
        this.inAndOutText = (TextView) bindings[18];
        this.inAndOutText.setTag(null);
        this.needPastSwitch = (SwitchButton) bindings[13];
        this.needPastSwitch.setTag(null);
        this.needLimitSwitch = (SwitchButton) bindings[9];
        this.needLimitSwitch.setTag(null);
        this.needPublicSwitch = (SwitchButton) bindings[12];
        this.needPublicSwitch.setTag(null);
        this.needSignSwitch = (SwitchButton) bindings[14];
        this.needSignSwitch.setTag(null);
        this.needAddGroupSwitch = (SwitchButton) bindings[16];
        this.needAddGroupSwitch.setTag(null);
        // Tags the root so this binding can be recovered from the view later.
        setRootTag(root);
        // Schedules the first full pass, which also attaches all the inverse listeners, because
        // they are only set when bit 0x800000 is present.
        invalidateAll();
    }

    /**
     * Wraps an already inflated view.
     */
    public static MeetingActivityCommondBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this layout marker. Any other tag, including null, throws
        // before any cast can fail inside the constructor.
        if (!"layout/meeting_activity_commond_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingActivityCommondBinding(bindingComponent, view);
    }

    /**
     * fieldId 0 means the observed list itself changed. Setting bit 0x2 makes executeBindings
     * re-read items and itemView and hand them to the RecyclerView. Any other field id is ignored
     * and returns false.
     */
    private boolean onChangeItems(ObservableList<android.databinding.Observable> Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Turns a change on the bound ListViewModel into dirty bits. Field 0 marks the whole model
     * with 0x4, which is included in every list mask. The other ids each set one bit that re-reads
     * one property: 161 and 162 trigger the items/itemView read, 171 layoutManager, 284
     * scrollPosition, and 313 showViewDivider. Unknown ids return false so nothing is rebound.
     */
    private boolean onChangeListViewModel(ListViewModel listViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 161:
                synchronized (this) {
                    dirtyFlags |= 0x80000L;
                }
                return true;
            case 162:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 171:
                synchronized (this) {
                    dirtyFlags |= 0x100000L;
                }
                return true;
            case 284:
                synchronized (this) {
                    dirtyFlags |= 0x200000L;
                }
                return true;
            case 313:
                synchronized (this) {
                    dirtyFlags |= 0x400000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Same scheme for the MeetingViewModel. Field 0 sets 0x1, which is in every meeting mask, so
     * all its properties are re-read. Each other id sets one bit. For example, 55 sets 0x10, which
     * matches mask 0x800011, so only content is re-read and only contentEdit and contentDivider
     * are updated. Ids not listed return false.
     */
    private boolean onChangeMeetingViewModel(MeetingViewModel meetingViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            case 16:
                synchronized (this) {
                    dirtyFlags |= 0x40000L;
                }
                return true;
            case 55:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 104:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 147:
                synchronized (this) {
                    dirtyFlags |= 0x20000L;
                }
                return true;
            case 166:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 199:
                synchronized (this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            case 200:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 201:
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            case 202:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            case 203:
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            case 204:
                synchronized (this) {
                    dirtyFlags |= 0x10000L;
                }
                return true;
            case 234:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 333:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 353:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 369:
                synchronized (this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            case 375:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Swaps the list source and schedules a rebind.
     */
    public void setListViewModel(ListViewModel listViewModel) {
        // Moves the observer in slot 2 from the previous ListViewModel to this one, or just
        // removes it when null is passed. After that, only this model's changes reach
        // onChangeListViewModel.
        updateRegistration(2, listViewModel);
        this.listViewModel = listViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Announces the variable change with the same id that setVariable uses to route here.
        notifyPropertyChanged(390);
        // Rebinding is deferred. The views change when executeBindings runs, not during this call.
        super.requestRebind();
    }

    /**
     * Swaps the form's data source. Slot 0 observation moves to the new model, bit 0x1 forces
     * every meeting property to be re-read, and a rebind is requested.
     */
    public void setMeetingViewModel(MeetingViewModel meetingViewModel) {
        updateRegistration(0, meetingViewModel);
        this.meetingViewModel = meetingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Runs in two phases. It first reads every property whose bit is set into locals, then writes
     * only the views whose mask matches. A property that is not dirty is never read, and its view
     * is left as it was.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Any change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListViewModel listViewModel = this.listViewModel;
        final MeetingViewModel meetingViewModel = this.meetingViewModel;
        java.lang.String startTimemeetingViewModelString = null;
        boolean startTimemeetingViewModelUpdateDataAndListViewModel = false;
        ObservableList itemsListViewModelItems = null;
        boolean contentstringValueEmpty = false;
        java.lang.String titlemeetingViewModelString = null;
        me.b.a.i listViewitemBinding = null;
        boolean meetingViewModelNeedLimit = false;
        java.lang.String meetingViewModelType = null;
        boolean meetingViewModelNeedSign = false;
        boolean typemeetingViewModelIntegerToStringEquals0 = false;
        int meetingViewModelAttacmentRes = 0;
        java.lang.String joinPersonListmeetingViewModelString = null;
        boolean meetingViewModelNeedPublicMeeting = false;
        android.support.v7.widget.RecyclerView.LayoutManager listViewModelLayoutManager = null;
        java.lang.String inandoutmeetingViewModelString = null;
        java.lang.String organizerNamemeetingViewModelString = null;
        boolean meetingViewModelNeedPast = false;
        java.lang.String contentmeetingViewModelString = null;
        boolean listViewModelShowViewDivider = false;
        java.lang.String meetingViewModelNeedtext = null;
        java.lang.String endTimemeetingViewModelString = null;
        boolean meetingViewModelNeedAddGroup = false;
        int typemeetingViewModelIntegerToStringEquals0ViewVISIBLEViewGONE = 0;
        int contentstringValueEmptyViewGONEViewVISIBLE = 0;
        int meetingViewModelNeedLimitViewVISIBLEViewGONE = 0;
        int listViewModelScrollPosition = 0;

        // Mask 0x87fff9 covers bits 0x1 and 0x8 through 0x40000 plus 0x800000, meaning every
        // meeting property. When only list bits are set, the whole meeting read block is skipped.
        if ((dirtyFlags & 0x87fff9L) != 0) {
            // With a null view model, each local keeps its default of false, null or 0. In that
            // case the switches are unchecked and the texts are set to null.
            if ((dirtyFlags & 0x801001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.needPast
                    meetingViewModelNeedPast = meetingViewModel.isNeedPast();
                }
            }
            if ((dirtyFlags & 0x810001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.needtext
                    meetingViewModelNeedtext = meetingViewModel.getNeedtext();
                }
            }
            if ((dirtyFlags & 0x800021L) != 0) {
                // updateData later sets whether both time rows can be clicked, so the rows are
                // only clickable while it is true.
                if (meetingViewModel != null) {
                    // read meetingViewModel.updateData
                    startTimemeetingViewModelUpdateDataAndListViewModel = meetingViewModel.isUpdateData();
                }

                if ((dirtyFlags & 0x800021L) != 0) {
                    if (startTimemeetingViewModelUpdateDataAndListViewModel) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x820001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.inandout
                    inandoutmeetingViewModelString = meetingViewModel.getInandout();
                }
            }
            if ((dirtyFlags & 0x800401L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.joinPersonList
                    joinPersonListmeetingViewModelString = meetingViewModel.getJoinPersonList();
                }
            }
            // Re-read when type changes (0x4000), when the model is replaced (0x1), or on a full
            // invalidate (0x800000).
            if ((dirtyFlags & 0x804001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.type
                    meetingViewModelType = meetingViewModel.getType();
                }
                // read meetingViewModel.type.equals(String.valueOf(0))
                typemeetingViewModelIntegerToStringEquals0 = (meetingViewModelType) != (null) ? (meetingViewModelType.equals(String.valueOf(0))) : (false);
                if ((dirtyFlags & 0x804001L) != 0) {
                    if (typemeetingViewModelIntegerToStringEquals0) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // read meetingViewModel.type.equals(String.valueOf(0)) ? View.VISIBLE : View.GONE
                typemeetingViewModelIntegerToStringEquals0ViewVISIBLEViewGONE = (typemeetingViewModelIntegerToStringEquals0) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x800081L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.endTime
                    endTimemeetingViewModelString = meetingViewModel.getEndTime();
                }
            }
            if ((dirtyFlags & 0x800041L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.startTime
                    startTimemeetingViewModelString = meetingViewModel.getStartTime();
                }
            }
            // Content drives two views: the text of contentEdit and the visibility of
            // contentDivider.
            if ((dirtyFlags & 0x800011L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.content
                    contentmeetingViewModelString = meetingViewModel.getContent();
                }

                // read meetingViewModel.content.equals("")
                contentstringValueEmpty = (contentmeetingViewModelString) != (null) ? (contentmeetingViewModelString.equals("")) : (false);
                if ((dirtyFlags & 0x800011L) != 0) {
                    if (contentstringValueEmpty) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }

                // read meetingViewModel.content.equals("") ? View.GONE : View.VISIBLE
                contentstringValueEmptyViewGONEViewVISIBLE = ((contentstringValueEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x800101L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.organizerName
                    organizerNamemeetingViewModelString = meetingViewModel.getOrganizerName();
                }
            }
            // needLimit both checks needLimitSwitch and shows limitDetailLayout. True gives
            // VISIBLE and false gives GONE.
            if ((dirtyFlags & 0x800201L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.needLimit
                    meetingViewModelNeedLimit = meetingViewModel.isNeedLimit();
                }
                if ((dirtyFlags & 0x800201L) != 0) {
                    if (meetingViewModelNeedLimit) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // read meetingViewModel.needLimit ? View.VISIBLE : View.GONE
                meetingViewModelNeedLimitViewVISIBLEViewGONE = (meetingViewModelNeedLimit) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x802001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.needSign
                    meetingViewModelNeedSign = meetingViewModel.isNeedSign();
                }
            }
            if ((dirtyFlags & 0x800801L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.needPublicMeeting
                    meetingViewModelNeedPublicMeeting = meetingViewModel.isNeedPublicMeeting();
                }
            }
            if ((dirtyFlags & 0x840001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.attacmentRes
                    meetingViewModelAttacmentRes = meetingViewModel.getAttacmentRes();
                }
            }
            if ((dirtyFlags & 0x808001L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.needAddGroup
                    meetingViewModelNeedAddGroup = meetingViewModel.isNeedAddGroup();
                }
            }
            if ((dirtyFlags & 0x800009L) != 0) {
                if (meetingViewModel != null) {
                    // read meetingViewModel.title
                    titlemeetingViewModelString = meetingViewModel.getTitle();
                }
            }
        }
        // Mask 0xf80006 covers bits 0x2, 0x4 and 0x80000 through 0x400000, meaning every
        // ListViewModel input plus the full-invalidate bit.
        if ((dirtyFlags & 0xf80006L) != 0) {
            if ((dirtyFlags & 0xc00004L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.showViewDivider
                    listViewModelShowViewDivider = listViewModel.isShowViewDivider();
                }
            }
            // The items list and itemView are always read together and applied together, because
            // the later call receives both.
            if ((dirtyFlags & 0x880006L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.items
                    itemsListViewModelItems = listViewModel.getItems();
                    // read listViewModel.itemView
                    listViewitemBinding = listViewModel.getItemView();
                }
                // Re-registers slot 1 on every read, so a replaced items list is observed and the
                // previous one is not. A null list, as when no ListViewModel is set, leaves slot 1
                // unobserved.
                updateRegistration(1, itemsListViewModelItems);
            }
            if ((dirtyFlags & 0x900004L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.layoutManager
                    listViewModelLayoutManager = listViewModel.getLayoutManager();
                }
            }
            if ((dirtyFlags & 0xa00004L) != 0) {
                if (listViewModel != null) {
                    // read listViewModel.scrollPosition
                    listViewModelScrollPosition = listViewModel.getScrollPosition();
                }
            }
        }
        // Each view write uses the same mask as its read, so a value is only pushed to a view in
        // the same pass that read it.
        if ((dirtyFlags & 0x801001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.needPastSwitch, meetingViewModelNeedPast);
        }
        // Runs only when 0x800000 is set, which happens after invalidateAll. The listeners are
        // attached again on each such pass, and never on ordinary property passes.
        if ((dirtyFlags & 0x800000L) != 0) {
            // The null argument means no plain OnCheckedChangeListener is set. Only the inverse
            // listener is attached, so each check change is pushed into the view model.
            CompoundButtonBindingAdapter.setListeners(this.needPastSwitch, (CompoundButton.OnCheckedChangeListener) null, needPastListener);
            CompoundButtonBindingAdapter.setListeners(this.needLimitSwitch, (CompoundButton.OnCheckedChangeListener) null, needLimitListener);
            CompoundButtonBindingAdapter.setListeners(this.needPublicSwitch, (CompoundButton.OnCheckedChangeListener) null, needPublicListener);
            CompoundButtonBindingAdapter.setListeners(this.needSignSwitch, (CompoundButton.OnCheckedChangeListener) null, needSignListener);
            CompoundButtonBindingAdapter.setListeners(this.needAddGroupSwitch, (CompoundButton.OnCheckedChangeListener) null, needAddGroupListener);
            // Only the after-change slot carries a listener, so each edit to the three text views
            // reaches the view model through its onChange.
            TextViewBindingAdapter.setTextWatcher(this.joinPersonText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, joinPersonListener);
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentListener);
            TextViewBindingAdapter.setTextWatcher(this.titleEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleListener);
        }
        // The switch state and the visibility of the detail row move together, driven by the
        // single needLimit value.
        if ((dirtyFlags & 0x800201L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.needLimitSwitch, meetingViewModelNeedLimit);
            this.limitDetailLayout.setVisibility(meetingViewModelNeedLimitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x800801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.needPublicSwitch, meetingViewModelNeedPublicMeeting);
        }
        if ((dirtyFlags & 0x800081L) != 0) {
            // Time strings are passed to CommonViewBindings.bindHtmlText instead of plain setText.
            CommonViewBindings.bindHtmlText(this.endTimeText, endTimemeetingViewModelString);
        }
        if ((dirtyFlags & 0x800041L) != 0) {
            CommonViewBindings.bindHtmlText(this.startTimeText, startTimemeetingViewModelString);
        }
        if ((dirtyFlags & 0x802001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.needSignSwitch, meetingViewModelNeedSign);
        }
        if ((dirtyFlags & 0x808001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.needAddGroupSwitch, meetingViewModelNeedAddGroup);
        }
        if ((dirtyFlags & 0x810001L) != 0) {
            TextViewBindingAdapter.setText(this.needText, meetingViewModelNeedtext);
        }
        if ((dirtyFlags & 0x820001L) != 0) {
            CommonViewBindings.bindHtmlText(this.inAndOutText, inandoutmeetingViewModelString);
        }
        if ((dirtyFlags & 0x800011L) != 0) {
            this.contentDivider.setVisibility(contentstringValueEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.contentEdit, contentmeetingViewModelString);
        }
        // A 0 resource value is passed through unchanged when no view model is bound.
        if ((dirtyFlags & 0x840001L) != 0) {
            ImageViewBindings.setBackgroundRes(this.attachmentIcon, meetingViewModelAttacmentRes);
        }
        if ((dirtyFlags & 0x800101L) != 0) {
            TextViewBindingAdapter.setText(this.organizerNameText, organizerNamemeetingViewModelString);
        }
        if ((dirtyFlags & 0x804001L) != 0) {
            this.typeView.setVisibility(typemeetingViewModelIntegerToStringEquals0ViewVISIBLEViewGONE);
        }
        // Both time rows share the single updateData value, so they are always either both
        // clickable or both not.
        if ((dirtyFlags & 0x800021L) != 0) {
            this.startTimeLayout.setClickable(startTimemeetingViewModelUpdateDataAndListViewModel);
            this.endTimeLayout.setClickable(startTimemeetingViewModelUpdateDataAndListViewModel);
        }
        if ((dirtyFlags & 0x800401L) != 0) {
            TextViewBindingAdapter.setText(this.joinPersonText, joinPersonListmeetingViewModelString);
        }
        if ((dirtyFlags & 0x900004L) != 0) {
            // Needs bit 0x100000 or 0x4. Only a layoutManager change or a new ListViewModel
            // triggers it, which avoids replacing the manager on an item change.
            me.b.a.f_2.a(this.itemList, listViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xa00004L) != 0) {
            // Applied when scrollPosition changes (0x200000) or the ListViewModel is replaced. The
            // value is 0 when listViewModel is null.
            RecyclerViewBindings.bindScrollPosition(this.itemList, listViewModelScrollPosition);

        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // The divider setting is re-applied only for 0x400000, 0x4 or a full invalidate.
            RecyclerViewBindings.bindDivider(this.itemList, listViewModelShowViewDivider);

        }
        if ((dirtyFlags & 0x880006L) != 0) {
            // Gets the itemView and the items list read in the same pass. The list change bit 0x2
            // reaches this call without running the layout manager or scroll calls.
            me.b.a.f_2.a(this.itemList, listViewitemBinding, itemsListViewModelItems);

        }
        // Title is written last. Like the other writes, it runs only when its own bit 0x8, the
        // model bit 0x1 or the full bit is set.
        if ((dirtyFlags & 0x800009L) != 0) {
            TextViewBindingAdapter.setText(this.titleEdit, titlemeetingViewModelString);
        }
    }

    /**
     * Reports true while any bit is set. This includes right after construction, before the first
     * executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x800000. Because every read and write mask includes that bit, the
     * next pass refreshes every view and re-attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * Only ids 390 and 156 are accepted. Any other id returns false, and the value is ignored. The
     * cast here throws if the object is of the wrong type for that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (390 == variableId) {
            setListViewModel((ListViewModel) variable);
        } else if (156 == variableId) {
            setMeetingViewModel((MeetingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a change callback by observable slot: 0 to the meeting handler, 1 to the items list
     * handler and 2 to the list view model handler. The handler's return value tells the caller
     * whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMeetingViewModel((MeetingViewModel) object, fieldId);
            case 1:
                return onChangeItems((ObservableList) object, fieldId);
            case 2:
                return onChangeListViewModel((ListViewModel) object, fieldId);
        }
        return false;
    }


}
