/*
 * Links view models to the screens and presenters that react to them, through one process-wide
 * instance built when the class loads. The constructor fills a fixed table from each adapter class
 * to an ordered array of listener classes. Screens add and remove their live instances at run time
 * with reigester and unreigester, which keep one instance per exact runtime class. find joins the
 * two: it maps each listener class in an adapter's array to whatever instance is registered for it
 * right now. Callers must handle a null list for unmapped adapters and null entries for listeners
 * not currently registered.
 */
package com.velmemex.ehome.manager.common;

import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.activity.approve.ApprovalAttachmentAddActivity;
import com.velmemex.ehome.activity.approve.ApprovalListActivity;
import com.velmemex.ehome.activity.approve.CopySendPersonAddActivity;
import com.velmemex.ehome.activity.approve.CopySendPersonLookActivity;
import com.velmemex.ehome.activity.approve.FinishApproveListActivity;
import com.velmemex.ehome.activity.approve.NewApproveActivity;
import com.velmemex.ehome.activity.approve.NewCreateApprovalActivity;
import com.velmemex.ehome.activity.approve.SearchApproveActivity;
import com.velmemex.ehome.activity.approve.SearchHaveCreatedApproveActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.AnnouncementActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberManagerActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.GroupAllMemberActivity;
import com.velmemex.ehome.activity.contacts.GroupInfoActivity;
import com.velmemex.ehome.activity.contacts.PartnerInfoActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchEnterpriseActivity;
import com.velmemex.ehome.activity.contacts.SearchMemberAndDeptActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.meeting.JoinPersonActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.activity.meeting.MeetingListActivity;
import com.velmemex.ehome.activity.newtask.ChildTaskActivity;
import com.velmemex.ehome.activity.newtask.JoinProjectActivity;
import com.velmemex.ehome.activity.newtask.PersonManagerActivity;
import com.velmemex.ehome.activity.newtask.TaskListActivity;
import com.velmemex.ehome.activity.newtask.detail.ReviewPresenter;
import com.velmemex.ehome.activity.newtask.detail.SubTaskDetailPresenter;
import com.velmemex.ehome.activity.newtask.detail.SubTaskPresenter;
import com.velmemex.ehome.activity.newtask.detail.TaskDetailBaseFragment;
import com.velmemex.ehome.activity.newtask.detail.TaskDetailFragment;
import com.velmemex.ehome.activity.newtask.detail.TaskEditPresenter;
import com.velmemex.ehome.activity.project.ChooseBelongProjectActivity;
import com.velmemex.ehome.activity.project.ProjectClassificationActivity;
import com.velmemex.ehome.activity.project.ProjectSearchActivity;
import com.velmemex.ehome.activity.schedule.AddMonthPlanActivity;
import com.velmemex.ehome.activity.schedule.AddMonthReportActivity;
import com.velmemex.ehome.activity.schedule.AddWeekPlanActivity;
import com.velmemex.ehome.activity.schedule.AddWeekReportActivity;
import com.velmemex.ehome.activity.schedule.AttendanceActivity;
import com.velmemex.ehome.activity.schedule.DayDetailActivity;
import com.velmemex.ehome.activity.schedule.MembersSubmitActivity;
import com.velmemex.ehome.activity.schedule.MyLogActivity;
import com.velmemex.ehome.activity.schedule.ScheduleActivity;
import com.velmemex.ehome.schedule.main.ScheduleFragment;
import com.velmemex.ehome.activity.schedule.SpeechActivity;
import com.velmemex.ehome.activity.schedule.SubmitSelfLogActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthMoreActivity;
import com.velmemex.ehome.activity.schedule.WeekAndMonthReportActivity;
import com.velmemex.ehome.activity.setting.PrivacyActivity;
import com.velmemex.ehome.activity.task.AttachmentListActivity;
import com.velmemex.ehome.activity.task.ChangeNotesActivity;
import com.velmemex.ehome.activity.task.FinishTaskListActivity;
import com.velmemex.ehome.activity.task.MemberAndAnnexActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.activity.task.NotifyTaskListActivity;
import com.velmemex.ehome.activity.task.ProgressHistoryActivity;
import com.velmemex.ehome.activity.task.TaskSearchActivity;
import com.velmemex.ehome.contact.ui.AttentionContactPresenter;
import com.velmemex.ehome.contact.ui.EnterpriseListPresenter;
import com.velmemex.ehome.contact.ui.GroupListController;
import com.velmemex.ehome.contact.ui.ContactListPresenter;
import com.velmemex.ehome.contact.ui.ContactsTreePresenter;
import com.velmemex.ehome.contacts.ui.ContactsFragment;
import com.velmemex.ehome.model.ContactModel;
import com.velmemex.ehome.model.TargetModel;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;
import com.velmemex.ehome.viewmodel.approve.ApproveModelViewModel;
import com.velmemex.ehome.viewmodel.approve.ApproveNewViewModel;
import com.velmemex.ehome.viewmodel.approve.ApproveTypeModelViewModel;
import com.velmemex.ehome.viewmodel.approve.ApproveViewModel;
import com.velmemex.ehome.viewmodel.approve.FinishApproveViewModel;
import com.velmemex.ehome.viewmodel.approve.SearchApproveViewModel;
import com.velmemex.ehome.viewmodel.approve.SearchHaveCreatedApproveViewModel;
import com.velmemex.ehome.viewmodel.common.CalendarViewModel;
import com.velmemex.ehome.viewmodel.common.ChatBottomMenuViewModel;
import com.velmemex.ehome.viewmodel.common.GridItemViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.common.QuickToolViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseContainerViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseSearchViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseTypeViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.velmemex.ehome.viewmodel.filechoose.OftenFileViewModel;
import com.velmemex.ehome.viewmodel.group.AllGroupMemberViewModel;
import com.velmemex.ehome.viewmodel.group.GroupAnncouncementViewModel;
import com.velmemex.ehome.viewmodel.group.GroupInfoDetailViewModel;
import com.velmemex.ehome.viewmodel.group.GroupMemberViewModel;
import com.velmemex.ehome.viewmodel.group.GroupTypeViewModel;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;
import com.velmemex.ehome.viewmodel.meeting.JoinUserViewModel;
import com.velmemex.ehome.viewmodel.meeting.MeetingListViewModel;
import com.velmemex.ehome.viewmodel.meeting.MeetingViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.member.MemberViewModel;
import com.velmemex.ehome.viewmodel.member.SearchMemberViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.velmemex.ehome.viewmodel.message.MessageHubViewModel;
import com.velmemex.ehome.viewmodel.message.MessageViewModel;
import com.velmemex.ehome.viewmodel.message.ServiceMessageViewModel;
import com.velmemex.ehome.viewmodel.newtask.JoinProjectViewModel;
import com.velmemex.ehome.viewmodel.newtask.PersonnelViewModel;
import com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel;
import com.velmemex.ehome.viewmodel.newtask.StateViewModel;
import com.velmemex.ehome.viewmodel.newtask.WorkCommonlyUseTitle;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.velmemex.ehome.viewmodel.partner.PartnerViewModel;
import com.velmemex.ehome.viewmodel.project.ChooseBelongProjectViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddMonthPlanViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddMonthReportViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddWeekPlanViewModel;
import com.velmemex.ehome.viewmodel.schedule.AddWeekReportViewModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintBottomDialogViewModel;
import com.velmemex.ehome.viewmodel.schedule.AttendanceComplaintViewModel;
import com.velmemex.ehome.viewmodel.schedule.DayDetailChildViewModel;
import com.velmemex.ehome.viewmodel.schedule.DayDetailViewModel;
import com.velmemex.ehome.viewmodel.schedule.MyAttendanceItemViewModel;
import com.velmemex.ehome.viewmodel.schedule.ScheduleOtherViewModel;
import com.velmemex.ehome.viewmodel.schedule.SelfLogModel;
import com.velmemex.ehome.viewmodel.schedule.SignInSignOutViewModel;
import com.velmemex.ehome.viewmodel.schedule.SpeechViewModel;
import com.velmemex.ehome.viewmodel.schedule.SubmitModel;
import com.velmemex.ehome.viewmodel.schedule.ViewPagerAttendanceViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekAndMonthViewModel;
import com.velmemex.ehome.viewmodel.schedule.WeekMonthViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteToAddViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.agenda.AgendaNoteViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.attendance.AttendanceExceptionViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.log.WorkLogViewModel;
import com.velmemex.ehome.viewmodel.schedule.newsch.work.task.WorkTaskViewModel;
import com.velmemex.ehome.viewmodel.task.JobLogViewModel;
import com.velmemex.ehome.viewmodel.task.JobNotifyViewModel;
import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;
import com.velmemex.ehome.viewmodel.task.JobViewModel;
import com.velmemex.ehome.viewmodel.task.ProgressHistoryViewModel;
import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;
import com.velmemex.ehome.viewmodel.task.TaskAttachmentViewModel;
import com.velmemex.ehome.viewmodel.task.TaskDetailViewModel;
import com.velmemex.ehome.view.tree.TreeNode;
import com.velmemex.ehome.activity.meeting.attachment.MeetingAttachmentPresenter;
import com.velmemex.ehome.activity.meeting.attachment.MeetingDetailPresenter;
import com.velmemex.ehome.activity.meeting.attachment.MeetingJoinListener;
import com.velmemex.ehome.activity.meeting.attachment.MeetingMemberListener;
import com.velmemex.ehome.approval.detail.ApproveMoreInfoFragment;
import com.velmemex.ehome.approve.list.ApproveListFragment;
import com.velmemex.ehome.messagehub.MessageHubFragment;
import com.velmemex.ehome.servicemessage.ServiceMessageFragment;
import com.velmemex.ehome.task.attachment.TaskAttachmentFragment;
import com.velmemex.ehome.task.attachment.TaskPersonFragment;
import com.velmemex.ehome.ui.newtask.WorkFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Package: com.velmemex.ehome.manager.common
 * @Description: viewModel 和viewModelListener 管理
 */
