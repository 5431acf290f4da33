package com.velmemex.ehome.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableList;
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
import com.velmemex.ehome.view.dialog.GroupNameDialog;
import com.velmemex.ehome.view.tree.TreeNode;
import com.velmemex.ehome.viewmodel.group.GroupTypeViewModel;
import com.velmemex.ehome.viewmodel.group.GroupViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.member.SearchMemberViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;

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
import java.util.List;
import java.util.Map;

/** Contacts and groups (C1-C10) from the app's start, signed in as 李四 (u1002, system S100) of the seed. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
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
        PersonalInfoActivity screen = TestSupport.start(PersonalInfoActivity.class, new Intent().putExtra("userId", "u1001"));
        TestSupport.waitUntil(() -> "张三".equals(((UserInfoViewModel) ReflectionHelpers.getField(screen, "userInfo")).getUserName()));
        screen.findViewById(R.id.activity_personal_info_btn_attention).performClick();
        TestSupport.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((UserInfoViewModel) ReflectionHelpers.getField(screen, "userInfo")).isAttention());
        screen.findViewById(R.id.activity_personal_info_btn_attention).performClick();
        TestSupport.waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.activity_personal_info_send_msg).performClick();
        assertEquals("u1001", shadowOf(screen).getNextStartedActivity().getStringExtra("toId"));
    }

    /** C4: typing a name lists the matching colleague. */
    @Test
    public void searchFindsColleagueByName() {
        SearchMemberAndDeptActivity screen = TestSupport.start(SearchMemberAndDeptActivity.class);
        ((EditText) screen.findViewById(R.id.approve_activity_search_member_and_dept_edt_value)).setText("王五");
        ObservableList<?> results = ReflectionHelpers.getField(screen, "searchResults");
        TestSupport.waitUntil(() -> results.stream().anyMatch(r -> r instanceof SearchMemberViewModel
                && "u1003".equals(((SearchMemberViewModel) r).getUserId())));
    }

    /** C8 then C3: a new group with a member opens its chat and appears under my custom groups. */
    @Test
    public void createdGroupIsListedAmongMyGroups() {
        ChooseMemberViewModel member = new ChooseMemberViewModel();
        member.setUserId("u1001");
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
        Intent intent = new Intent().putExtra("userId", "u1001").putExtra("INTENT_KEY_SYS_ID", "S200");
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
        assertEquals("u1001", chosen.get(0).getUserId());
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
