package com.velmemex.ehome.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableList;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.AnnouncementActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberManagerActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.ChooseSearchMemberActivity;
import com.velmemex.ehome.activity.contacts.GroupAllMemberActivity;
import com.velmemex.ehome.activity.contacts.EnterpriseInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchEnterpriseActivity;
import com.velmemex.ehome.activity.contacts.GroupInfoActivity;
import com.velmemex.ehome.activity.contacts.NewAnnouncementActivity;
import com.velmemex.ehome.activity.contacts.NewGroupActivity;
import com.velmemex.ehome.activity.contacts.PartnerInfoActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchMemberAndDeptActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.contacts.ui.ContactsFragment;
import com.velmemex.ehome.databinding.UpdateCustomGroupInfoDialogBinding;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.view.dialog.GroupNameDialog;
import com.velmemex.ehome.view.tree.TreeNode;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.group.GroupMemberViewModel;
import com.velmemex.ehome.viewmodel.group.GroupTypeViewModel;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.member.SearchMemberViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;

import com.litesuits.orm.db.assit.QueryBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Contacts and groups (C1-C10) from the app's start, signed in as 李四 (U1002, system S100) of the seed. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
        EventBus.getDefault().register(this);
    }

    /** The contacts tab of the main screen, opened as the bottom bar does. */
    private ContactsFragment contactsTab() {
        main.findViewById(R.id.main_bottom_item_contact).performClick();
        return (ContactsFragment) ((Object[]) ReflectionHelpers.getField(main, "tabs"))[1];
    }

    /** C8: creates a group with the new-group screen (as ChooseMember redirect 2 opens it); returns its id. */
    private String createGroup(String name, ChooseMemberViewModel... members) {
        Intent intent = new Intent().putParcelableArrayListExtra("choosed_members", new ArrayList<>(Arrays.asList(members)));
        NewGroupActivity screen = TestSupport.start(NewGroupActivity.class, intent);
        ((EditText) screen.findViewById(R.id.activity_new_group_name)).setText(name);
        screen.findViewById(R.id.activity_new_group_ok).performClick();
        TestSupport.waitUntil(screen::isFinishing);
        TestSupport.destroyFinished();
        assertEquals("创建自定义群成功", ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("create_group", false));
        return chat.getStringExtra("toId");
    }

    /** C1: the organisation tab shows the root departments of my organisation. */
    @Test
    public void organisationTabListsDepartments() {
        ContactsFragment tab = contactsTab();
        tab.setTab(2);
        OrgViewModel org = ReflectionHelpers.getField(tab, "orgModel");
        List<String> names = new ArrayList<>();
        TestSupport.waitUntil(() -> {
            names.clear();
            for (TreeNode node : org.getSelfAdapter().getAllNodes()) names.add(node.getName());
            for (TreeNode node : org.getOrgAdapter().getAllNodes()) names.add(node.getName());
            return names.stream().anyMatch(n -> n.startsWith("研发部")) && names.stream().anyMatch(n -> n.startsWith("行政部"));
        });
    }

    /** C5 and C2: a colleague's profile loads; following and unfollowing flip its state; send message opens chat. */
    @Test
    public void profileShowsColleagueAndFollowToggles() {
        PersonalInfoActivity screen = TestSupport.start(PersonalInfoActivity.class, new Intent().putExtra("userId", "U1001"));
        TestSupport.waitUntil(() -> "张三".equals(((UserInfoViewModel) ReflectionHelpers.getField(screen, "userInfo")).getUserName()));
        screen.findViewById(R.id.activity_personal_info_btn_attention).performClick();
        TestSupport.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((UserInfoViewModel) ReflectionHelpers.getField(screen, "userInfo")).isAttention());
        screen.findViewById(R.id.activity_personal_info_btn_attention).performClick();
        TestSupport.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.activity_personal_info_send_msg).performClick();
        assertEquals("U1001", shadowOf(screen).getNextStartedActivity().getStringExtra("toId"));
    }

    /** C4: typing a name lists the matching colleague. */
    @Test
    public void searchFindsColleagueByName() {
        SearchMemberAndDeptActivity screen = TestSupport.start(SearchMemberAndDeptActivity.class);
        ((EditText) screen.findViewById(R.id.approve_activity_search_member_and_dept_edt_value)).setText("王五");
        ObservableList<?> results = ReflectionHelpers.getField(screen, "searchResults");
        TestSupport.waitUntil(() -> results.stream().anyMatch(r -> r instanceof SearchMemberViewModel
                && "U1003".equals(((SearchMemberViewModel) r).getUserId())));
    }

    /** C8 then C3: a new group with a member opens its chat and appears under my custom groups. */
    @Test
    public void createdGroupIsListedAmongMyGroups() {
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("U1001");
        member.setUserName("张三");
        String groupId = createGroup("项目群", member);
        assertTrue(groupId.startsWith("G"));

        ContactsFragment tab = contactsTab();
        Map<Integer, GroupTypeViewModel> types = ReflectionHelpers.getField(tab, "groupTypes");
        ObservableList<?> custom = types.get(1).getListViewModel().getItems();
        TestSupport.waitUntil(() -> custom.stream().anyMatch(g -> "项目群".equals(((GroupViewModel) g).getGroupName())));
    }

    /** Rule of C8: a group needs a name. */
    @Test
    public void groupWithoutNameIsRefused() {
        NewGroupActivity screen = TestSupport.start(NewGroupActivity.class, new Intent());
        screen.findViewById(R.id.activity_new_group_ok).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    /** C9: the group's creator renames it from the option menu; an empty name is refused. */
    @Test
    public void groupRenameFromOptionMenu() {
        String groupId = createGroup("旧群名");
        Intent intent = new Intent().putExtra("intent_key_group_id", groupId).putExtra("intent_key_group_name", "旧群名");
        GroupInfoActivity screen = TestSupport.start(GroupInfoActivity.class, intent);
        TestSupport.waitUntil(() -> ReflectionHelpers.<Boolean>getField(screen, "isManager"));
        screen.findViewById(R.id.activity_group_info_toolbar_option).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.newtask_menu_popuwindow);
        menu.performItemClick(null, 1, 1);
        UpdateCustomGroupInfoDialogBinding dialog = ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "binding");
        dialog.groupNameEdit.setText(" ");
        dialog.confirmButton.performClick();
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
        dialog.groupNameEdit.setText("新群名");
        dialog.confirmButton.performClick();
        TestSupport.waitUntil(() -> "新群名".equals(((TextView) screen.findViewById(R.id.activity_group_name)).getText().toString()));
    }

    /** C10: a released announcement shows in the group's announcement list; empty text is refused. */
    @Test
    public void releasedAnnouncementIsListed() {
        Intent intent = new Intent().putExtra("targetId", createGroup("公告群"));
        NewAnnouncementActivity release = TestSupport.start(NewAnnouncementActivity.class, intent);
        release.findViewById(R.id.activity_new_announcement_release).performClick();
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.activity_new_announcement_content)).setText("周五团建");
        release.findViewById(R.id.activity_new_announcement_release).performClick();
        TestSupport.waitUntil(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        AnnouncementActivity list = TestSupport.start(AnnouncementActivity.class, intent);
        ObservableList<?> items = ReflectionHelpers.getField(list, "announcements");
        TestSupport.waitUntil(() -> !items.isEmpty());
    }

    /** C6: adding a colleague of the other system as partner swaps the add prompt for the partner buttons. */
    @Test
    public void addPartnerFromPartnerInfo() {
        Intent intent = new Intent().putExtra("userId", "U1001").putExtra("INTENT_KEY_SYS_ID", "S200");
        PartnerInfoActivity screen = TestSupport.start(PartnerInfoActivity.class, intent);
        screen.findViewById(R.id.activity_partner_info_add_partner).performClick();
        TestSupport.waitUntil(() -> "添加伙伴成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_partner_info_buttom_btn_container).getVisibility());

        PartnerInfoActivity again = TestSupport.start(PartnerInfoActivity.class, intent);
        TestSupport.waitUntil(() -> again.findViewById(R.id.activity_partner_info_buttom_btn_container).getVisibility() == View.VISIBLE);
    }

    /** C7: an enterprise account found by its organisation's name opens its page; follow, then chat with it. */
    @Test
    public void searchEnterpriseViewFollowAndChat() {
        SearchEnterpriseActivity search = TestSupport.start(SearchEnterpriseActivity.class);
        ((EditText) search.findViewById(R.id.activity_search_enterprise_search_et)).setText("伙伴");
        search.findViewById(R.id.activity_search_enterprise_search_btn).performClick();
        TestSupport.waitUntil(() -> search.findViewById(R.id.item_search_enterprise_container) != null);
        assertEquals(1, ((Map<?, ?>) ReflectionHelpers.getField(search, "searchResults")).size());
        search.findViewById(R.id.item_search_enterprise_container).performClick();
        EnterpriseInfoActivity info = TestSupport.next(search, EnterpriseInfoActivity.class);
        assertEquals("伙伴服务号", ((TextView) info.findViewById(R.id.activity_enterprise_info_enterprise_name)).getText().toString());
        TextView follow = info.findViewById(R.id.activity_enterprise_info_btn_attention);
        follow.performClick();
        TestSupport.waitUntil(() -> "取消关注".equals(follow.getText().toString()));
        follow.performClick();
        TestSupport.waitUntil(() -> "关注".equals(follow.getText().toString()));

        info.findViewById(R.id.activity_enterprise_info_send_msg).performClick();
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("N201", chat.getStringExtra("toId"));
    }

    /** The shared picker, opened as the new-task screen opens it for collaborators (redirect 9): a member picked in a department is returned. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void pickerReturnsChosenMember() {
        Intent intent = new Intent().putExtra("intent_key_choose_ok_redirect", 9)
                .putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", new ArrayList<ChooseMemberViewModel>());
        ChooseMemberActivity screen = TestSupport.start(ChooseMemberActivity.class, intent);
        tapRow(screen, "研发部", R.id.item_contact_dept_container);
        tapRow(screen, "张三", R.id.item_contact_person_choose_container);
        screen.findViewById(R.id.activity_choose_member_choosed_ok).performClick();
        assertTrue(screen.isFinishing());
        List<ChooseMemberViewModel> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(1, chosen.size());
        assertEquals("U1001", chosen.get(0).getUserId());
    }

    /** C9: the group's owner removes a member in the full member list (reached from the group's page). */
    @Test
    @Config(qualifiers = "h2000dp")
    public void ownerRemovesMember() {
        String groupId = createGroup("成员群", member("U1001", "张三"), member("U1003", "王五"));
        awaitReplies("AddGroupResp", 3);
        GroupInfoActivity info = TestSupport.start(GroupInfoActivity.class, new Intent().putExtra("intent_key_group_id", groupId));
        tapRow(info, "全部成员", R.id.item_group_member_container);
        GroupAllMemberActivity all = TestSupport.next(info, GroupAllMemberActivity.class);
        tapRow(all, "王五", R.id.item_all_group_member_swipe_remove);
        Map<String, ?> shown = ReflectionHelpers.getField(all, "memberMap");
        TestSupport.waitUntil(() -> !shown.containsKey("U1003"));
        assertEquals(2, shown.size());

        GroupAllMemberActivity again = TestSupport.start(GroupAllMemberActivity.class, new Intent().putExtra("INTENT_KEY_GROUP_ID", groupId));
        Map<String, ?> reloaded = ReflectionHelpers.getField(again, "memberMap");
        TestSupport.waitUntil(() -> reloaded.size() == 2);
        assertFalse(reloaded.containsKey("U1003"));
    }

    /** C9: the owner hands the group to a member; no longer its manager, they leave it. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void ownerHandsGroupOverThenLeaves() {
        String groupId = createGroup("转让群", member("U1001", "张三"));
        awaitReplies("AddGroupResp", 2);
        GroupAllMemberActivity all = TestSupport.start(GroupAllMemberActivity.class, new Intent().putExtra("INTENT_KEY_GROUP_ID", groupId));
        tapRow(all, "张三", R.id.item_all_group_member_swipe_transfer);
        awaitReplies("TransferGroupEvent", 1);

        GroupInfoActivity info = TestSupport.start(GroupInfoActivity.class, new Intent().putExtra("intent_key_group_id", groupId));
        ObservableList<?> shown = ReflectionHelpers.getField(info, "memberList");
        TestSupport.waitUntil(() -> shown.size() == 3);
        assertEquals("U1001", ((GroupMemberViewModel) shown.get(0)).getUserId());
        assertFalse(ReflectionHelpers.<Boolean>getField(info, "isManager"));
        pickOption(info, 1);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        TestSupport.waitUntil(info::isFinishing);
        assertEquals("成功退出群 (转让群)", ShadowToast.getTextOfLatestToast());
        assertEquals("intent_key_resule_exit", shadowOf(info).getResultIntent().getStringExtra("result"));
    }

    /** C9: the owner disbands the group after confirming. */
    @Test
    public void ownerDisbandsGroup() {
        String groupId = createGroup("解散群");
        GroupInfoActivity info = TestSupport.start(GroupInfoActivity.class, new Intent().putExtra("intent_key_group_id", groupId));
        TestSupport.waitUntil(() -> ReflectionHelpers.<Boolean>getField(info, "isManager"));
        pickOption(info, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        TestSupport.waitUntil(info::isFinishing);
        assertEquals("解散群成功", ShadowToast.getTextOfLatestToast());
        assertEquals(groupId, shadowOf(info).getResultIntent().getStringExtra("intent_key_group_id"));
    }

    /** C9 with the tree picker: a colleague picked in a department joins the group; members already in it are not offered. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void memberAddedThroughTreePicker() {
        String groupId = createGroup("加人群");
        GroupInfoActivity info = TestSupport.start(GroupInfoActivity.class, new Intent().putExtra("intent_key_group_id", groupId));
        TestSupport.waitUntil(() -> ReflectionHelpers.<Boolean>getField(info, "isManager"));
        pickOption(info, 0);
        ChooseMembersActivity picker = TestSupport.next(info, ChooseMembersActivity.class);
        assertTrue(picker.getIntent().getStringArrayListExtra("not_show_ids").contains("U1002"));
        tapRow(picker, "研发部", R.id.tree_item_parent_line);
        tapRow(picker, "张三", R.id.cb_select_check);
        picker.findViewById(R.id.activity_choose_member_choosed_ok).performClick();
        assertTrue(picker.isFinishing());
        List<ChooseMemberViewModel> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(Arrays.asList("U1001"), userIds(chosen));

        shadowOf(info).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        awaitReplies("AddGroupEvent", 1);
        GroupAllMemberActivity all = TestSupport.start(GroupAllMemberActivity.class, new Intent().putExtra("INTENT_KEY_GROUP_ID", groupId));
        Map<String, ?> members = ReflectionHelpers.getField(all, "memberMap");
        TestSupport.waitUntil(() -> members.containsKey("U1001"));
    }

    /** Tree picker with a preset choice: reviewing the chosen and removing one leaves only the other. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void reviewRemovesOneOfTheChosen() {
        Intent intent = new Intent().putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", new ArrayList<>(Arrays.asList(member("U1003", "王五"))));
        ChooseMembersActivity picker = TestSupport.start(ChooseMembersActivity.class, intent);
        tapRow(picker, "研发部", R.id.tree_item_parent_line);
        tapRow(picker, "张三", R.id.cb_select_check);
        picker.findViewById(R.id.activity_choose_member_select_all_member).performClick();
        ChooseMemberManagerActivity review = TestSupport.next(picker, ChooseMemberManagerActivity.class);
        TextView title = review.findViewById(R.id.activity_choose_member_manager_toolbar_title);
        assertEquals("已选人员(2)", title.getText().toString());
        tapRow(review, "王五", R.id.item_choose_member_manager_delete);
        assertEquals("已选人员(1)", title.getText().toString());
        review.findViewById(R.id.activity_choose_member_manager_toolbar_back).performClick();

        shadowOf(picker).receiveResult(review.getIntent(), Activity.RESULT_OK, shadowOf(review).getResultIntent());
        picker.findViewById(R.id.activity_choose_member_choosed_ok).performClick();
        List<ChooseMemberViewModel> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(Arrays.asList("U1001"), userIds(chosen));
    }

    /** Tree picker in single mode (5): the first tick returns that colleague at once. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void singleModeReturnsFirstTick() {
        ChooseMembersActivity picker = TestSupport.start(ChooseMembersActivity.class, new Intent().putExtra("intent_key_selecmodel", 5));
        tapRow(picker, "研发部", R.id.tree_item_parent_line);
        tapRow(picker, "张三", R.id.cb_select_check);
        assertTrue(picker.isFinishing());
        List<ChooseMemberViewModel> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(Arrays.asList("U1001"), userIds(chosen));
    }

    /** The tree picker keeps the departments it loaded in the local database; its clear button empties that cache. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void treePickerCachesDepartmentsUntilCleared() {
        ChooseMembersActivity picker = TestSupport.start(ChooseMembersActivity.class, new Intent());
        tapRow(picker, "研发部", R.id.tree_item_parent_line);
        assertTrue(DbHelper.query(new QueryBuilder<>(DeptViewModel.class)).stream().anyMatch(d -> "研发部".equals(d.getDeptName())));
        picker.findViewById(R.id.activity_choose_member_clear_data).performClick();
        assertTrue(DbHelper.query(new QueryBuilder<>(DeptViewModel.class)).isEmpty());
        assertTrue(DbHelper.query(new QueryBuilder<>(OrgViewModel.class)).isEmpty());
    }

    /** The search of the department picker: a colleague ticked among the results joins the picker's choice. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void searchInPickerAddsToChoice() {
        Intent intent = new Intent().putExtra("intent_key_choose_ok_redirect", 10);
        ChooseMemberActivity picker = TestSupport.start(ChooseMemberActivity.class, intent);
        picker.findViewById(R.id.activity_choose_member_search_container).performClick();
        ChooseSearchMemberActivity search = TestSupport.next(picker, ChooseSearchMemberActivity.class);
        ((EditText) search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value)).setText("王五");
        tapRow(search, "王五", R.id.item_contact_person_choose_container);
        search.onBackPressed();
        Intent found = shadowOf(search).getResultIntent();
        assertEquals(Arrays.asList("U1003"), userIds(found.getParcelableArrayListExtra("INTENT_RESULT_CHOOSE_MEMBER")));

        shadowOf(picker).receiveResult(search.getIntent(), Activity.RESULT_OK, found);
        TestSupport.waitUntil(() -> shows(picker.findViewById(R.id.activity_choose_member_bottom_container), "王五"));
        picker.findViewById(R.id.activity_choose_member_choosed_ok).performClick();
        List<ChooseMemberViewModel> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(Arrays.asList("U1003"), userIds(chosen));
    }

    /** C5: from my own profile: dial, text, copy and save my mobile number. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void profileReachesColleagueByPhone() {
        PersonalInfoActivity screen = TestSupport.start(PersonalInfoActivity.class, new Intent().putExtra("userId", "U1002"));
        tapRow(screen, "13800000002", R.id.item_contact_info_email_container);
        screen.findViewById(R.id.activity_personal_call_phone).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        screen.findViewById(R.id.activity_personal_send_sms).performClick();
        assertEquals("smsto:13800000002", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        rowView(screen.getWindow().getDecorView(), "13800000002", R.id.item_contact_info_email_container).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rowView(screen.getWindow().getDecorView(), "13800000002", R.id.item_contact_info_email_container).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent save = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, save.getAction());
        assertEquals("13800000002", save.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    /** Rule of C5: a colleague without a mobile number cannot be dialled. */
    @Test
    public void callWithoutPhoneIsRefused() {
        PersonalInfoActivity screen = TestSupport.start(PersonalInfoActivity.class, new Intent().putExtra("userId", "U1001"));
        TestSupport.waitUntil(() -> "张三".equals(((UserInfoViewModel) ReflectionHelpers.getField(screen, "userInfo")).getUserName()));
        screen.findViewById(R.id.activity_personal_call_phone).performClick();
        assertEquals("暂无此人手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static ChooseMemberViewModel member(String userId, String userName) {
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId(userId);
        member.setUserName(userName);
        return member;
    }

    private static List<String> userIds(List<ChooseMemberViewModel> members) {
        List<String> ids = new ArrayList<>();
        for (ChooseMemberViewModel member : members) ids.add(member.getUserId());
        return ids;
    }

    /** Replies of the app's calls (by their class name), as the screens receive them. */
    private final List<String> replies = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onReply(ApiResult<?> reply) {
        replies.add(reply.getClass().getSimpleName());
    }

    private void awaitReplies(String type, int count) {
        TestSupport.waitUntil(() -> Collections.frequency(replies, type) >= count);
    }

    /** Opens the group page's option menu and picks the item at the position. */
    private static void pickOption(GroupInfoActivity screen, int position) {
        screen.findViewById(R.id.activity_group_info_toolbar_option).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.newtask_menu_popuwindow);
        menu.performItemClick(null, position, position);
    }

    private static void clickText(View root, String text) {
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        }
    }

    private static void tapRow(Activity screen, String text, int id) {
        View[] target = new View[1];
        TestSupport.waitUntil(() -> (target[0] = rowView(screen.getWindow().getDecorView(), text, id)) != null);
        target[0].performClick();
    }

    /** The view with the id inside the list row that shows the text. */
    private static View rowView(View view, String text, int id) {
        if (view.getParent() instanceof RecyclerView && shows(view, text)) return view.findViewById(id);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowView(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().startsWith(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