public class ViewListenerManager {

    /**
     * Live listener instances, keyed by the exact runtime class of each instance. Registering a
     * second instance of the same class replaces the first, so at most one instance per class is
     * reachable through find. An instance stays referenced by this singleton until it is
     * unregistered, so its owner must call unreigester when it is torn down.
     */
    private Map<Class<? extends ModelAdapter.ViewModelListener>, ModelAdapter.ViewModelListener> viewModelListnerContainer;
    /**
     * The static routing table, written only by the constructor through initViewModelMap. Lookups
     * use the exact adapter class object, so a subclass of a mapped adapter finds nothing unless
     * it has its own entry.
     */
    private Map<Class<? extends ModelAdapter>, Class<? extends ModelAdapter.ViewModelListener>[]> viewModelMapping;
    /**
     * Created eagerly when the class is first loaded, so the routing table is complete before any
     * caller can reach getInstance.
     */
    private static ViewListenerManager ourInstance = new ViewListenerManager();

    public static ViewListenerManager getInstance() {
        return ourInstance;
    }

    private ViewListenerManager() {
        // Starts empty; it is filled only as screens call reigester.
        viewModelListnerContainer = new HashMap<>();
        viewModelMapping = new HashMap<>();
        // Each call names one adapter class and then every listener class that should be returned
        // for it, in the order they will appear in find's result.
        initViewModelMap(QuickToolViewModel.class, MainActivity.class);
        initViewModelMap(AttentionUserViewModel.class, AttentionContactPresenter.class);
        initViewModelMap(GroupViewModel.class, GroupListController.class);
        initViewModelMap(GroupTypeViewModel.class, GroupListController.class);
        initViewModelMap(MemberViewModel.class, ContactListPresenter.class);
        // One adapter can fan out to several listeners. For OrgViewModel, find returns a
        // two-element list: the ContactListPresenter instance first, then the
        // ContactsTreePresenter instance, either possibly null.
        initViewModelMap(OrgViewModel.class, ContactListPresenter.class, ContactsTreePresenter.class);
        initViewModelMap(EnterPriseContainerViewModel.class, EnterpriseListPresenter.class);
        initViewModelMap(EnterPriseTypeViewModel.class, EnterpriseListPresenter.class);
        initViewModelMap(PartnerViewModel.class, ContactsFragment.class);
        initViewModelMap(EnterPriseViewModel.class, EnterpriseListPresenter.class);
        initViewModelMap(EnterPriseSearchViewModel.class, SearchEnterpriseActivity.class);
        initViewModelMap(UserInfoViewModel.class, PersonalInfoActivity.class, PartnerInfoActivity.class);
        // With five listener classes here, find(ChooseMemberViewModel.class) always returns a
        // five-element list, even when only one of those screens is open; the other four slots are
        // null.
        initViewModelMap(ChooseMemberViewModel.class, ChooseMemberActivity.class, NewTaskActivity.class,
                MembersSubmitActivity.class, CopySendPersonAddActivity.class,
                CopySendPersonLookActivity.class);
        // The key type only needs to be a ModelAdapter subclass, so tree nodes and plain models
        // are routed the same way as view models.
        initViewModelMap(TreeNode.class, ChooseMembersActivity.class, ChooseMemberManagerActivity.class);
        // Six listener classes here, so find returns six slots. Their order differs from the
        // StateViewModel entry below, so code that reads the result by position must follow the
        // order of each entry.
        initViewModelMap(TaskDetailViewModel.class, TaskEditPresenter.class,
                TaskDetailFragment.class, TaskDetailBaseFragment.class,
                ReviewPresenter.class, SubTaskPresenter.class, SubTaskDetailPresenter.class);
        initViewModelMap(StateViewModel.class, TaskEditPresenter.class,
                TaskDetailFragment.class, TaskDetailBaseFragment.class,
                SubTaskDetailPresenter.class, ReviewPresenter.class,
                SubTaskPresenter.class);
        initViewModelMap(ProjectViewModel.class, ProjectSearchActivity.class);
        initViewModelMap(MessageHubViewModel.class, MessageHubFragment.class);
        initViewModelMap(JobViewModel.class, TaskListActivity.class,ChildTaskActivity.class);
        // This key is registered again further down with TaskSearchActivity. Because put replaces
        // the earlier array, only that later mapping stays in effect.
        initViewModelMap(SimpleJobViewModel.class, FinishTaskListActivity.class);
        initViewModelMap(ServiceMessageViewModel.class, ServiceMessageFragment.class);
        initViewModelMap(MessageViewModel.class, ChatActivity.class);
        initViewModelMap(ChatBottomMenuViewModel.class, ChatActivity.class);
        initViewModelMap(GroupMemberViewModel.class, GroupInfoActivity.class);
        initViewModelMap(AllGroupMemberViewModel.class, GroupAllMemberActivity.class);
        initViewModelMap(ApproveViewModel.class, ApproveListFragment.class,ApprovalListActivity.class);
        initViewModelMap(ApproveTypeModelViewModel.class, NewApproveActivity.class);
        initViewModelMap(ApproveModelViewModel.class, NewApproveActivity.class);
        initViewModelMap(DayDetailViewModel.class, DayDetailActivity.class);
        initViewModelMap(DayDetailChildViewModel.class, DayDetailActivity.class);
        initViewModelMap(ViewPagerAttendanceViewModel.class, DayDetailActivity.class);
        // A single listener class may appear under many adapters; GroupInfoActivity, for example,
        // is listed here and under several group-related entries. One registration of it then
        // serves all of those lookups.
        initViewModelMap(OptionBarViewModel.class, GroupInfoActivity.class, MeetingCommonActivity.class,
                MeetingAttachmentPresenter.class, MeetingDetailPresenter.class,
                MeetingMemberListener.class);
        initViewModelMap(SettingPrivacyViewModel.class, PersonalInfoActivity.class);
        initViewModelMap(AddWeekPlanViewModel.class, AddWeekPlanActivity.class);
        initViewModelMap(AddWeekReportViewModel.class, AddWeekReportActivity.class);
        initViewModelMap(SearchMemberViewModel.class, SearchMemberAndDeptActivity.class);
        initViewModelMap(AddMonthPlanViewModel.class, AddMonthPlanActivity.class);
        initViewModelMap(AddMonthReportViewModel.class, AddMonthReportActivity.class);
        initViewModelMap(FinishApproveViewModel.class, FinishApproveListActivity.class);
        initViewModelMap(SelfLogModel.class, MyLogActivity.class);
        initViewModelMap(SubmitModel.class,SubmitSelfLogActivity.class);
        initViewModelMap(GroupAnncouncementViewModel.class, AnnouncementActivity.class);
        // ContactModel and TargetModel both route to PrivacyActivity, so one registered
        // PrivacyActivity instance receives events from either model.
        initViewModelMap(ContactModel.class, PrivacyActivity.class);
        initViewModelMap(ProjectClassificationViewModel.class, ProjectClassificationActivity.class);
        initViewModelMap(ChooseBelongProjectViewModel.class, ChooseBelongProjectActivity.class);
        initViewModelMap(GroupInfoDetailViewModel.class, GroupInfoActivity.class);
        initViewModelMap(TargetModel.class, PrivacyActivity.class);
        initViewModelMap(JobLogViewModel.class, ChangeNotesActivity.class);
        initViewModelMap(JobOperatorViewModel.class, MemberAndAnnexActivity.class, PersonManagerActivity.class);
        initViewModelMap(ProgressHistoryViewModel.class, ProgressHistoryActivity.class);
        // Replaces the earlier SimpleJobViewModel entry, so find(SimpleJobViewModel.class) returns
        // a single slot for the TaskSearchActivity listener and never includes
        // FinishTaskListActivity.
        initViewModelMap(SimpleJobViewModel.class, TaskSearchActivity.class);
        initViewModelMap(ReviewWedViewModel.class, SubTaskDetailPresenter.class);
        // The meeting presenters and listeners named here also appear under OptionBarViewModel, so
        // one registered meeting presenter can receive events from both adapters.
        initViewModelMap(TaskAttachmentViewModel.class, AttachmentListActivity.class,
                TaskAttachmentFragment.class, MeetingDetailPresenter.class,
                MeetingMemberListener.class, MeetingJoinListener.class);
        initViewModelMap(GridItemViewModel.class, WorkFragment.class);
        initViewModelMap(PersonnelViewModel.class,TaskPersonFragment.class);
        initViewModelMap(ApproveNewViewModel.class, ApprovalListActivity.class);
        initViewModelMap(WorkCommonlyUseTitle.class,WorkFragment.class);
        initViewModelMap(SearchApproveViewModel.class, SearchApproveActivity.class);
        initViewModelMap(JobNotifyViewModel.class, NotifyTaskListActivity.class);
        initViewModelMap(JoinProjectViewModel.class, JoinProjectActivity.class);
        initViewModelMap(MyAttendanceItemViewModel.class, AttendanceActivity.class);
        initViewModelMap(SignInSignOutViewModel.class, AttendanceActivity.class);
        initViewModelMap(AttendanceComplaintViewModel.class, AttendanceActivity.class);
        initViewModelMap(ApproveAttachmentViewModel.class,
                ApprovalAttachmentAddActivity.class, ApproveMoreInfoFragment.class,
                NewCreateApprovalActivity.class);
        initViewModelMap(SpeechViewModel.class, SpeechActivity.class);
        initViewModelMap(WeekAndMonthViewModel.class, WeekAndMonthReportActivity.class);
        // The schedule entries list both an activity and a fragment, so the list holds two slots
        // and whichever of them is registered fills its slot.
        initViewModelMap(AttendanceExceptionViewModel.class, ScheduleActivity.class, ScheduleFragment.class);
        initViewModelMap(WorkTaskViewModel.class, ScheduleActivity.class, ScheduleFragment.class);
        initViewModelMap(AgendaNoteToAddViewModel.class, ScheduleActivity.class, ScheduleFragment.class);
        initViewModelMap(AgendaNoteViewModel.class, ScheduleActivity.class, ScheduleFragment.class);
        initViewModelMap(WorkLogViewModel.class, ScheduleActivity.class, ScheduleFragment.class);
        // Here the same adapter is served by two separate report screens, and find keeps their
        // order: WeekAndMonthReportActivity first, WeekAndMonthMoreActivity second.
        initViewModelMap(ScheduleOtherViewModel.class, WeekAndMonthReportActivity.class, WeekAndMonthMoreActivity.class);
        initViewModelMap(SearchHaveCreatedApproveViewModel.class, SearchHaveCreatedApproveActivity.class);
        initViewModelMap(CalendarViewModel.class,ScheduleActivity.class, ScheduleFragment.class);
        initViewModelMap(MeetingListViewModel.class, MeetingListActivity.class);
        initViewModelMap(MeetingViewModel.class, MeetingCommonActivity.class);
        initViewModelMap(JoinUserViewModel.class, JoinPersonActivity.class);
        initViewModelMap(WeekMonthViewModel.class, WeekAndMonthReportActivity.class);
        // Unlike the neighbouring schedule entries, this one lists only ScheduleActivity, so
        // ScheduleFragment is not reached for this adapter.
        initViewModelMap(AttendanceComplaintBottomDialogViewModel.class,ScheduleActivity.class);
        // The table is fixed after construction: an adapter added later needs its own line here,
        // or find returns null for it.
        initViewModelMap(OftenFileViewModel.class,FileChooseActivity.class);
    }

