/*
 * Looks up the binding class for an integer layout resource id and binds an inflated view through
 * that class's static bind method, handing back null for any id it does not list. The overload
 * that takes an array of root views returns null for every input. getLayoutId turns a root tag of
 * the form "layout/<name>_0" into the matching R.layout constant by reflection, giving 0 when the
 * tag does not fit or names no field. A 0 matches no case in getDataBinder, since no Android
 * resource id is 0. convertBrIdToString works the other way for BR ids, scanning BR's public
 * fields for one holding the given value. No method keeps state between calls, so the calls can
 * come in any order.
 */
package android.databinding;

import android.view.View;

import com.velmemex.ehome.databinding.AddMonthPlanItemBinding;
import com.velmemex.ehome.databinding.AddMonthReportBinding;
import com.velmemex.ehome.databinding.AddMonthReportItemBinding;
import com.velmemex.ehome.databinding.AddWeekPlanBinding;
import com.velmemex.ehome.databinding.AddWeekPlanItemBinding;
import com.velmemex.ehome.databinding.AddWeekReportBinding;
import com.velmemex.ehome.databinding.ActivityApproveNewCreateBinding;
import com.velmemex.ehome.databinding.ActivityApproveSearchBinding;
import com.velmemex.ehome.databinding.ActivityApproveSearchHaveCreatedBinding;
import com.velmemex.ehome.databinding.ActivityChooseBelongProjectBinding;
import com.velmemex.ehome.databinding.ActivityChooseMembersBinding;
import com.velmemex.ehome.databinding.ActivityEncyclopediasBinding;
import com.velmemex.ehome.databinding.ActivityFilechooseMainBinding;
import com.velmemex.ehome.databinding.ActivityGuideBinding;
import com.velmemex.ehome.databinding.ActivityLoginBinding;
import com.velmemex.ehome.databinding.ActivityMainBinding;
import com.velmemex.ehome.databinding.ActivityMyBusinessCardBinding;
import com.velmemex.ehome.databinding.ActivityNewWeekAndMonthBinding;
import com.velmemex.ehome.databinding.ActivityNewtaskBinding;
import com.velmemex.ehome.databinding.ActivityPartnerInfoBinding;
import com.velmemex.ehome.databinding.ActivityPersonalInfoBinding;
import com.velmemex.ehome.databinding.ActivityProjectClassificationBinding;
import com.velmemex.ehome.databinding.ActivityQrBinding;
import com.velmemex.ehome.databinding.ActivityQrcodeCardBinding;
import com.velmemex.ehome.databinding.ActivitySearchEnterpriseBinding;
import com.velmemex.ehome.databinding.ActivitySearchProjectBinding;
import com.velmemex.ehome.databinding.ActivitySelectCompanyBinding;
import com.velmemex.ehome.databinding.AnnouncementActivityBinding;
import com.velmemex.ehome.databinding.AnnouncementEditBinding;
import com.velmemex.ehome.databinding.ApproveActivityApproveListBinding;
import com.velmemex.ehome.databinding.ApproveActivityAttachmentAddBinding;
import com.velmemex.ehome.databinding.ApproveActivityCopySendPersonAddBinding;
import com.velmemex.ehome.databinding.ApproveActivityCopySendPersonLookBinding;
import com.velmemex.ehome.databinding.ApproveDetailBinding;
import com.velmemex.ehome.databinding.ApproveDialogProcessTaskAgreementBinding;
import com.velmemex.ehome.databinding.ApproveDialogProcessTaskDisagreeBinding;
import com.velmemex.ehome.databinding.ApproveEditCommonlyUseBinding;
import com.velmemex.ehome.databinding.ApproveFinishApproveBinding;
import com.velmemex.ehome.databinding.ApproveItemApprovalProcessBinding;
import com.velmemex.ehome.databinding.ApproveItemApprovalRecordBinding;
import com.velmemex.ehome.databinding.ApproveItemApprovalViewPagerBinding;
import com.velmemex.ehome.databinding.ApproveItemApproveBinding;
import com.velmemex.ehome.databinding.ApproveItemApproveFinishBinding;
import com.velmemex.ehome.databinding.ApproveItemApproveListBinding;
import com.velmemex.ehome.databinding.ApproveItemApproveModelBinding;
import com.velmemex.ehome.databinding.ApproveItemApproveTypeModelBinding;
import com.velmemex.ehome.databinding.ApproveItemAttachmentAddBinding;
import com.velmemex.ehome.databinding.ApproveItemNewApproveBinding;
import com.velmemex.ehome.databinding.ApproveItemNewApproveUnicomBinding;
import com.velmemex.ehome.databinding.ApproveItemNewApproveCourtBinding;
import com.velmemex.ehome.databinding.ApproveNewApproveBinding;
import com.velmemex.ehome.databinding.AttachmentOptionMenuBinding;
import com.velmemex.ehome.databinding.AttachmentOptionMenuOtherBinding;
import com.velmemex.ehome.databinding.AttendanceBinding;
import com.velmemex.ehome.databinding.AttendanceComplaintBottomDialogBinding;
import com.velmemex.ehome.databinding.AttendanceExceptionListBinding;
import com.velmemex.ehome.databinding.AttendanceExceptionPagerItemBinding;
import com.velmemex.ehome.databinding.AttendanceExceptionPagerItemItemBinding;
import com.velmemex.ehome.databinding.AttendanceRecordDetailBinding;
import com.velmemex.ehome.databinding.ChatActivityBinding;
import com.velmemex.ehome.databinding.ChatAudioLeftBinding;
import com.velmemex.ehome.databinding.ChatAudioRightBinding;
import com.velmemex.ehome.databinding.ChatItemChatBottomMenuBinding;
import com.velmemex.ehome.databinding.ChatItemChatBottomViewpagerBinding;
import com.velmemex.ehome.databinding.ChatItemMessageTextLeftBinding;
import com.velmemex.ehome.databinding.ChatItemMessageTextRightBinding;
import com.velmemex.ehome.databinding.ChooseMemberActivityBinding;
import com.velmemex.ehome.databinding.ChooseMembersManagerBinding;
import com.velmemex.ehome.databinding.CloudSyncBinding;
import com.velmemex.ehome.databinding.CommonAttachmentMoreMenuBinding;
import com.velmemex.ehome.databinding.CommonHorizontalAnimateViewBinding;
import com.velmemex.ehome.databinding.CommonHorizontalCalendarListviewItemBinding;
import com.velmemex.ehome.databinding.CommonHorizontalCalendarViewpagerItemBinding;
import com.velmemex.ehome.databinding.CommonHorizontalExpCalendarBinding;
import com.velmemex.ehome.databinding.CommonInstructionsAttendanceAllegedlyTimeoutDialogBinding;
import com.velmemex.ehome.databinding.ContactInformationItemBinding;
import com.velmemex.ehome.databinding.ContactsActivitySearchMemberAndDeptBinding;
import com.velmemex.ehome.databinding.ContactsItemAllGroupMemberBinding;
import com.velmemex.ehome.databinding.ContactsItemAttentionContainerBinding;
import com.velmemex.ehome.databinding.ContactsItemAttentionUserBinding;
import com.velmemex.ehome.databinding.ContactsItemBottomChoosedMemberBinding;
import com.velmemex.ehome.databinding.ContactsItemContactInfoEmailBinding;
import com.velmemex.ehome.databinding.ContactsItemContactInfoPhoneBinding;
import com.velmemex.ehome.databinding.ContactsItemEnterpriseBinding;
import com.velmemex.ehome.databinding.ContactsItemEnterpriseChildBinding;
import com.velmemex.ehome.databinding.ContactsItemEnterpriseSearchBinding;
import com.velmemex.ehome.databinding.ContactsItemEnterpriseSearchTypeBinding;
import com.velmemex.ehome.databinding.ContactsItemEnterpriseTypeBinding;
import com.velmemex.ehome.databinding.ContactsItemGroupAnnouncementBinding;
import com.velmemex.ehome.databinding.ContactsItemGroupAnnouncementListBinding;
import com.velmemex.ehome.databinding.ContactsItemGroupChildBinding;
import com.velmemex.ehome.databinding.ContactsItemGroupTypeBinding;
import com.velmemex.ehome.databinding.ContactsItemMemberBinding;
import com.velmemex.ehome.databinding.ContactsItemMemberChooseBinding;
import com.velmemex.ehome.databinding.ContactsItemMemberSearchBinding;
import com.velmemex.ehome.databinding.ContactsItemOrgBinding;
import com.velmemex.ehome.databinding.ContactsItemOrgsBinding;
import com.velmemex.ehome.databinding.ContactsItemPartnerBinding;
import com.velmemex.ehome.databinding.ContactsItemPartnerContainerBinding;
import com.velmemex.ehome.databinding.ContactsItemPersonInfoDeptBinding;
import com.velmemex.ehome.databinding.DayDetailAddScheduleBinding;
import com.velmemex.ehome.databinding.DayDetailAttendanceItemBinding;
import com.velmemex.ehome.databinding.DayDetailAttendanceListBinding;
import com.velmemex.ehome.databinding.DayDetailAttendanceListChildBinding;
import com.velmemex.ehome.databinding.DayDetailBinding;
import com.velmemex.ehome.databinding.DealWithAttendanceComplaintBottomDialogBinding;
import com.velmemex.ehome.databinding.DeptItemBinding;
import com.velmemex.ehome.databinding.DrawMenuLayoutBinding;
import com.velmemex.ehome.databinding.DropDownMenuContentBinding;
import com.velmemex.ehome.databinding.DropDownTitleBinding;
import com.velmemex.ehome.databinding.EnterpriseInfoActivityBinding;
import com.velmemex.ehome.databinding.FileMessageLeftBinding;
import com.velmemex.ehome.databinding.FileMessageRightBinding;
import com.velmemex.ehome.databinding.FragmentClockDialogBinding;
import com.velmemex.ehome.databinding.GroupFileItemBinding;
import com.velmemex.ehome.databinding.GroupInfoBinding;
import com.velmemex.ehome.databinding.GroupInfoDetailItemBinding;
import com.velmemex.ehome.databinding.GroupMemberItemBinding;
import com.velmemex.ehome.databinding.GroupMemberListBinding;
import com.velmemex.ehome.databinding.InstructionsAttendanceDialogBinding;
import com.velmemex.ehome.databinding.ItemChooseBelongProjectBinding;
import com.velmemex.ehome.databinding.ItemChooseMemberManagerBinding;
import com.velmemex.ehome.databinding.ItemFilechooseOftenBinding;
import com.velmemex.ehome.databinding.ItemUpdateBinding;
import com.velmemex.ehome.databinding.ItemUpdateCourtBinding;
import com.velmemex.ehome.databinding.ItemUpdateUnicomBinding;
import com.velmemex.ehome.databinding.ItemWeekAndMonthDateBinding;
import com.velmemex.ehome.databinding.JobOperatorItemBinding;
import com.velmemex.ehome.databinding.LineBinding;
import com.velmemex.ehome.databinding.ListEmptyBinding;
import com.velmemex.ehome.databinding.ListViewBinding;
import com.velmemex.ehome.databinding.LookDayWorkBinding;
import com.velmemex.ehome.databinding.LookMonthPlanBinding;
import com.velmemex.ehome.databinding.LookWeekPlanBinding;
import com.velmemex.ehome.databinding.MeetingActivityCommondBinding;
import com.velmemex.ehome.databinding.MeetingFragmentChartBinding;
import com.velmemex.ehome.databinding.MeetingItemAttachmentAddBinding;
import com.velmemex.ehome.databinding.MeetingItemAttachmentListBinding;
import com.velmemex.ehome.databinding.MeetingItemJoinpersonBinding;
import com.velmemex.ehome.databinding.MeetingItemListBinding;
import com.velmemex.ehome.databinding.MeetingJoinPersonBinding;
import com.velmemex.ehome.databinding.MeetingListBinding;
import com.velmemex.ehome.databinding.MeetingQrcodeBinding;
import com.velmemex.ehome.databinding.MeetingQrcodeUserBinding;
import com.velmemex.ehome.databinding.MessageFragmentMessageBinding;
import com.velmemex.ehome.databinding.MessageHubItemBinding;
import com.velmemex.ehome.databinding.MessagePicLeftBinding;
import com.velmemex.ehome.databinding.MessagePicRightBinding;
import com.velmemex.ehome.databinding.MoreMenuDialogBinding;
import com.velmemex.ehome.databinding.NewApprovalMoreInfoBinding;
import com.velmemex.ehome.databinding.NewAnnouncementBinding;
import com.velmemex.ehome.databinding.NewGroupBinding;
import com.velmemex.ehome.databinding.NewTaskActivityTasklistBinding;
import com.velmemex.ehome.databinding.NewTaskChildTaskBinding;
import com.velmemex.ehome.databinding.NewTaskFragmentAttachmentBinding;
import com.velmemex.ehome.databinding.NewTaskFragmentPersondetailBinding;
import com.velmemex.ehome.databinding.NewTaskJoinProjectBinding;
import com.velmemex.ehome.databinding.NewTaskMainBinding;
import com.velmemex.ehome.databinding.NewTaskMainFragmentBinding;
import com.velmemex.ehome.databinding.NewTaskMainItemCommonlyUseTitleBinding;
import com.velmemex.ehome.databinding.NewTaskMainItemTitleBinding;
import com.velmemex.ehome.databinding.NewTaskMainItemViewpagerBinding;
import com.velmemex.ehome.databinding.NewTaskMenuPopuwindowBinding;
import com.velmemex.ehome.databinding.NewTaskPersonManagerBinding;
import com.velmemex.ehome.databinding.NewapprovalActivityDetailBinding;
import com.velmemex.ehome.databinding.NewapproveFragmentApproveDetailBinding;
import com.velmemex.ehome.databinding.NewtaskItemChildBinding;
import com.velmemex.ehome.databinding.NewtaskItemChildListviewBinding;
import com.velmemex.ehome.databinding.NewtaskItemGridBinding;
import com.velmemex.ehome.databinding.NewtaskItemJoinprojectBinding;
import com.velmemex.ehome.databinding.NoNetworkBinding;
import com.velmemex.ehome.databinding.NoSubTaskItemBinding;
import com.velmemex.ehome.databinding.OptionMenuItemBinding;
import com.velmemex.ehome.databinding.PopuSelectAllMemberBinding;
import com.velmemex.ehome.databinding.ProgressHistoryItemBinding;
import com.velmemex.ehome.databinding.ProjectClassificationCompanyBinding;
import com.velmemex.ehome.databinding.ProjectClassificationSpecificBinding;
import com.velmemex.ehome.databinding.ProjectItemBinding;
import com.velmemex.ehome.databinding.QuickToolDialogBinding;
import com.velmemex.ehome.databinding.QuickToolItemBinding;
import com.velmemex.ehome.databinding.RelationSubItemBinding;
import com.velmemex.ehome.databinding.ReviewWedItemBinding;
import com.velmemex.ehome.databinding.ScheduleActivityAttendanceComplaintDealWithBinding;
import com.velmemex.ehome.databinding.ScheduleActivityAttendanceExplainDetailsBinding;
import com.velmemex.ehome.databinding.ScheduleActivityAttendanceRecordDetailBinding;
import com.velmemex.ehome.databinding.ScheduleActivityNewScheduleBinding;
import com.velmemex.ehome.databinding.ScheduleActivityWeekandmonthReportBinding;
import com.velmemex.ehome.databinding.ScheduleAddEveryDayWorkBinding;
import com.velmemex.ehome.databinding.ScheduleAddMonthPlanBinding;
import com.velmemex.ehome.databinding.ScheduleAttendanceItemBinding;
import com.velmemex.ehome.databinding.ScheduleFragmentNewScheduleBinding;
import com.velmemex.ehome.databinding.ScheduleFragmentScheduleBinding;
import com.velmemex.ehome.databinding.ScheduleItemAddEveryDayWorkTaskBinding;
import com.velmemex.ehome.databinding.ScheduleItemAddWeekReportBinding;
import com.velmemex.ehome.databinding.ScheduleItemAgendaImageBinding;
import com.velmemex.ehome.databinding.ScheduleItemAgendaImageListBinding;
import com.velmemex.ehome.databinding.ScheduleItemAgendaTextBinding;
import com.velmemex.ehome.databinding.ScheduleItemAgendaToAddBinding;
import com.velmemex.ehome.databinding.ScheduleItemAgendaVoiceBinding;
import com.velmemex.ehome.databinding.ScheduleItemAttendanceComplaintBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailAttendanceViewPagerBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailClockDetailBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailListBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailListChildBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailNoRelatedContentBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailTitleBinding;
import com.velmemex.ehome.databinding.ScheduleItemDayDetailTodayRestBinding;
import com.velmemex.ehome.databinding.ScheduleItemHeadBinding;
import com.velmemex.ehome.databinding.ScheduleItemHeaderBinding;
import com.velmemex.ehome.databinding.ScheduleItemLookMonthPlanBinding;
import com.velmemex.ehome.databinding.ScheduleItemLookWeekPlanBinding;
import com.velmemex.ehome.databinding.ScheduleItemMainAgendaNotesListBinding;
import com.velmemex.ehome.databinding.ScheduleItemMainListHeaderBinding;
import com.velmemex.ehome.databinding.ScheduleItemMainWorkLogListBinding;
import com.velmemex.ehome.databinding.ScheduleItemMainWorkTaskListBinding;
import com.velmemex.ehome.databinding.ScheduleItemMembersSubmitBinding;
import com.velmemex.ehome.databinding.ScheduleItemMoreOtherBinding;
import com.velmemex.ehome.databinding.ScheduleItemMyAttendanceBinding;
import com.velmemex.ehome.databinding.ScheduleItemOtherBinding;
import com.velmemex.ehome.databinding.ScheduleItemReceivedComplaintBinding;
import com.velmemex.ehome.databinding.ScheduleItemSelfLogBinding;
import com.velmemex.ehome.databinding.ScheduleItemSignInSignOutBinding;
import com.velmemex.ehome.databinding.ScheduleItemSubmitLogListBinding;
import com.velmemex.ehome.databinding.ScheduleItemWeekAndMonthBinding;
import com.velmemex.ehome.databinding.ScheduleItemWorkLogBinding;
import com.velmemex.ehome.databinding.ScheduleItemWorkTaskBinding;
import com.velmemex.ehome.databinding.ScheduleMainListBinding;
import com.velmemex.ehome.databinding.ScheduleMembersSubmitBinding;
import com.velmemex.ehome.databinding.ScheduleMylogBinding;
import com.velmemex.ehome.databinding.ScheduleSpeechBinding;
import com.velmemex.ehome.databinding.ScheduleSubmitLogBinding;
import com.velmemex.ehome.databinding.ScheduleWeekAndMonthMoreBinding;
import com.velmemex.ehome.databinding.SearchApproveBinding;
import com.velmemex.ehome.databinding.SearchDeptItemBinding;
import com.velmemex.ehome.databinding.SearchHaveCreatedApproveBinding;
import com.velmemex.ehome.databinding.SearchJobItemBinding;
import com.velmemex.ehome.databinding.ServiceMessageItemBinding;
import com.velmemex.ehome.databinding.SettingActivityAboutBinding;
import com.velmemex.ehome.databinding.SettingActivityBinding;
import com.velmemex.ehome.databinding.SettingActivityFeedbackBinding;
import com.velmemex.ehome.databinding.SettingActivityPrivacyBinding;
import com.velmemex.ehome.databinding.SettingItemPrivacyBinding;
import com.velmemex.ehome.databinding.SettingItemPrivacyPersonBinding;
import com.velmemex.ehome.databinding.StickyHeaderItemBinding;
import com.velmemex.ehome.databinding.SupDeptItemBinding;
import com.velmemex.ehome.databinding.SwitchServiceBinding;
import com.velmemex.ehome.databinding.SysMemberDeptBinding;
import com.velmemex.ehome.databinding.SysMemberNumberBinding;
import com.velmemex.ehome.databinding.TaskActivityAttachmentListBinding;
import com.velmemex.ehome.databinding.TaskActivityChangenotesBinding;
import com.velmemex.ehome.databinding.TaskActivityCreatedTaskBinding;
import com.velmemex.ehome.databinding.TaskActivityFinishTaskListBinding;
import com.velmemex.ehome.databinding.TaskActivityMemberAnnexBinding;
import com.velmemex.ehome.databinding.TaskActivityNewTaskBinding;
import com.velmemex.ehome.databinding.TaskActivityNotifyListBinding;
import com.velmemex.ehome.databinding.TaskActivityProgressEditBinding;
import com.velmemex.ehome.databinding.TaskActivityProgressHistoryBinding;
import com.velmemex.ehome.databinding.TaskActivitySearchBinding;
import com.velmemex.ehome.databinding.TaskActivitySubTaskBinding;
import com.velmemex.ehome.databinding.TaskAttachmentItemBinding;
import com.velmemex.ehome.databinding.TaskCarbonCopyItemBinding;
import com.velmemex.ehome.databinding.TaskChangeLogBinding;
import com.velmemex.ehome.databinding.TaskChangeNotesItemBinding;
import com.velmemex.ehome.databinding.TaskCollaborativeItemBinding;
import com.velmemex.ehome.databinding.TaskCreatedBinding;
import com.velmemex.ehome.databinding.TaskFinishBinding;
import com.velmemex.ehome.databinding.TaskFragmentTaskBinding;
import com.velmemex.ehome.databinding.TaskItemWorkMemberNameBinding;
import com.velmemex.ehome.databinding.TaskListItemBinding;
import com.velmemex.ehome.databinding.TaskNotifyItemBinding;
import com.velmemex.ehome.databinding.TaskProgressDetailBinding;
import com.velmemex.ehome.databinding.TaskReviewerItemBinding;
import com.velmemex.ehome.databinding.TaskStateItemBinding;
import com.velmemex.ehome.databinding.TimeNotifyItemBinding;
import com.velmemex.ehome.databinding.TribeFragmentBinding;
import com.velmemex.ehome.databinding.UpdateBinding;
import com.velmemex.ehome.databinding.UpdateCustomGroupInfoDialogBinding;
import com.velmemex.ehome.databinding.ViewPagerListItemBinding;
import com.velmemex.ehome.databinding.ViewpagerItemBinding;
import com.velmemex.ehome.databinding.ViewpagerViewBinding;
import com.velmemex.ehome.databinding.WebviewBinding;
import com.velmemex.ehome.databinding.WeekMonthItemBinding;
import com.velmemex.ehome.databinding.WeekandmonthSpinnerItemBinding;
import com.velmemex.ehome.databinding.WorkJobBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.BR;

