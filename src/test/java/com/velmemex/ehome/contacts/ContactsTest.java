package com.velmemex.ehome.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.GuideActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.AnnouncementActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberManagerActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.ChooseSearchMemberActivity;
import com.velmemex.ehome.activity.contacts.EnterpriseInfoActivity;
import com.velmemex.ehome.activity.contacts.GroupAllMemberActivity;
import com.velmemex.ehome.activity.contacts.GroupAnnouncementEditActivity;
import com.velmemex.ehome.activity.contacts.GroupInfoActivity;
import com.velmemex.ehome.activity.contacts.NewAnnouncementActivity;
import com.velmemex.ehome.activity.contacts.NewGroupActivity;
import com.velmemex.ehome.activity.contacts.PartnerInfoActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchEnterpriseActivity;
import com.velmemex.ehome.activity.contacts.SearchMemberAndDeptActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/** Contacts and groups and the member pickers by touch, signed in as 李四 (U1002, system S100). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /**
     * Waits until a text view whose text starts with the text lies in the window, then taps the row
     * or control that holds it. Replies still arriving rebind list rows; a row replaced just before
     * the touch is looked up again.
     */
    static void tapText(View root, String text) {
        for (int attempt = 1; ; attempt++) {
            View[] found = new View[1];
            TestSupport.waitUntil(() -> {
                View first = exact(drawn(root), text);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return first != null && (found[0] = exact(drawn(root), text)) == first;
            });
            View target = found[0];
            while (!target.isClickable() && !(target.getParent() instanceof AdapterView)) target = (View) target.getParent();
            try {
                TestSupport.tap(target);
                return;
            } catch (AssertionError e) {
                if (attempt == 3 || target.isAttachedToWindow()) throw e;
            }
        }
    }

    /** Draws the window as the display does each frame (a pager's smooth scroll moves only while it is drawn). */
    private static View drawn(View root) {
        View window = root.getRootView();
        window.draw(new Canvas(Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888)));
        return root;
    }

    private static View exact(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().startsWith(text) && view.getGlobalVisibleRect(new Rect())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = exact(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void waitForText(Activity activity, String text) {
        TestSupport.waitUntil(() -> TestSupport.shown(screen(activity), text) != null);
    }

    private static void waitForToast(String text) {
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Hands the finished screen's result to the screen that asked for it, as the system does (through a parcel). */
    private static void returnResult(Activity from, Activity to) {
        Intent data = shadowOf(from).getResultIntent();
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), data);
    }

    /** The contacts tab's organisation page. */
    private void openOrganisation() {
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_contact));
        tapText(screen(main), "组织");
    }

    /** From the quick tool: picks the members in the tree picker, names the group; returns its chat. */
    private ChatActivity createGroup(String name, String... members) {
        TestSupport.tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        tapText(popup(), "快速建群");
        ChooseMembersActivity picker = TestSupport.next(main, ChooseMembersActivity.class);
        // Its tree has come: a reply still on its way would also reach a picker opened later and fill its tree again.
        waitForText(picker, "行政部");
        for (String member : members) {
            tapText(screen(picker), "张三".equals(member) ? "研发部" : "行政部");
            tapText(screen(picker), member);
        }
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        NewGroupActivity form = TestSupport.next(picker, NewGroupActivity.class);
        TestSupport.type(form.findViewById(R.id.activity_new_group_name), name);
        TestSupport.tap(form.findViewById(R.id.activity_new_group_ok));
        ChatActivity chat = TestSupport.next(form, ChatActivity.class);
        assertTrue(chat.getIntent().getBooleanExtra("create_group", false));
        return chat;
    }

    private static GroupInfoActivity groupInfo(ChatActivity chat) {
        TestSupport.tap(chat.findViewById(R.id.activity_chat_toolbar_group_member));
        GroupInfoActivity info = TestSupport.next(chat, GroupInfoActivity.class);
        waitForText(info, "全部成员");
        return info;
    }

    /** The tree counts each department's members, opens a colleague's profile, and the profile opens a chat. */
    @Test
    public void treeOpensColleagueProfile() {
        openOrganisation();
        waitForText(main, "行政部(1)");
        List<String> texts = TestSupport.screenshot(main, "contacts-organisation");
        assertTrue(texts.containsAll(Arrays.asList("移动组(1)", "研发部(2)", "行政部(1)")));
        assertFalse(texts.stream().anyMatch(t -> t.startsWith("未分组")));
        tapText(screen(main), "研发部");
        tapText(screen(main), "张三");
        PersonalInfoActivity profile = TestSupport.next(main, PersonalInfoActivity.class);
        waitForText(profile, "部门经理");
        waitForText(profile, "研发部");
        waitForText(profile, "工号 : E1001");
        TestSupport.screenshot(profile, "contacts-profile");
        TestSupport.tap(profile.findViewById(R.id.activity_personal_info_send_msg));
        assertEquals("U1001", TestSupport.next(profile, ChatActivity.class).getIntent().getStringExtra("toId"));
    }

    /** 李四's profile shows the superior 张三 when the superiors' reply lands before the posts' (held as on a slow line). */
    @Test
    public void superiorShownWhenPostsLandLast() {
        String posts = "ehome.osys.member.post.list.get";
        String superiors = "ehome.osys.member.relation.sup.list.get";
        int answered = StandInServer.answered(superiors);
        StandInServer.hold(posts);
        openOrganisation();
        tapText(screen(main), "移动组");
        tapText(screen(main), "李四");
        PersonalInfoActivity profile = TestSupport.next(main, PersonalInfoActivity.class);
        TestSupport.waitUntil(() -> StandInServer.answered(superiors) > answered);
        long landed = System.currentTimeMillis() + 500;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > landed);
        StandInServer.release(posts);
        waitForText(profile, "工程师");
        waitForText(profile, "张三");
    }

    /** A colleague followed on the profile is listed under 关注 when the app is opened again; the row opens the profile. */
    @Test
    public void followedColleagueListedUnderFollowTab() {
        openOrganisation();
        tapText(screen(main), "研发部");
        tapText(screen(main), "张三");
        PersonalInfoActivity profile = TestSupport.next(main, PersonalInfoActivity.class);
        waitForText(profile, "部门经理");
        // the button answers once the profile's own reply has landed: a tap before does nothing, and the person taps again
        for (int attempt = 1; !"关注成功".equals(ShadowToast.getTextOfLatestToast()); attempt++) {
            if (attempt > 3) throw new AssertionError("following was not confirmed");
            tapText(screen(profile), "加关注");
            long end = System.currentTimeMillis() + 3000;
            TestSupport.waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) || System.currentTimeMillis() > end);
        }
        TestSupport.tap(profile.findViewById(R.id.activity_personal_info_toolbar_back));

        main = TestSupport.next(TestSupport.start(GuideActivity.class), MainActivity.class);
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_contact));
        tapText(screen(main), "张三");
        PersonalInfoActivity again = TestSupport.next(main, PersonalInfoActivity.class);
        tapText(screen(again), "取消关注");
        waitForToast("取消成功");
    }

    /** The organisation page's search finds a colleague by name and opens the profile; a name nobody has shows the empty note. */
    @Test
    public void searchOpensColleague() {
        openOrganisation();
        tapText(screen(main), "搜索");
        SearchMemberAndDeptActivity search = TestSupport.next(main, SearchMemberAndDeptActivity.class);
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), "赵六");
        waitForText(search, "没有找到相关人员");
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), "王五");
        tapText(screen(search), "王五");
        PersonalInfoActivity profile = TestSupport.next(search, PersonalInfoActivity.class);
        waitForText(profile, "行政部");
    }

    /** A name typed on while the search for its first letter is still on its way lists the colleague once. */
    @Test
    public void searchTypedOnListsColleagueOnce() {
        openOrganisation();
        tapText(screen(main), "搜索");
        SearchMemberAndDeptActivity search = TestSupport.next(main, SearchMemberAndDeptActivity.class);
        String members = "ehome.osys.member.list.get";
        int answered = StandInServer.answered(members);
        StandInServer.hold(members);
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), "王");
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), "王五");
        StandInServer.release(members);
        TestSupport.waitUntil(() -> StandInServer.answered(members) >= answered + 2);
        waitForText(search, "王五");
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, TestSupport.find(screen(search), android.support.v7.widget.RecyclerView.class).getAdapter().getItemCount());
    }

    /** A colleague followed from the search shows as followed (关注 in blue) when searched for again. */
    @Test
    public void searchShowsFollowedColleagueFollowed() {
        openOrganisation();
        SearchMemberAndDeptActivity search = searchAndExpand("王五");
        TestSupport.tap(search.findViewById(R.id.item_contact_infomation_attention_container));
        TestSupport.waitUntil(() -> followShownBlue(screen(search)));
        TestSupport.tap(search.findViewById(R.id.approve_activity_search_member_and_dept_tv_cancel));
        SearchMemberAndDeptActivity again = searchAndExpand("王五");
        TestSupport.waitUntil(() -> followShownBlue(screen(again)));
        TestSupport.screenshot(again, "contacts-search-followed");
    }

    /** A colleague followed from the organisation tree's row options shows as followed (关注 in blue) there when the app is opened again. */
    @Test
    public void treeShowsFollowedColleagueFollowed() {
        openOrganisation();
        tapText(screen(main), "行政部");
        TestSupport.tap(treeRow("王五").findViewById(R.id.cb_select_expand_contact));
        TestSupport.tap(treeRow("王五").findViewById(R.id.item_contact_infomation_attention_container));
        TestSupport.waitUntil(() -> followShownBlue(treeRow("王五")));

        main = TestSupport.next(TestSupport.start(GuideActivity.class), MainActivity.class);
        openOrganisation();
        tapText(screen(main), "行政部");
        TestSupport.tap(treeRow("王五").findViewById(R.id.cb_select_expand_contact));
        TestSupport.waitUntil(() -> followShownBlue(treeRow("王五")));
        TestSupport.screenshot(main, "contacts-tree-followed");
    }

    /** The organisation tree's row of the colleague, once it is shown and no reply redraws it. */
    private View treeRow(String name) {
        View[] row = new View[1];
        TestSupport.waitUntil(() -> {
            View first = exact(drawn(screen(main)), name);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return first != null && (row[0] = exact(drawn(screen(main)), name)) == first;
        });
        while (!(row[0].getParent() instanceof android.support.v7.widget.RecyclerView)) row[0] = (View) row[0].getParent();
        return row[0];
    }

    /** Opens the organisation page's search, types the name and opens the found row's contact options. */
    private SearchMemberAndDeptActivity searchAndExpand(String name) {
        tapText(screen(main), "搜索");
        SearchMemberAndDeptActivity search = TestSupport.next(main, SearchMemberAndDeptActivity.class);
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), name);
        TestSupport.waitUntil(() -> search.findViewById(R.id.item_member_search_arrow) != null);
        TestSupport.tap(search.findViewById(R.id.item_member_search_arrow));
        return search;
    }

    private static boolean followShownBlue(View screen) {
        TextView follow = (TextView) TestSupport.exact(screen.findViewById(R.id.item_contact_infomation_attention_container), "关注");
        return follow.getCurrentTextColor() == screen.getContext().getColor(R.color.contact_infomation_blue);
    }

    /** Part of a department's name lists the department; tapping it opens it in the organisation tree with its members. */
    @Test
    public void searchOpensDepartmentInTree() {
        openOrganisation();
        waitForText(main, "行政部(1)");
        tapText(screen(main), "搜索");
        SearchMemberAndDeptActivity search = TestSupport.next(main, SearchMemberAndDeptActivity.class);
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), "行政");
        waitForText(search, "行政部");
        TestSupport.screenshot(search, "contacts-search-department");
        tapText(screen(search), "行政部");
        assertTrue(search.isFinishing());
        returnResult(search, main);
        TestSupport.destroyFinished();
        waitForText(main, "王五");
    }

    /** Two colleagues added in 全部成员 both show there without reopening it (the group's member-added pushes reload it). */
    @Test
    public void membersAddedInAllMembersShow() {
        GroupInfoActivity info = groupInfo(createGroup("加人群"));
        tapText(screen(info), "全部成员");
        GroupAllMemberActivity all = TestSupport.next(info, GroupAllMemberActivity.class);
        waitForText(all, "李四");
        TestSupport.tap(all.findViewById(R.id.activity_group_member_list_toolbar_add));
        ChooseMembersActivity picker = TestSupport.next(all, ChooseMembersActivity.class);
        tapText(screen(picker), "研发部");
        tapText(screen(picker), "张三");
        tapText(screen(picker), "行政部");
        tapText(screen(picker), "王五");
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        returnResult(picker, all);
        TestSupport.destroyFinished();
        waitForText(all, "张三");
        waitForText(all, "王五");
        TestSupport.screenshot(all, "contacts-all-members-added");
    }

    /** A group from the quick tool with two picked colleagues, then its renaming and remark; the empty names are refused. */
    @Test
    public void quickToolGroupRenamedWithRemark() {
        TestSupport.tap(main.findViewById(R.id.activity_main_toolbar_quick_tool));
        tapText(popup(), "快速建群");
        ChooseMembersActivity picker = TestSupport.next(main, ChooseMembersActivity.class);
        tapText(screen(picker), "研发部");
        tapText(screen(picker), "张三");
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        NewGroupActivity form = TestSupport.next(picker, NewGroupActivity.class);
        TestSupport.tap(form.findViewById(R.id.activity_new_group_ok));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.tap(form.findViewById(R.id.activity_new_group_toolbar_back));
        TestSupport.destroyFinished();

        ChatActivity chat = createGroup("项目群", "张三", "王五");
        GroupInfoActivity info = groupInfo(chat);
        assertTrue(TestSupport.screenshot(info, "contacts-group").containsAll(Arrays.asList("项目群", "张三", "王五", "李四")));
        TestSupport.tap(info.findViewById(R.id.activity_group_info_toolbar_option));
        tapText(popup(), "修改群名称");
        EditText name = TestSupport.find(dialog(), EditText.class);
        TestSupport.type(name, " ");
        tapText(dialog(), "确定");
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(name, "新群名");
        tapText(dialog(), "确定");
        waitForText(info, "新群名");

        tapText(screen(info), "群简介");
        GroupAnnouncementEditActivity remark = TestSupport.next(info, GroupAnnouncementEditActivity.class);
        TestSupport.type(remark.findViewById(R.id.activity_announcement_edit_content), "每周一例会");
        TestSupport.tap(remark.findViewById(R.id.activity_announcement_edit_commit));
        waitForToast("更新群介绍成功!");
        returnResult(remark, info);
        waitForText(info, "每周一例会");
    }

    /** The group's announcements from its chat: an empty one is refused, a released one is listed, then deleted. */
    @Test
    public void announcementsAddedAndDeleted() {
        ChatActivity chat = createGroup("公告群", "张三");
        TestSupport.tap(chat.findViewById(R.id.activity_chat_toolbar_proclamation));
        AnnouncementActivity list = TestSupport.next(chat, AnnouncementActivity.class);
        TestSupport.tap(list.findViewById(R.id.activity_announcement_new));
        NewAnnouncementActivity release = TestSupport.next(list, NewAnnouncementActivity.class);
        TestSupport.tap(release.findViewById(R.id.activity_new_announcement_release));
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        TestSupport.type(release.findViewById(R.id.activity_new_announcement_content), "周五团建");
        TestSupport.tap(release.findViewById(R.id.activity_new_announcement_release));
        waitForToast("发布成功");
        returnResult(release, list);
        TestSupport.destroyFinished();
        waitForText(list, "周五团建");
        TestSupport.screenshot(list, "contacts-announcements");

        tapText(screen(list), "删除");
        tapText(dialog(), "删除");
        waitForToast("删除成功");
        TestSupport.waitUntil(() -> TestSupport.shown(screen(list), "周五团建") == null);
    }

    /** The owner hands the group to a member in 全部成员 and leaves it; 群组 no longer lists it, and its organisation group opens that chat. */
    @Test
    public void groupLeftAfterHandOverLeavesMyGroups() {
        ChatActivity chat = createGroup("转让群", "张三");
        GroupInfoActivity info = groupInfo(chat);
        tapText(screen(info), "全部成员");
        GroupAllMemberActivity all = TestSupport.next(info, GroupAllMemberActivity.class);
        waitForText(all, "张三");
        View[] transfer = new View[1];
        TestSupport.waitUntil(() -> (transfer[0] = rowControl(screen(all), "张三", R.id.item_all_group_member_swipe_transfer)) != null);
        TestSupport.swipeLeft((View) TestSupport.shown(screen(all), "张三").getParent());
        TestSupport.screenshot(all, "contacts-all-members");
        TestSupport.tap(transfer[0]);
        // the transfer's push reloads the list, which the new owner leads
        android.support.v7.widget.RecyclerView list = TestSupport.find(screen(all), android.support.v7.widget.RecyclerView.class);
        TestSupport.waitUntil(() -> TestSupport.containsText(list.getChildAt(0), "张三"));
        TestSupport.tap(all.findViewById(R.id.activity_chat_toolbar_back));
        TestSupport.destroyFinished();

        GroupInfoActivity reopened = groupInfo(chat);
        TestSupport.tap(reopened.findViewById(R.id.activity_group_info_toolbar_option));
        tapText(popup(), "退出该群");
        tapText(dialog(), "退出");
        waitForToast("成功退出群 (转让群)");
        returnResult(reopened, chat);
        TestSupport.destroyFinished();
        TestSupport.tap(main.findViewById(R.id.main_bottom_item_contact));
        tapText(screen(main), "群组");
        waitForText(main, "自定义群");
        assertNull(TestSupport.shown(screen(main), "转让群"));
        tapText(screen(main), "示例科技");
        assertEquals("O100", TestSupport.next(main, ChatActivity.class).getIntent().getStringExtra("toId"));
    }

    /** The control with the id in the list row that shows the text. */
    private static View rowControl(View view, String text, int id) {
        if (view.getParent() instanceof android.support.v7.widget.RecyclerView && TestSupport.shown(view, text) != null) {
            return view.findViewById(id);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = rowControl(((ViewGroup) view).getChildAt(i), text, id);
            if (found != null) return found;
        }
        return null;
    }

    /** The department picker (as a task's people are picked, redirect 9): its search adds a colleague, a second is ticked in a department, one chip is removed. */
    @Test
    public void departmentPickerSearchesTicksAndReturns() {
        Intent intent = new Intent().putExtra("intent_key_choose_ok_redirect", 9)
                .putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", new ArrayList<ChooseMemberViewModel>());
        ChooseMemberActivity picker = TestSupport.start(ChooseMemberActivity.class, intent);
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_search_container));
        ChooseSearchMemberActivity search = TestSupport.next(picker, ChooseSearchMemberActivity.class);
        TestSupport.type(search.findViewById(R.id.approve_activity_search_member_and_dept_edt_value), "王五");
        tapText(screen(search), "王五");
        search.onBackPressed();
        returnResult(search, picker);
        TestSupport.destroyFinished();
        waitForText(picker, "确定(1)");

        tapText(screen(picker), "研发部");
        tapText(screen(picker), "张三");
        assertTrue(TestSupport.screenshot(picker, "contacts-department-picker").contains("确定(2)"));
        TestSupport.tap(rowControl(screen(picker), "王五", R.id.item_bottom_choosed_member_un_select));
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        List<ChooseMemberViewModel> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(1, chosen.size());
        assertEquals("U1001", chosen.get(0).getUserId());
    }

    /** The tree picker: the chosen are reviewed and one removed there; the rest is returned. */
    @Test
    public void treePickerReviewRemovesOne() {
        ChooseMembersActivity picker = TestSupport.start(ChooseMembersActivity.class, new Intent());
        tapText(screen(picker), "研发部");
        tapText(screen(picker), "张三");
        tapText(screen(picker), "行政部");
        tapText(screen(picker), "王五");
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_select_all_member));
        ChooseMemberManagerActivity review = TestSupport.next(picker, ChooseMemberManagerActivity.class);
        waitForText(review, "已选人员(2)");
        TestSupport.screenshot(review, "contacts-picker-review");
        TestSupport.tap(rowControl(screen(review), "王五", R.id.item_choose_member_manager_delete));
        waitForText(review, "已选人员(1)");
        TestSupport.tap(review.findViewById(R.id.activity_choose_member_manager_toolbar_back));
        returnResult(review, picker);
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_choosed_ok));
        List<ChooseMemberViewModel> chosen = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("choosed_members");
        assertEquals(1, chosen.size());
        assertEquals("U1001", chosen.get(0).getUserId());
    }

    /** The tree picker's organisation header, tapped before the organisations have come (a slow line), does nothing; the tree then loads. */
    @Test
    public void treePickerOrgHeaderBeforeOrgsArrive() {
        String orgs = "ehome.osys.org.list.get";
        StandInServer.hold(orgs);
        ChooseMembersActivity picker = TestSupport.start(ChooseMembersActivity.class, new Intent());
        TestSupport.tap(picker.findViewById(R.id.activity_choose_member_current_dept));
        StandInServer.release(orgs);
        waitForText(picker, "行政部");
    }

    /** Rule: a colleague without a mobile number cannot be dialled. */
    @Test
    public void callWithoutPhoneIsRefused() {
        PersonalInfoActivity profile = TestSupport.start(PersonalInfoActivity.class, new Intent().putExtra("userId", "U1001"));
        waitForText(profile, "张三");
        TestSupport.tap(profile.findViewById(R.id.activity_personal_call_phone));
        assertEquals("暂无此人手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** A long press on a colleague's e-mail row under 联系方式, then 新建联系人, opens the contacts editor with the address as the e-mail. */
    @Test
    public void emailRowSavedAsContactEmail() {
        PersonalInfoActivity profile = TestSupport.start(PersonalInfoActivity.class, new Intent().putExtra("userId", "U1001"));
        tapText(screen(profile), "联系方式");
        View[] email = new View[1];
        TestSupport.waitUntil(() -> (email[0] = exact(drawn(screen(profile)), "zhangsan@example.com")) != null);
        longPress(email[0]);
        tapText(dialog(), "新建联系人");
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, editor.getAction());
        assertEquals("zhangsan@example.com", editor.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertNull(editor.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    /** Holds a finger on the view's centre past the long-press time, as a person does, then lifts it. */
    private static void longPress(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        assertTrue(view.isShown() && view.getGlobalVisibleRect(visible));
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, visible.centerX(), visible.centerY(), 0);
        root.dispatchTouchEvent(down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        MotionEvent up = MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, visible.centerX(), visible.centerY(), 0);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * With 张三 of the other system added as partner, 孙七 of that system is offered 添加伙伴 too; once
     * added, each partner's page shows 删除伙伴 and no longer 添加伙伴.
     */
    @Test
    public void addPartnerFromPartnerInfo() {
        for (String userId : new String[]{"U1001", "U2001"}) {
            PartnerInfoActivity screen = TestSupport.start(PartnerInfoActivity.class, partner(userId));
            tapText(screen(screen), "添加伙伴");
            waitForText(screen, "删除伙伴");
            assertEquals("添加伙伴成功", ShadowToast.getTextOfLatestToast());
            TestSupport.screenshot(screen, "contacts-partner");
        }
        for (String userId : new String[]{"U1001", "U2001"}) {
            PartnerInfoActivity again = TestSupport.start(PartnerInfoActivity.class, partner(userId));
            waitForText(again, "删除伙伴");
            assertNull(TestSupport.shown(screen(again), "添加伙伴"));
            TestSupport.screenshot(again, "contacts-partner-again");
        }
    }

    private static Intent partner(String userId) {
        return new Intent().putExtra("userId", userId).putExtra("INTENT_KEY_SYS_ID", "S200");
    }

    /**
     * Nothing in the app opens the enterprise-account list (its presenter is never built), so the
     * search screen is opened directly: a found account opens its page; follow, then chat with it.
     */
    @Test
    public void searchEnterpriseViewFollowAndChat() {
        SearchEnterpriseActivity search = TestSupport.start(SearchEnterpriseActivity.class);
        TestSupport.type(search.findViewById(R.id.activity_search_enterprise_search_et), "伙伴");
        TestSupport.tap(search.findViewById(R.id.activity_search_enterprise_search_btn));
        tapText(screen(search), "伙伴服务号");
        EnterpriseInfoActivity info = TestSupport.next(search, EnterpriseInfoActivity.class);
        TestSupport.tap(info.findViewById(R.id.activity_enterprise_info_btn_attention));
        waitForText(info, "取消关注");
        TestSupport.screenshot(info, "contacts-enterprise");
        TestSupport.screenshot(search, "contacts-enterprise-search");
        TestSupport.tap(info.findViewById(R.id.activity_enterprise_info_send_msg));
        assertEquals("N201", TestSupport.next(info, ChatActivity.class).getIntent().getStringExtra("toId"));
    }
}