    /**
     * 初始化数据
     */
    private void initViewModelMap(Class<? extends ModelAdapter> clazz, Class<? extends ModelAdapter.ViewModelListener>... classes) {
        // The varargs array is stored as given. Calling this twice with the same adapter class
        // replaces the earlier array rather than merging it, and calling it with no listener
        // classes stores an empty array, for which find returns an empty list, not null.
        viewModelMapping.put(clazz, classes);
    }


    /**
     * Works out the listeners for one adapter class. A null result means the class has no entry in
     * the table, which is not the same as an empty list.
     */
    public List<ModelAdapter.ViewModelListener> find(Class<? extends ModelAdapter> modelAdapter) {
        List<ModelAdapter.ViewModelListener> result = null;
        // The map is read twice, once for the check and again in the loop. This gives the right
        // answer only because the table is not changed after the constructor.
        if (viewModelMapping.get(modelAdapter) != null) {
            result = new ArrayList<>();
            // The loop walks the stored array in declaration order, so the result has exactly one
            // slot per listed class, including duplicates if a class was listed twice.
            for (Class<? extends ModelAdapter.ViewModelListener> clazz : viewModelMapping.get(modelAdapter)) {
                // A listener class that is not registered adds null rather than being skipped. For
                // TaskDetailViewModel with only TaskDetailFragment registered, the result is six
                // slots with one non-null entry in the second position.
                result.add(viewModelListnerContainer.get(clazz));
            }
        }
        // Returns a new list on each call, so callers can change it without touching the table or
        // the registry.
        return result;
    }


    /**
     * Looks up by exact class only; it returns null when no instance of that class is currently
     * registered, including when only a subclass instance is registered.
     */
    public ModelAdapter.ViewModelListener getViewModelListener(Class<? extends ModelAdapter.ViewModelListener> listenerClass) {
        return viewModelListnerContainer.get(listenerClass);
    }

    /**
     * 注册监听
     */
    public void reigester(ModelAdapter.ViewModelListener viewModelListener) {
        // A null listener is ignored, so registering null neither clears an existing entry nor
        // throws.
        if (viewModelListener != null) {
            // The key comes from getClass, not from the table. An anonymous or subclassed listener
            // is stored under its own class and will not be returned by find for the class named
            // in the table.
            viewModelListnerContainer.put(viewModelListener.getClass(), viewModelListener);
        }
    }

    /**
     * 注销监听
     */
    public void unreigester(ModelAdapter.ViewModelListener viewModelListener) {
        // A null listener is ignored, which matches reigester.
        if (viewModelListener != null) {
            // Removes this instance only: when a new instance of the class registered before the
            // old one unregisters (a screen resumed before another of its kind is destroyed), the
            // new registration stays.
            viewModelListnerContainer.remove(viewModelListener.getClass(), viewModelListener);
        }
    }
}