/**
 * Maps a layout resource id to the binding class generated for that layout. The class is chosen by
 * the id alone and the view is not inspected here, so every case must pair a layout with the
 * binding class generated from that same layout file.
 */
class DataBinderMapper {

    /**
     * A static final int set from a constant is a compile-time constant, so any class that reads
     * it gets the value 16 copied in when it is compiled; changing it means recompiling those
     * readers as well.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * The constructor takes nothing and sets nothing, because the class has no instance fields;
     * every method works only from its arguments and from the R and BR classes.
     */
    public DataBinderMapper() {
    }

    // Creates the generated binding for the given layout id, or null if the layout has none.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null for any id that no case below matches, and that null is what the final return
        // hands back.
        ViewDataBinding dataBinding = null;
        // Java requires every case label to be a compile-time constant, so the R.layout fields
        // used here must be final constants where this class is compiled. Two labels with the same
        // value would stop the switch from compiling. The order of the cases has no effect on the
        // result; they follow the layout names alphabetically so a new layout can be placed by
        // name.
        switch(layoutId) {
            // The view passed in should be the root inflated from this same layout. A view
            // inflated from some other layout but sent with this id still goes to this binding's
            // bind call.
            case R.layout.activity_choose_members:
                    // Whatever the static bind returns is stored and returned unchanged, with no
                    // check on it. No case catches anything, so an exception thrown inside a bind
                    // call leaves getDataBinder and reaches the caller.
                    dataBinding = ActivityChooseMembersBinding.bind(view, bindingComponent);
                // Each case returns right after its bind call, so nothing falls through. Without
                // this return, the next case's bind would also run on the same view, and its
                // result would be the one returned.
                return dataBinding;
            // Compare this with item_choose_member_manager further down, which maps to
            // ItemChooseMemberManagerBinding. The two layout names differ in members versus member
            // and in their prefix, and each has its own class.
            case R.layout.activity_choose_members_manager:
                    // The binding class name does not follow the layout name here, since
                    // activity_choose_members_manager maps to ChooseMembersManagerBinding. A
                    // rename on either side has to be carried into this case by hand, because
                    // nothing derives one name from the other.
                    dataBinding = ChooseMembersManagerBinding.bind(view, bindingComponent);
                return dataBinding;
            // activity_cloud_sync binds through CloudSyncBinding, whose name drops the Activity
            // prefix that most of the cases around it keep.
            case R.layout.activity_cloud_sync:
                    dataBinding = CloudSyncBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.activity_encyclopedias:
                    dataBinding = ActivityEncyclopediasBinding.bind(view, bindingComponent);
                return dataBinding;
            // The list item layout item_filechoose_often is a separate id further down with its
            // own class, ItemFilechooseOftenBinding, so the file chooser screen and its item never
            // share a case.
            case R.layout.activity_filechoose_main:
                    dataBinding = ActivityFilechooseMainBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.activity_guide:
                    dataBinding = ActivityGuideBinding.bind(view, bindingComponent);
                return dataBinding;
            // Where a class name does follow its layout, as here, the rule is to capitalise each
            // word of the layout and join them, then add Binding; activity_login gives
            // ActivityLoginBinding.
            case R.layout.activity_login:
                    dataBinding = ActivityLoginBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.activity_main:
                    dataBinding = ActivityMainBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.activity_my_business_card:
                    dataBinding = ActivityMyBusinessCardBinding.bind(view, bindingComponent);
                return dataBinding;
            // ActivityNewWeekAndMonthBinding keeps the word breaks of new_week_and_month.
            // schedule_item_weekandmonth further down runs the words together in its layout name,
            // yet its class ScheduleItemWeekAndMonthBinding splits them.
            case R.layout.activity_new_week_and_month:
                    dataBinding = ActivityNewWeekAndMonthBinding.bind(view, bindingComponent);
                return dataBinding;
            // activity_newtask and task_activity_new_task are different layouts with different
            // classes: ActivityNewtaskBinding here and TaskActivityNewTaskBinding in the task
            // block. Choose the case by the exact layout id.
            case R.layout.activity_newtask:
                    dataBinding = ActivityNewtaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.activity_select_company:
                    dataBinding = ActivitySelectCompanyBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.activity_switch_service:
                    // Another pair whose class name leaves out the layout's prefix, so a search by
                    // layout name will not find this binding class.
                    dataBinding = SwitchServiceBinding.bind(view, bindingComponent);
                return dataBinding;
            // activity_update maps to the short UpdateBinding. item_update, item_update_court and
            // item_update_unicom further down each have their own Item-prefixed class, so a search
            // for "Update" finds all four.
            case R.layout.activity_update:
                    dataBinding = UpdateBinding.bind(view, bindingComponent);
                return dataBinding;
            // The Activity prefix is dropped again here: activity_webview binds through
            // WebviewBinding.
            case R.layout.activity_webview:
                    dataBinding = WebviewBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_activity_approve_detail:
                    // approve_activity_approve_detail maps to ApproveDetailBinding, not to a name
                    // built from the full layout name. Keep the two in step when either one
                    // changes.
                    dataBinding = ApproveDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            // This layout and approve_item_approve_list a few cases below are separate resources
            // with separate classes, ApproveActivityApproveListBinding and
            // ApproveItemApproveListBinding.
            case R.layout.approve_activity_approve_list:
                    dataBinding = ApproveActivityApproveListBinding.bind(view, bindingComponent);
                return dataBinding;
            // approve_activity_attachment_add, approve_item_attachment_add and
            // meeting_item_attachment_add share their last words, but each is its own id with its
            // own class and case.
            case R.layout.approve_activity_attachment_add:
                    dataBinding = ApproveActivityAttachmentAddBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_activity_copy_send_person_add:
                    dataBinding = ApproveActivityCopySendPersonAddBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_activity_copy_send_person_look:
                    dataBinding = ApproveActivityCopySendPersonLookBinding.bind(view, bindingComponent);
                return dataBinding;
            // From here to approve_activity_new_approve the class names drop the word Activity.
            // approve_activity_edit_commonly_use gives ApproveEditCommonlyUseBinding, and the
            // finish_approve and new_approve layouts follow the same pattern.
            case R.layout.approve_activity_edit_commonly_use:
                    dataBinding = ApproveEditCommonlyUseBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_activity_finish_approve:
                    dataBinding = ApproveFinishApproveBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_activity_new_approve:
                    dataBinding = ApproveNewApproveBinding.bind(view, bindingComponent);
                return dataBinding;
            // Here the word order changes: approve_activity_new_create_approve binds through
            // ActivityApproveNewCreateBinding. Activity moves to the front and the final approve
            // is dropped.
            case R.layout.approve_activity_new_create_approve:
                    dataBinding = ActivityApproveNewCreateBinding.bind(view, bindingComponent);
                return dataBinding;
            // approve_activity_search_approve and approve_item_search_approve are easy to mix up.
            // The activity layout maps to ActivityApproveSearchBinding and the item layout,
            // further down, maps to SearchApproveBinding.
            case R.layout.approve_activity_search_approve:
                    dataBinding = ActivityApproveSearchBinding.bind(view, bindingComponent);
                return dataBinding;
            // The have_created pair splits the same way: ActivityApproveSearchHaveCreatedBinding
            // for this activity layout and SearchHaveCreatedApproveBinding for the matching item
            // layout.
            case R.layout.approve_activity_search_have_created_approve:
                    dataBinding = ActivityApproveSearchHaveCreatedBinding.bind(view, bindingComponent);
                return dataBinding;
            // The two process_task dialog layouts end in bottom_popup_window, which their classes
            // leave out. The agreement and disagree dialogs each keep a separate case and class.
            case R.layout.approve_dialog_process_task_agreement_bottom_popup_window:
                    dataBinding = ApproveDialogProcessTaskAgreementBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_dialog_process_task_disagree_bottom_popup_window:
                    dataBinding = ApproveDialogProcessTaskDisagreeBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_apprival_view_pager:
                    // The layout is named approve_item_apprival_view_pager while its class is
                    // ApproveItemApprovalViewPagerBinding. Search by the exact layout spelling
                    // when tracing this case.
                    dataBinding = ApproveItemApprovalViewPagerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_approval_process:
                    dataBinding = ApproveItemApprovalProcessBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_approval_record:
                    dataBinding = ApproveItemApprovalRecordBinding.bind(view, bindingComponent);
                return dataBinding;
            // approve_item_approve and the approve_item_approve_finish, _list, _model and
            // _type_model layouts are five distinct ids. The switch matches the whole id, so a
            // shared name prefix never makes one case catch another layout.
            case R.layout.approve_item_approve:
                    dataBinding = ApproveItemApproveBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_approve_finish:
                    dataBinding = ApproveItemApproveFinishBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_approve_list:
                    dataBinding = ApproveItemApproveListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_approve_model:
                    dataBinding = ApproveItemApproveModelBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_approve_type_model:
                    dataBinding = ApproveItemApproveTypeModelBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_attachment_add:
                    dataBinding = ApproveItemAttachmentAddBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_new_approve:
                    dataBinding = ApproveItemNewApproveBinding.bind(view, bindingComponent);
                return dataBinding;
            // The plain, court and unicom variants are separate layouts, each with its own binding
            // class, so every variant needs its own case.
            case R.layout.approve_item_new_approve_court:
                    dataBinding = ApproveItemNewApproveCourtBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_new_approve_unicom:
                    dataBinding = ApproveItemNewApproveUnicomBinding.bind(view, bindingComponent);
                return dataBinding;
            // The item search layout maps to SearchApproveBinding, without the ApproveItem prefix
            // that most of the approve_item cases above keep.
            case R.layout.approve_item_search_approve:
                    dataBinding = SearchApproveBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.approve_item_search_have_created_approve:
                    dataBinding = SearchHaveCreatedApproveBinding.bind(view, bindingComponent);
                return dataBinding;
            // chat_activity_chat drops its repeated word, and its class is ChatActivityBinding.
            case R.layout.chat_activity_chat:
                    dataBinding = ChatActivityBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_chat_bottom_meun:
                    // The layout is spelled chat_item_chat_bottom_meun while the class is
                    // ChatItemChatBottomMenuBinding. Use the layout spelling when looking up the
                    // resource.
                    dataBinding = ChatItemChatBottomMenuBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_chat_bottom_viewpager:
                    dataBinding = ChatItemChatBottomViewpagerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_message_audio_left:
                    // Left and right message layouts are separate resources with separate binding
                    // classes, so each side has its own case and a new side needs a new case.
                    dataBinding = ChatAudioLeftBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_message_audio_right:
                    dataBinding = ChatAudioRightBinding.bind(view, bindingComponent);
                return dataBinding;
            // The file message layouts reorder their words, so chat_item_message_file_left gives
            // FileMessageLeftBinding. The text message layouts further down keep the
            // ChatItemMessage prefix instead.
            case R.layout.chat_item_message_file_left:
                    dataBinding = FileMessageLeftBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_message_file_right:
                    dataBinding = FileMessageRightBinding.bind(view, bindingComponent);
                return dataBinding;
            // chat_item_message_hub has no left or right variant and binds through
            // MessageHubItemBinding, with Item moved to the end.
            case R.layout.chat_item_message_hub:
                    dataBinding = MessageHubItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // Picture messages map to MessagePicLeftBinding and MessagePicRightBinding, a third
            // naming pattern inside the same chat_item_message group.
            case R.layout.chat_item_message_pic_left:
                    dataBinding = MessagePicLeftBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_message_pic_right:
                    dataBinding = MessagePicRightBinding.bind(view, bindingComponent);
                return dataBinding;
            // Only the text messages keep the full layout name in their classes:
            // ChatItemMessageTextLeftBinding here and ChatItemMessageTextRightBinding in the next
            // case.
            case R.layout.chat_item_message_text_left:
                    dataBinding = ChatItemMessageTextLeftBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.chat_item_message_text_right:
                    dataBinding = ChatItemMessageTextRightBinding.bind(view, bindingComponent);
                return dataBinding;
            // common_attachment_more_menu and dialog_more_menu both end in more_menu, but they map
            // to CommonAttachmentMoreMenuBinding and MoreMenuDialogBinding.
            case R.layout.common_attachment_more_menu:
                    dataBinding = CommonAttachmentMoreMenuBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_horizontal_animate_view:
                    dataBinding = CommonHorizontalAnimateViewBinding.bind(view, bindingComponent);
                return dataBinding;
            // The horizontal calendar has three layouts with three classes: this list view item,
            // the view pager item in the next case, and common_horizontal_exp_calendar after it.
            case R.layout.common_horizontal_calendar_listview_item:
                    dataBinding = CommonHorizontalCalendarListviewItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_horizontal_calendar_viewpager_item:
                    dataBinding = CommonHorizontalCalendarViewpagerItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_horizontal_exp_calendar:
                    dataBinding = CommonHorizontalExpCalendarBinding.bind(view, bindingComponent);
                return dataBinding;
            // common_instructions_attendance_allegedly_timeout_dialog keeps its full name in the
            // class. common_instructions_attendance_dialog in the next case maps to the shorter
            // InstructionsAttendanceDialogBinding.
            case R.layout.common_instructions_attendance_allegedly_timeout_dialog:
                    dataBinding = CommonInstructionsAttendanceAllegedlyTimeoutDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_instructions_attendance_dialog:
                    dataBinding = InstructionsAttendanceDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            // Every common_item_ case from here down drops CommonItem from its class, and some add
            // Item at the end. common_item_attachment_option_menu gives
            // AttachmentOptionMenuBinding, and its _other variant gives
            // AttachmentOptionMenuOtherBinding.
            case R.layout.common_item_attachment_option_menu:
                    dataBinding = AttachmentOptionMenuBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_attachment_option_menu_other:
                    dataBinding = AttachmentOptionMenuOtherBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_drop_down_menu_content:
                    dataBinding = DropDownMenuContentBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_drop_down_title:
                    dataBinding = DropDownTitleBinding.bind(view, bindingComponent);
                return dataBinding;
            // common_item_line binds through LineBinding, a class name short enough that a text
            // search for it also finds many unrelated words; search by the layout id instead.
            case R.layout.common_item_line:
                    dataBinding = LineBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_list_empty:
                    dataBinding = ListEmptyBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_no_network:
                    dataBinding = NoNetworkBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_option_meun:
                    // common_item_option_meun maps to OptionMenuItemBinding. The class name
                    // matches neither the layout's spelling nor its word order.
                    dataBinding = OptionMenuItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // common_item_quick_tool gives QuickToolItemBinding, and dialog_quick_tool in the
            // dialog block gives QuickToolDialogBinding, so the Item or Dialog ending tells the
            // two apart.
            case R.layout.common_item_quick_tool:
                    dataBinding = QuickToolItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.common_item_sticky_header:
                    dataBinding = StickyHeaderItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // Note the capital P in ViewPagerListItemBinding, compared with ViewpagerItemBinding
            // and ViewpagerViewBinding for viewpager_item and viewpager_view at the end of the
            // switch.
            case R.layout.common_item_viewpager_list:
                    dataBinding = ViewPagerListItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // common_list_view maps to ListViewBinding, not to an Item class, even though it sits
            // next to the common_item cases in name order.
            case R.layout.common_list_view:
                    dataBinding = ListViewBinding.bind(view, bindingComponent);
                return dataBinding;
            // common_weekandmonth_calendar_listview_item binds through WeekMonthItemBinding, a
            // class whose name shares only week, month and item with the layout.
            case R.layout.common_weekandmonth_calendar_listview_item:
                    dataBinding = WeekMonthItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_activity_announcement:
                    // The contacts_activity_* layouts in this block mostly map to classes without
                    // the contacts prefix, for example AnnouncementActivityBinding. Check the
                    // class named here rather than assuming one from the layout.
                    dataBinding = AnnouncementActivityBinding.bind(view, bindingComponent);
                return dataBinding;
            // This is a third choose-member screen layout, distinct from activity_choose_members
            // and activity_choose_members_manager at the top of the switch; its class reverses the
            // order, giving ChooseMemberActivityBinding.
            case R.layout.contacts_activity_choose_member:
                    dataBinding = ChooseMemberActivityBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_activity_enterprise_info:
                    dataBinding = EnterpriseInfoActivityBinding.bind(view, bindingComponent);
                return dataBinding;
            // announcementedit is one word in the layout, but the class splits it as
            // AnnouncementEditBinding and drops group.
            case R.layout.contacts_activity_group_announcementedit:
                    dataBinding = AnnouncementEditBinding.bind(view, bindingComponent);
                return dataBinding;
            // Compare this with contacts_item_group_info_detail and contacts_item_group_info_file
            // below, which map to GroupInfoDetailItemBinding and GroupFileItemBinding; the file
            // item class also drops info.
            case R.layout.contacts_activity_group_info:
                    dataBinding = GroupInfoBinding.bind(view, bindingComponent);
                return dataBinding;
            // There are three group member layouts: this list screen with GroupMemberListBinding,
            // contacts_item_group_member with GroupMemberItemBinding, and
            // contacts_item_all_group_member with ContactsItemAllGroupMemberBinding.
            case R.layout.contacts_activity_group_member_list:
                    dataBinding = GroupMemberListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_activity_new_announcement:
                    dataBinding = NewAnnouncementBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_activity_new_group:
                    dataBinding = NewGroupBinding.bind(view, bindingComponent);
                return dataBinding;
            // From partner_info to search_enterprise, the contacts_activity_ layouts map to
            // Activity-prefixed classes without Contacts, so contacts_activity_partner_info gives
            // ActivityPartnerInfoBinding.
            case R.layout.contacts_activity_partner_info:
                    dataBinding = ActivityPartnerInfoBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_activity_personal_info:
                    dataBinding = ActivityPersonalInfoBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_activity_search_enterprise:
                    dataBinding = ActivitySearchEnterpriseBinding.bind(view, bindingComponent);
                return dataBinding;
            // Only this contacts_activity_ layout keeps its full name in its class,
            // ContactsActivitySearchMemberAndDeptBinding.
            case R.layout.contacts_activity_search_member_and_dept:
                    dataBinding = ContactsActivitySearchMemberAndDeptBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_all_group_member:
                    dataBinding = ContactsItemAllGroupMemberBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_attention_container:
                    dataBinding = ContactsItemAttentionContainerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_attention_user:
                    dataBinding = ContactsItemAttentionUserBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_bottom_choosed_member:
                    dataBinding = ContactsItemBottomChoosedMemberBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_contact_info_email:
                    dataBinding = ContactsItemContactInfoEmailBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_contact_info_phone:
                    dataBinding = ContactsItemContactInfoPhoneBinding.bind(view, bindingComponent);
                return dataBinding;
            // contacts_item_contact_information is a different layout from contact_info_email and
            // contact_info_phone above it. It binds through ContactInformationItemBinding, without
            // the Contacts prefix those two keep.
            case R.layout.contacts_item_contact_information:
                    dataBinding = ContactInformationItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // contacts_item_dept and contacts_item_dept_search map to DeptItemBinding and
            // SearchDeptItemBinding. contacts_item_sup_dept and contacts_item_person_info_dept
            // further down have classes of their own as well.
            case R.layout.contacts_item_dept:
                    dataBinding = DeptItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_dept_search:
                    dataBinding = SearchDeptItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // Each of the five contacts_item_enterprise layouts keeps its full name in its class.
            // Because the switch compares whole ids, enterprise and enterprise_child never share a
            // case.
            case R.layout.contacts_item_enterprise:
                    dataBinding = ContactsItemEnterpriseBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_enterprise_child:
                    dataBinding = ContactsItemEnterpriseChildBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_enterprise_search:
                    dataBinding = ContactsItemEnterpriseSearchBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_enterprise_search_type:
                    dataBinding = ContactsItemEnterpriseSearchTypeBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_enterprise_type:
                    dataBinding = ContactsItemEnterpriseTypeBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_announcement:
                    dataBinding = ContactsItemGroupAnnouncementBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_announcement_list:
                    dataBinding = ContactsItemGroupAnnouncementListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_child:
                    dataBinding = ContactsItemGroupChildBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_info_detail:
                    dataBinding = GroupInfoDetailItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_info_file:
                    dataBinding = GroupFileItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_member:
                    dataBinding = GroupMemberItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_group_type:
                    dataBinding = ContactsItemGroupTypeBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_member:
                    dataBinding = ContactsItemMemberBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_member_choose:
                    dataBinding = ContactsItemMemberChooseBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_member_search:
                    dataBinding = ContactsItemMemberSearchBinding.bind(view, bindingComponent);
                return dataBinding;
            // contacts_item_org and contacts_item_orgs differ by one letter and bind through
            // ContactsItemOrgBinding and ContactsItemOrgsBinding; when editing one of these cases,
            // check it against the other.
            case R.layout.contacts_item_org:
                    dataBinding = ContactsItemOrgBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_orgs:
                    dataBinding = ContactsItemOrgsBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_partner:
                    dataBinding = ContactsItemPartnerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_partner_container:
                    dataBinding = ContactsItemPartnerContainerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_person_info_dept:
                    dataBinding = ContactsItemPersonInfoDeptBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_sup_dept:
                    dataBinding = SupDeptItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The three contacts_item_sys_ layouts drop contacts_item_ from their classes:
            // SysMemberDeptBinding, SysMemberNumberBinding and, for sys_relation_sub,
            // RelationSubItemBinding, which also drops Sys.
            case R.layout.contacts_item_sys_member_dept:
                    dataBinding = SysMemberDeptBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_sys_member_number:
                    dataBinding = SysMemberNumberBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.contacts_item_sys_relation_sub:
                    dataBinding = RelationSubItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The dialog_ layouts move Dialog to just before Binding: dialog_more_menu gives
            // MoreMenuDialogBinding, dialog_quick_tool gives QuickToolDialogBinding, and the group
            // info dialog after it follows the same pattern.
            case R.layout.dialog_more_menu:
                    dataBinding = MoreMenuDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.dialog_quick_tool:
                    dataBinding = QuickToolDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.dialog_update_custom_group_info:
                    dataBinding = UpdateCustomGroupInfoDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            // draw_menu_layout keeps the word Layout in its class, DrawMenuLayoutBinding.
            case R.layout.draw_menu_layout:
                    dataBinding = DrawMenuLayoutBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.fragment_clock_dialog:
                    dataBinding = FragmentClockDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.item_choose_member_manager:
                    dataBinding = ItemChooseMemberManagerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.item_filechoose_often:
                    dataBinding = ItemFilechooseOftenBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.item_update:
                    dataBinding = ItemUpdateBinding.bind(view, bindingComponent);
                return dataBinding;
            // The three item_update layouts use the same court and unicom suffixes as the three
            // approve_item_new_approve layouts above, and again each has its own case and class.
            case R.layout.item_update_court:
                    dataBinding = ItemUpdateCourtBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.item_update_unicom:
                    dataBinding = ItemUpdateUnicomBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.item_week_and_month_date:
                    dataBinding = ItemWeekAndMonthDateBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.meeting_activity_commond:
                    dataBinding = MeetingActivityCommondBinding.bind(view, bindingComponent);
                return dataBinding;
            // The meeting join-person screen maps to MeetingJoinPersonBinding, while the item
            // layout meeting_item_joinperson maps to MeetingItemJoinpersonBinding. join_person and
            // joinperson are spelled differently in the two layout names.
            case R.layout.meeting_activity_join_person:
                    dataBinding = MeetingJoinPersonBinding.bind(view, bindingComponent);
                return dataBinding;
            // meeting_activity_list and meeting_item_list give MeetingListBinding and
            // MeetingItemListBinding, so only Item separates the two class names.
            case R.layout.meeting_activity_list:
                    dataBinding = MeetingListBinding.bind(view, bindingComponent);
                return dataBinding;
            // meeting_activity_qrcode and meeting_qrcode_user bind through MeetingQrcodeBinding
            // and MeetingQrcodeUserBinding. The setting block has its own QR layouts with
            // Activity-prefixed classes.
            case R.layout.meeting_activity_qrcode:
                    dataBinding = MeetingQrcodeBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.meeting_item_attachment_add:
                    dataBinding = MeetingItemAttachmentAddBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.meeting_item_attachment_list:
                    dataBinding = MeetingItemAttachmentListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.meeting_item_joinperson:
                    dataBinding = MeetingItemJoinpersonBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.meeting_item_list:
                    dataBinding = MeetingItemListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.meeting_qrcode_user:
                    dataBinding = MeetingQrcodeUserBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.message_fragment_message:
                    dataBinding = MessageFragmentMessageBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.metting_fragment_chart:
                    // The layout is named metting_fragment_chart while the class is
                    // MeetingFragmentChartBinding. A search for "meeting" alone will not find the
                    // layout.
                    dataBinding = MeetingFragmentChartBinding.bind(view, bindingComponent);
                return dataBinding;
            // The newapproval_ layouts map to three class prefixes:
            // NewapprovalActivityDetailBinding here, NewapproveFragmentApproveDetailBinding with
            // approve in place of approval, and NewApprovalMoreInfoBinding with a capital A.
            case R.layout.newapproval_activity_detail:
                    dataBinding = NewapprovalActivityDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newapproval_fragment_approve_detail:
                    dataBinding = NewapproveFragmentApproveDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newapproval_fragment_more_info:
                    dataBinding = NewApprovalMoreInfoBinding.bind(view, bindingComponent);
                return dataBinding;
            // Four of the five newtask_activity_ layouts drop Activity and split their joined
            // words, so childtask gives NewTaskChildTaskBinding. newtask_activity_tasklist keeps
            // Activity, giving NewTaskActivityTasklistBinding.
            case R.layout.newtask_activity_childtask:
                    dataBinding = NewTaskChildTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_activity_joinproject:
                    dataBinding = NewTaskJoinProjectBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_activity_person_manager:
                    dataBinding = NewTaskPersonManagerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_activity_task_main:
                    dataBinding = NewTaskMainBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_activity_tasklist:
                    dataBinding = NewTaskActivityTasklistBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_fragment_attachment:
                    dataBinding = NewTaskFragmentAttachmentBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_fragment_persondetail:
                    dataBinding = NewTaskFragmentPersondetailBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_fragment_progressdetail:
                    // newtask_fragment_progressdetail maps to TaskProgressDetailBinding, which has
                    // no NewTask prefix. It sits apart from the other NewTask classes.
                    dataBinding = TaskProgressDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            // The first four newtask_item_ cases keep the lower-case Newtask of the layout, as in
            // NewtaskItemChildBinding. The newtask_activity_ cases spell it NewTask instead.
            case R.layout.newtask_item_child:
                    dataBinding = NewtaskItemChildBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_item_child_listview:
                    dataBinding = NewtaskItemChildListviewBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_item_grid:
                    dataBinding = NewtaskItemGridBinding.bind(view, bindingComponent);
                return dataBinding;
            // newtask_item_joinproject and newtask_activity_joinproject map to
            // NewtaskItemJoinprojectBinding and NewTaskJoinProjectBinding, which differ in letter
            // case as well as in the word Item.
            case R.layout.newtask_item_joinproject:
                    dataBinding = NewtaskItemJoinprojectBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_item_person_manager:
                    // newtask_item_person_manager maps to JobOperatorItemBinding. Nothing in the
                    // layout name points to this class, so this case is the only link between
                    // them.
                    dataBinding = JobOperatorItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // newtask_item_reviewwed binds through ReviewWedItemBinding, whose name splits the
            // layout's spelling before wed and drops Newtask.
            case R.layout.newtask_item_reviewwed:
                    dataBinding = ReviewWedItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // newtask_item_task_state and newtask_item_tasklist drop the Newtask prefix, giving
            // TaskStateItemBinding and TaskListItemBinding; the latter is easy to confuse with
            // NewTaskActivityTasklistBinding above.
            case R.layout.newtask_item_task_state:
                    dataBinding = TaskStateItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_item_tasklist:
                    dataBinding = TaskListItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The newtask_main_ cases keep the NewTaskMain prefix for the fragment and its item
            // layouts, while newtask_activity_task_main above maps to NewTaskMainBinding.
            case R.layout.newtask_main_fragment:
                    dataBinding = NewTaskMainFragmentBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_main_item_commonly_use_title:
                    dataBinding = NewTaskMainItemCommonlyUseTitleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_main_item_title:
                    dataBinding = NewTaskMainItemTitleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_main_item_viewpager:
                    dataBinding = NewTaskMainItemViewpagerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.newtask_menu_popuwindow:
                    dataBinding = NewTaskMenuPopuwindowBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.popu_select_all_member:
                    dataBinding = PopuSelectAllMemberBinding.bind(view, bindingComponent);
                return dataBinding;
            // The project_activity_ layouts map to Activity-prefixed classes without the Project
            // part. project_item_choose_belong_project below maps to
            // ItemChooseBelongProjectBinding in the same way.
            case R.layout.project_activity_choose_belong_project:
                    dataBinding = ActivityChooseBelongProjectBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.project_activity_project_classification:
                    dataBinding = ActivityProjectClassificationBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.project_activity_search_project:
                    dataBinding = ActivitySearchProjectBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.project_item_choose_belong_project:
                    dataBinding = ItemChooseBelongProjectBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.project_item_project:
                    dataBinding = ProjectItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The two project_classification item layouts have the longest ids in this switch, yet
            // they map to the short ProjectClassificationCompanyBinding and
            // ProjectClassificationSpecificBinding.
            case R.layout.project_item_project_classification_company_project_classification:
                    dataBinding = ProjectClassificationCompanyBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.project_item_project_classification_specific_project_name:
                    dataBinding = ProjectClassificationSpecificBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_add_every_day_work:
                    dataBinding = ScheduleAddEveryDayWorkBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_add_month_plan:
                    dataBinding = ScheduleAddMonthPlanBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_add_month_report:
                    // The schedule_activity_add_* layouts map to classes with and without the
                    // Schedule prefix; add_every_day_work and add_month_plan keep it, the report
                    // and week plan ones drop it.
                    dataBinding = AddMonthReportBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_add_week_plan:
                    dataBinding = AddWeekPlanBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_add_week_report:
                    dataBinding = AddWeekReportBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_activity_attendance maps to the bare AttendanceBinding, while the three
            // attendance_ activity layouts after it keep their full names.
            case R.layout.schedule_activity_attendance:
                    dataBinding = AttendanceBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_attendance_complaint_deal_with:
                    dataBinding = ScheduleActivityAttendanceComplaintDealWithBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_attendance_explain_details:
                    dataBinding = ScheduleActivityAttendanceExplainDetailsBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_activity_attendance_record_detail and
            // schedule_item_attendance_record_detail are separate layouts:
            // ScheduleActivityAttendanceRecordDetailBinding here and AttendanceRecordDetailBinding
            // for the item.
            case R.layout.schedule_activity_attendance_record_detail:
                    dataBinding = ScheduleActivityAttendanceRecordDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_activity_day_detail gives DayDetailBinding. The schedule_item_day_detail_
            // layouts below are split between DayDetail-prefixed and
            // ScheduleItemDayDetail-prefixed classes.
            case R.layout.schedule_activity_day_detail:
                    dataBinding = DayDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            // The three look_ layouts map to Look-prefixed classes that drop schedule_activity,
            // while schedule_item_look_month_plan and schedule_item_look_week_plan keep the full
            // ScheduleItem prefix.
            case R.layout.schedule_activity_look_day_work:
                    dataBinding = LookDayWorkBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_look_month_plan:
                    dataBinding = LookMonthPlanBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_look_week_plan:
                    dataBinding = LookWeekPlanBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_activity_members_submit gives ScheduleMembersSubmitBinding and
            // schedule_item_members_submit gives ScheduleItemMembersSubmitBinding, so only Item
            // separates the two class names.
            case R.layout.schedule_activity_members_submit:
                    dataBinding = ScheduleMembersSubmitBinding.bind(view, bindingComponent);
                return dataBinding;
            // The mylog, speech and submit_log layouts drop Activity and keep Schedule:
            // ScheduleMylogBinding, ScheduleSpeechBinding and ScheduleSubmitLogBinding.
            case R.layout.schedule_activity_mylog:
                    dataBinding = ScheduleMylogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_new_schedule:
                    dataBinding = ScheduleActivityNewScheduleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_speech:
                    dataBinding = ScheduleSpeechBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_submit_log:
                    dataBinding = ScheduleSubmitLogBinding.bind(view, bindingComponent);
                return dataBinding;
            // ScheduleActivityWeekandmonthReportBinding keeps weekandmonth as one word, while the
            // layout in the next case splits it into WeekAndMonth in its class.
            case R.layout.schedule_activity_weekandmonth_report:
                    dataBinding = ScheduleActivityWeekandmonthReportBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_activity_weekandmoonth_more:
                    // The layout is spelled schedule_activity_weekandmoonth_more while the class
                    // is ScheduleWeekAndMonthMoreBinding. Use the layout spelling when looking up
                    // the resource.
                    dataBinding = ScheduleWeekAndMonthMoreBinding.bind(view, bindingComponent);
                return dataBinding;
            // The two attendance complaint dialogs drop schedule_dialog and popup_window from
            // their classes, keep Bottom, and add Dialog just before Binding. The approve dialogs
            // above drop bottom_popup_window entirely.
            case R.layout.schedule_dialog_attendance_complaint_bottom_popup_window:
                    dataBinding = AttendanceComplaintBottomDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_dialog_deal_with_attendance_complaint_bottom_popup_window:
                    dataBinding = DealWithAttendanceComplaintBottomDialogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_fragment_new_schedule:
                    dataBinding = ScheduleFragmentNewScheduleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_fragment_schedule:
                    dataBinding = ScheduleFragmentScheduleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_add_every_day_work_task:
                    dataBinding = ScheduleItemAddEveryDayWorkTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_add_month_plan:
                    // Item layouts for adding plans and reports map to classes ending in
                    // ItemBinding or not, depending on the layout. Add_month_plan here uses
                    // AddMonthPlanItemBinding, while add_week_report below uses
                    // ScheduleItemAddWeekReportBinding.
                    dataBinding = AddMonthPlanItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_add_month_report:
                    dataBinding = AddMonthReportItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_add_week_plan:
                    dataBinding = AddWeekPlanItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_add_week_report:
                    dataBinding = ScheduleItemAddWeekReportBinding.bind(view, bindingComponent);
                return dataBinding;
            // The agenda item layouts keep their full names in their classes: ScheduleItemAgenda
            // followed by Image, ImageList, Text, ToAdd or Voice.
            case R.layout.schedule_item_agenda_image:
                    dataBinding = ScheduleItemAgendaImageBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_agenda_image_list:
                    dataBinding = ScheduleItemAgendaImageListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_agenda_text:
                    dataBinding = ScheduleItemAgendaTextBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_agenda_to_add:
                    dataBinding = ScheduleItemAgendaToAddBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_agenda_voice:
                    dataBinding = ScheduleItemAgendaVoiceBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_item_attendance_complaint and schedule_item_received_complaint are separate
            // item layouts with separate classes, although both concern complaints.
            case R.layout.schedule_item_attendance_complaint:
                    dataBinding = ScheduleItemAttendanceComplaintBinding.bind(view, bindingComponent);
                return dataBinding;
            // The layout name repeats item, while its class ScheduleAttendanceItemBinding drops
            // the first one along with the Item after Schedule.
            case R.layout.schedule_item_attendance_item:
                    dataBinding = ScheduleAttendanceItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_attendance_record_detail:
                    dataBinding = AttendanceRecordDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            // The first four schedule_item_day_detail_ cases drop the ScheduleItem prefix, as in
            // DayDetailAddScheduleBinding. From attendance_view_pager onward, the classes keep it.
            case R.layout.schedule_item_day_detail_add_schedule:
                    dataBinding = DayDetailAddScheduleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_attendance_item:
                    dataBinding = DayDetailAttendanceItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_attendance_list:
                    dataBinding = DayDetailAttendanceListBinding.bind(view, bindingComponent);
                return dataBinding;
            // day_detail_attendance_list_child and day_detail_list_child are different layouts,
            // bound by DayDetailAttendanceListChildBinding and
            // ScheduleItemDayDetailListChildBinding.
            case R.layout.schedule_item_day_detail_attendance_list_child:
                    dataBinding = DayDetailAttendanceListChildBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_attendance_view_pager:
                    dataBinding = ScheduleItemDayDetailAttendanceViewPagerBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_clock_detail:
                    dataBinding = ScheduleItemDayDetailClockDetailBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_list:
                    dataBinding = ScheduleItemDayDetailListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_list_child:
                    dataBinding = ScheduleItemDayDetailListChildBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_no_related_content:
                    dataBinding = ScheduleItemDayDetailNoRelatedContentBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_title:
                    dataBinding = ScheduleItemDayDetailTitleBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_day_detail_today_rest:
                    dataBinding = ScheduleItemDayDetailTodayRestBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_item_head and schedule_item_header are two layouts bound by
            // ScheduleItemHeadBinding and ScheduleItemHeaderBinding; check which id a caller
            // passes before editing either case.
            case R.layout.schedule_item_head:
                    dataBinding = ScheduleItemHeadBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_header:
                    dataBinding = ScheduleItemHeaderBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_look_month_plan:
                    dataBinding = ScheduleItemLookMonthPlanBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_look_week_plan:
                    dataBinding = ScheduleItemLookWeekPlanBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_main_agenda_notes_list:
                    dataBinding = ScheduleItemMainAgendaNotesListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_main_attendance_exception_viewpager_item:
                    // The layout is spelled attendance_exception in this case but
                    // attendance_excption in the next two. All three map to AttendanceException
                    // classes, so copy the exact layout spelling when adding cases beside them.
                    dataBinding = AttendanceExceptionPagerItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_main_attendance_excption_list:
                    dataBinding = AttendanceExceptionListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_main_attendance_excption_viewpager_item_item:
                    dataBinding = AttendanceExceptionPagerItemItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_item_main_list drops Item in ScheduleMainListBinding, while
            // schedule_item_main_list_header right after it keeps Item in
            // ScheduleItemMainListHeaderBinding.
            case R.layout.schedule_item_main_list:
                    dataBinding = ScheduleMainListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_main_list_header:
                    dataBinding = ScheduleItemMainListHeaderBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_item_main_work_log_list and schedule_item_work_log are distinct layouts,
            // and so are the two work_task layouts; each of the four has its own class.
            case R.layout.schedule_item_main_work_log_list:
                    dataBinding = ScheduleItemMainWorkLogListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_main_work_task_list:
                    dataBinding = ScheduleItemMainWorkTaskListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_members_submit:
                    dataBinding = ScheduleItemMembersSubmitBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_more_other:
                    dataBinding = ScheduleItemMoreOtherBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_my_attendance:
                    dataBinding = ScheduleItemMyAttendanceBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_other:
                    dataBinding = ScheduleItemOtherBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_received_complaint:
                    dataBinding = ScheduleItemReceivedComplaintBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_item_self_log_list drops List from its class, ScheduleItemSelfLogBinding,
            // but schedule_item_submit_log_list keeps it in ScheduleItemSubmitLogListBinding.
            case R.layout.schedule_item_self_log_list:
                    dataBinding = ScheduleItemSelfLogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_sign_in_sign_out:
                    dataBinding = ScheduleItemSignInSignOutBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_submit_log_list:
                    dataBinding = ScheduleItemSubmitLogListBinding.bind(view, bindingComponent);
                return dataBinding;
            // schedule_item_weekandmonth is unrelated in this switch to weekandmonth_spinner_item
            // at the end, which maps to WeekandmonthSpinnerItemBinding with weekandmonth kept as
            // one word.
            case R.layout.schedule_item_weekandmonth:
                    dataBinding = ScheduleItemWeekAndMonthBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_work_log:
                    dataBinding = ScheduleItemWorkLogBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.schedule_item_work_task:
                    dataBinding = ScheduleItemWorkTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            // service_item_service_message binds through ServiceMessageItemBinding, dropping the
            // first service and moving Item to the end.
            case R.layout.service_item_service_message:
                    dataBinding = ServiceMessageItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The about, feedback and privacy layouts keep their full names in their classes.
            // setting_activity_setting drops its repeated word and gives SettingActivityBinding.
            case R.layout.setting_activity_about:
                    dataBinding = SettingActivityAboutBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_activity_feedback:
                    dataBinding = SettingActivityFeedbackBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_activity_privacy:
                    dataBinding = SettingActivityPrivacyBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_activity_qr:
                    // setting_activity_qr and setting_activity_qrcode_card map to
                    // Activity-prefixed classes, unlike the other setting layouts, which keep the
                    // Setting prefix.
                    dataBinding = ActivityQrBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_activity_qrcode_card:
                    dataBinding = ActivityQrcodeCardBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_activity_setting:
                    dataBinding = SettingActivityBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_item_privacy:
                    dataBinding = SettingItemPrivacyBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.setting_item_privacy_person:
                    dataBinding = SettingItemPrivacyPersonBinding.bind(view, bindingComponent);
                return dataBinding;
            // Every task_activity_ layout in this block keeps its full name in its class, so here
            // the class can be worked out from the layout id alone.
            case R.layout.task_activity_attachment_list:
                    dataBinding = TaskActivityAttachmentListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_changenotes:
                    dataBinding = TaskActivityChangenotesBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_created_task:
                    dataBinding = TaskActivityCreatedTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_finish_task_list:
                    dataBinding = TaskActivityFinishTaskListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_member_annex:
                    dataBinding = TaskActivityMemberAnnexBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_new_task:
                    dataBinding = TaskActivityNewTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_notify_list:
                    dataBinding = TaskActivityNotifyListBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_progress_edit:
                    dataBinding = TaskActivityProgressEditBinding.bind(view, bindingComponent);
                return dataBinding;
            // The item layout task_item_progress_history maps to ProgressHistoryItemBinding,
            // without the Task prefix this activity class has.
            case R.layout.task_activity_progress_history:
                    dataBinding = TaskActivityProgressHistoryBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_search:
                    dataBinding = TaskActivitySearchBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_activity_sub_task:
                    dataBinding = TaskActivitySubTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_fragment_task:
                    dataBinding = TaskFragmentTaskBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_attachment_list:
                    // Most task_item_* layouts map to classes whose names are reordered or
                    // shortened, for example task_item_attachment_list to
                    // TaskAttachmentItemBinding. Each pair has to be read from its case.
                    dataBinding = TaskAttachmentItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // task_item_changenotes and task_item_task_change_log are separate layouts, mapping to
            // TaskChangeNotesItemBinding and TaskChangeLogBinding.
            case R.layout.task_item_changenotes:
                    dataBinding = TaskChangeNotesItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The three new_create_task item layouts drop new_create and end in Item:
            // TaskCarbonCopyItemBinding, TaskCollaborativeItemBinding and TaskReviewerItemBinding.
            case R.layout.task_item_new_create_task_carbon_copy:
                    dataBinding = TaskCarbonCopyItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_new_create_task_collaborative:
                    dataBinding = TaskCollaborativeItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_new_create_task_reviewer:
                    dataBinding = TaskReviewerItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_no_sub_task:
                    dataBinding = NoSubTaskItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // task_item_notify_job drops job from its class, giving TaskNotifyItemBinding.
            // time_notify_item near the end is a separate layout with TimeNotifyItemBinding.
            case R.layout.task_item_notify_job:
                    dataBinding = TaskNotifyItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_progress_history:
                    dataBinding = ProgressHistoryItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // task_item_search maps to SearchJobItemBinding, which adds Job and drops Task, so its
            // class cannot be found from the class of task_activity_search.
            case R.layout.task_item_search:
                    dataBinding = SearchJobItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_task_change_log:
                    dataBinding = TaskChangeLogBinding.bind(view, bindingComponent);
                return dataBinding;
            // task_item_task_created and task_item_task_finish give TaskCreatedBinding and
            // TaskFinishBinding, while the layouts task_activity_created_task and
            // task_activity_finish_task_list keep their full names.
            case R.layout.task_item_task_created:
                    dataBinding = TaskCreatedBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_task_finish:
                    dataBinding = TaskFinishBinding.bind(view, bindingComponent);
                return dataBinding;
            // task_item_work_job drops its Task prefix and gives WorkJobBinding, but
            // task_item_work_member_name in the next case keeps it in
            // TaskItemWorkMemberNameBinding.
            case R.layout.task_item_work_job:
                    dataBinding = WorkJobBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.task_item_work_member_name:
                    dataBinding = TaskItemWorkMemberNameBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.time_notify_item:
                    dataBinding = TimeNotifyItemBinding.bind(view, bindingComponent);
                return dataBinding;
            // The last cases are layouts without a group prefix. They sit at the end because the
            // labels follow the layout names in alphabetical order.
            case R.layout.tribe_fragment:
                    dataBinding = TribeFragmentBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.viewpager_item:
                    dataBinding = ViewpagerItemBinding.bind(view, bindingComponent);
                return dataBinding;
            case R.layout.viewpager_view:
                    dataBinding = ViewpagerViewBinding.bind(view, bindingComponent);
                return dataBinding;
            // A new layout whose name sorts after weekandmonth_spinner_item goes below this case
            // and before the closing brace, with its own return so that nothing falls through.
            case R.layout.weekandmonth_spinner_item:
                    dataBinding = WeekandmonthSpinnerItemBinding.bind(view, bindingComponent);
                return dataBinding;
        }
        // Reached only when no case matched, with dataBinding still at its initial null. Callers
        // have to handle null for an id with no case here, including 0.
        return dataBinding;
    }

    /**
     * Takes several root views and an internal id, ignores all of them, and returns null, so a
     * request for a binding spread over more than one root view gets no binding from this class.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int internalId) {
                        return null;
                }

    // The layout id for a root tag "layout/<name>_0", or 0 when the tag names no layout.
    int getLayoutId(String tag) {
        // These checks reject null and any tag that lacks the layout/ prefix or the _0 suffix
        // before any reflection runs. For example, "layout/activity_main_1" fails the suffix test
        // and gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // A missing field and a field that cannot be read are both ReflectiveOperationExceptions,
        // so either one ends as 0 rather than escaping to the caller.
        try {
            // The name is cut out between the seven characters of "layout/" and the trailing "_0".
            // For "layout/activity_main_0", length 22, substring(7, 20) is "activity_main".
            // getField finds only public fields, and getInt(null) reads that static field of
            // R.layout, the same constant the activity_main case matches.
            return R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // Reached when the cut-out name has no public field in R.layout. The 0 returned here
            // looks the same to the caller as a tag that failed the format checks.
            return 0;
        }
    }

    // The name of a BR id, or null when BR holds no field with that value.
    String convertBrIdToString(int id) {
        // getFields returns public fields, including inherited ones, in an order that Java does
        // not specify. If two BR fields hold the same value, the name returned is whichever comes
        // first in that order.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                // getInt(null) reads a static int field. The loop stops at the first field equal
                // to id, so each call costs one reflective read for every field scanned up to the
                // match.
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // A failure to read any field ends the whole search with null instead of moving on
                // to the fields after it.
                return null;
            }
        }
        // Reached when the loop finishes without a match, as for an id that no BR field holds.
        return null;
    }
}
