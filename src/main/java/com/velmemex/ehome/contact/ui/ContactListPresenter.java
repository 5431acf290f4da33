/*
 * Drives an organization contact list: actionViewModel handles row taps by opening screens,
 * dialogs or a popup, or by posting request events to the default EventBus, each carrying a fresh
 * response holder of a nested ApiResult type. The main-thread @Subscribe methods receive results
 * by those types and fill visibleItems (main list), rows (ancestor popup) and memberMap, the
 * userId index that later results use for attention, avatars and contact details. selfOrgListResq
 * picks the current organization, orgListResp then loads its departments and members, and each
 * member list requests more details per member. Dialing also offers to save the number to the
 * phone's contacts.
 */
package com.velmemex.ehome.contact.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import android.databinding.ViewDataBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchMemberAndDeptActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.mapper.organization.DeptViewModelMapper;
import com.velmemex.ehome.mapper.organization.DeptWithOrgMapper;
import com.velmemex.ehome.mapper.organization.SelfDeptMapper;
import com.velmemex.ehome.mapper.organization.SupDeptMapper;
import com.velmemex.ehome.mapper.member.OrgMemberToMemberMapper;
import com.velmemex.ehome.mapper.org.OrgConverter;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.util.ContactSaver;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.LineViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.dept.SupDeptViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ContackInformationViewModel;
import com.velmemex.ehome.viewmodel.member.MemberViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.then.manager.core.GEvent;
import com.permission.helper.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListPresenter implements ModelAdapter.ViewModelListener {        //组织通讯录
    private boolean orgMode;                                                //当前处于组织模式,即默认页
    private OrgViewModel headerOrg;                                         //列表页头部,提供组织树下拉列表的入口
    private Map<String, MemberViewModel> memberMap = new HashMap<>();    //根据userId构建的map,用于更新人员的关注、头像及联系方式
    /**
     * Organizations offered by the org picker; selfOrgListResq replaces this list and orgListResp
     * appends entries whose orgId is not yet in orgMap.
     */
    private List<OrgViewModel> orgs = new ArrayList<>();
    /**
     * orgId to organization, filled only by selfOrgListResq and used by orgListResp to skip
     * organizations already listed.
     */
    private Map<String, OrgViewModel> orgMap = new HashMap<>();
    /**
     * The only key used here is NO_GROUP_ID_KEY, which holds members without a group until the 未分组
     * row opens them in showDept.
     */
    private Map<String, List<MemberViewModel>> groupMembers = new HashMap<>(); //用于组内人员折叠打开
    /**
     * Set from the first self organization or from the org picker; showDept, the header rows and
     * the reload requests read it, so it must be set before they run.
     */
    private OrgViewModel currentOrg;                                        //当前组织
    /**
     * Carries the refreshing flag and scroll position of the main list.
     */
    private ListViewModel listViewModel;
    /**
     * Rows of the popup: index 0 is the organization row, and ancestor departments are inserted
     * from index 1.
     */
    private android.databinding.ObservableArrayList<android.databinding.Observable> rows;
    /**
     * Items of the main list, taken from listViewModel; it is cleared before each reload so
     * results are added to an empty screen.
     */
    private android.databinding.ObservableList<android.databinding.Observable> visibleItems;
    private Context context;
    /**
     * Created anew on each header tap in department mode and dismissed once a popup row is chosen.
     */
    private PopupWindow popupWindow;
    private ViewDataBinding popupHelper;                                //popupWindow关联的视图

    private PermissionChecker permissionHelper;
    //🔌begin 添加联系人权限辅助工具
    String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    /**
     * Phone numbers stored by ContactHandler; dialPhone skips the save prompt for a number found
     * here.
     */
    List<String> existingPhones;
    /**
     * Name and number of the last save prompt, read by ContactHandler when its lookup result
     * arrives.
     */
    String pendingName;
    String pendingPhone;

    /**
     * headerOrg is the list header, whose list view model shows visibleItems; popupHelper shows
     * rows. context must be an Activity.
     */
    public ContactListPresenter(OrgViewModel headerOrg, android.databinding.ObservableArrayList<android.databinding.Observable> rows,
                                ViewDataBinding popupHelper, Context context) {
        this.headerOrg = headerOrg;
        this.listViewModel = headerOrg.getListViewModel();
        this.visibleItems = listViewModel.getItems();
        this.rows = rows;
        this.popupHelper = popupHelper;
        this.context = context;
        this.permissionHelper = new PermissionChecker((Activity) context);
    }

    //检查联系人读写权限是否均已授予
    public boolean hasContactPermission() {
        // True only when both the read and the write contact permission are granted; if either is
        // missing the result is false.
        return permissionHelper.isGranted(Manifest.permission.READ_CONTACTS) && permissionHelper.isGranted(Manifest.permission.WRITE_CONTACTS);
    }

    //展示添加联系人对话框
    public void showAddContactDialog(final String name, final String phone) {
        // Stores the name and number for ContactHandler, then asks whether to save them; on 添加 it
        // opens the create-or-add choice only if both contact permissions are granted, otherwise
        // it requests both with request code 1 and shows nothing more here.
        this.pendingName = name;
        this.pendingPhone = phone;

        final CommonDialog dialog = new CommonDialog(context);

        dialog.setTitleText("添加联系人“" + name + "”到手机通讯录？").setNegativeText("取消")
                .setPositiveText("添加").setSingleButton(false)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (permissionHelper.isGranted(Manifest.permission.READ_CONTACTS) &&
                                permissionHelper.isGranted(Manifest.permission.WRITE_CONTACTS)) {
                            showContactActionDialog(name, phone);
                        } else {
                            permissionHelper.request(permissions, 1);
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    //新建联系人或者是添加到已有联系人
    public void showContactActionDialog(String name, String phone) {
        // Offers to create a new phone contact or to add the number to an existing one through
        // ContactSaver; setCancelable(false) means only one of the three options closes it.
        final String[] options = {"新建联系人", "添加到已有联系人", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Options are matched by label, not by index, so each case string must stay equal
                // to its entry in options; 取消 only closes the dialog.
                switch (options[which]) {
                    case "新建联系人":
                        ContactSaver.createContact(name, phone, context);
                        break;
                    case "添加到已有联系人":
                        ContactSaver.addToExistingContact(phone, context);
                        break;
                    case "取消":
                        break;
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //已存在联系人提示
    public void showContactExistsDialog(String name) {
        // One-button notice that the named contact already exists; both callbacks only dismiss it.
        final CommonDialog dialog = new CommonDialog(context);

        dialog.setTitleText("提示").setMessageText("联系人“" + name + "”已存在")
                .setPositiveText("确定").setSingleButton(true)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    //🔌end

    public void showDept(String deptId, String deptShort) {//根据指定部门id显示部门下所有成员,同时显示部门下的所有子部门
        // Both lists are emptied first because the results requested below are added to them as
        // they arrive.
        visibleItems.clear();
        rows.clear();

        headerOrg.setOrgShort(deptShort);
        headerOrg.setCurrentOrgIcon(R.drawable.ic_org_tree);
        SupDeptViewModel deptViewModel;
        // The 未分组 row that orgMemberListResp adds has no server department, so its cached members
        // are shown directly instead of requesting child departments and members.
        if ("NO_GROUP_ID".equals(deptId)) {
            for (MemberViewModel model : groupMembers.get("NO_GROUP_ID_KEY")) {
                visibleItems.add(model);
            }
        } else {
            postChildDeptRequest(deptId);
            // false marks a department-level member load, while the organization loads pass true.
            postMemberListRequest(deptId, false);
        }

        // The organization row always goes to rows index 0; supDeptListResp inserts ancestors
        // after it.
        deptViewModel = new SupDeptViewModel(currentOrg.getOrgShort(), currentOrg.getOrgId());
        deptViewModel.setViewModelListenerClazz(this.getClass());
        deptViewModel.setOrg(true);
        rows.add(0, deptViewModel);

        postSupDeptListRequest(deptId);
        // Leaving org mode makes a header tap open the ancestor popup instead of the org picker.
        // Example: tapping department d1 clears the screen, then d1's child departments land at
        // the top of visibleItems with its members below, while rows becomes the org row followed
        // by d1's ancestors.
        orgMode = false;
    }

    /**
     * Dispatches on the tapped view's id and casts adapter to the view model type that owns that
     * view, so each id must only ever belong to rows of that type.
     */
    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int position) {
        switch (view.getId()) {
            case R.id.item_contact_infomation_attention_container: {        //关注或取消关注
                ContackInformationViewModel infoViewModel = (ContackInformationViewModel) adapter;
                // If the user is not yet followed, a follow is requested; if followed, it is
                // cancelled using the stored attentionId. The card changes only when the matching
                // response arrives.
                if (!infoViewModel.isAttention()) {
                    addAttention(infoViewModel.getUserId());
                    break;
                }
                String attentionId = infoViewModel.getAttentionId();
                cancelAttention(infoViewModel.getUserId(), attentionId);
                break;
            }
            case R.id.item_contact_infomation_msg_container: {
                // Opens a messaging app addressed to the row's phone through an ACTION_SENDTO
                // smsto: URI.
                Uri uri = Uri.parse("smsto:" + ((ContackInformationViewModel) adapter).getPhone());
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                context.startActivity(intent);
                break;
            }
            case R.id.item_contact_infomation_phone_container: {
                ContackInformationViewModel infoViewModel = (ContackInformationViewModel) adapter;
                // The display name is taken from memberMap because the save prompt inside
                // dialPhone needs it.
                dialPhone(memberMap.get(infoViewModel.getUserId()).getUserName(), infoViewModel.getPhone());
                break;
            }
            case R.id.item_contact_infomation_chat_container: {
                ContackInformationViewModel infoViewModel = (ContackInformationViewModel) adapter;
                Intent intent = new Intent(context.getApplicationContext(), ChatActivity.class);
                intent.putExtra("toId", infoViewModel.getUserId());
                intent.putExtra("title", infoViewModel.getUserName());
                context.startActivity(intent);
                break;
            }
            case R.id.item_contact_dept_container: {
                // Drilling into a department reuses showDept with that department's id and name.
                DeptViewModel deptViewModel = (DeptViewModel) adapter;
                showDept(deptViewModel.getDeptId(), deptViewModel.getDeptName());
                break;
            }
            case R.id.item_contact_person_container: {
                MemberViewModel member = (MemberViewModel) adapter;
                Intent intent = new Intent(context.getApplicationContext(), PersonalInfoActivity.class);
                intent.putExtra("userId", member.getUserId());
                context.startActivity(intent);
                break;
            }
            case R.id.item_contact_person_arrow: {                          //只展开当前人员,其余人员收起
                MemberViewModel member = (MemberViewModel) adapter;
                // Collapses every other member row and then toggles this one, so at most one card
                // is open afterwards.
                for (android.databinding.Observable item : visibleItems) {
                    if (item instanceof MemberViewModel && !item.equals(member)) {
                        ((MemberViewModel) item).setStatus(false);
                    }
                }
                member.setStatus(!member.isStatus());
                break;
            }
            case R.id.item_org_current_dept:
                if (!orgMode) {                                             //部门模式下弹出上级部门列表
                    // The popup is focusable.
                    popupWindow = new PopupWindow(popupHelper.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    // With a background set and outside touches enabled, a tap outside the popup
                    // closes it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //按锚点在窗口中的位置,显示在其正下方
                        int[] location = new int[2];
                        view.getLocationInWindow(location);
                        // x is 0 and y is the anchor's top in the window plus its height; an
                        // anchor at y 200 with height 48 puts the popup's top at 248.
                        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
                        // On versions above N, but not on N itself, the popup size is then reset
                        // to wrap content.
                        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                            popupWindow.update(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        break;
                    }
                    // Below N the popup is shown as a plain drop-down under the anchor.
                    popupWindow.showAsDropDown(view);
                    break;
                }
                // In org mode the header opens the org picker, but only once the main list has
                // items.
                if (visibleItems != null && visibleItems.size() > 0) {
                    showOrgPicker();
                }
                break;
            case R.id.item_org_search_container: {
                Intent intent = new Intent(context.getApplicationContext(), SearchMemberAndDeptActivity.class);
                ((Activity) context).startActivityForResult(intent, 6002);
                break;
            }
            case R.id.item_sup_dept_name_container: {
                SupDeptViewModel supDeptViewModel = (SupDeptViewModel) adapter;
                headerOrg.setOrgShort(supDeptViewModel.getName());
                // The organization row returns to org mode with the same three loads as
                // orgListResp; rows is not cleared here because the org row is still at index 0.
                if (supDeptViewModel.isOrg()) {
                    visibleItems.clear();
                    groupMembers.clear();
                    headerOrg.setCurrentOrgIcon(R.drawable.ic_org_change);
                    postDeptRequest(currentOrg.getOrgId());
                    postSupDeptRequest(new DeptListResp(), new SelfDeptMapper());
                    postMemberListRequest(currentOrg.getOrgId(), true);
                    orgMode = true;
                } else {
                    // An ancestor row rebuilds rows from the organization row and loads that
                    // department's ancestors, children and members the way showDept does.
                    rows.clear();
                    visibleItems.clear();
                    groupMembers.clear();
                    SupDeptViewModel orgRow = new SupDeptViewModel(currentOrg.getOrgShort(), currentOrg.getOrgId());
                    orgRow.setViewModelListenerClazz(this.getClass());
                    orgRow.setOrg(true);
                    rows.add(0, orgRow);
                    postSupDeptListRequest(supDeptViewModel.getId());
                    postChildDeptRequest(supDeptViewModel.getId());
                    postMemberListRequest(supDeptViewModel.getId(), false);
                }
                // The popup exists only after a header tap in department mode, so this guards
                // against a null popupWindow.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * An empty attentionId leaves the member unmarked; otherwise the card is marked as followed
     * and keeps the id that a later cancel needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionAddResp(AddAttentionResp resp) {
        AddAttention attention = resp.getData();
        String userId = resp.getUserId();
        String attentionId = attention.getAttentionId();

        if (!TextUtils.isEmpty(attentionId)) {
            MemberViewModel member = memberMap.get(userId);
            if (member != null) {
                ContackInformationViewModel infoViewModel = member.getContackInformationViewModel();
                infoViewModel.setAttention(true);
                infoViewModel.setAttentionId(attentionId);
            }
        }
    }

    /**
     * Only the followed flag is cleared; the old attentionId stays on the card, and the next
     * successful follow replaces it before it is used again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void atttentionCancelResp(CancelAttentionResp resp) {
        String userId = resp.getUserId();

        MemberViewModel member = memberMap.get(userId);
        if (member != null) {
            ContackInformationViewModel infoViewModel = member.getContackInformationViewModel();
            infoViewModel.setAttention(false);
        }
    }

    /**
     * Each entry updates the card of a member already in memberMap; typeId 01 puts its content
     * into both msg and phone, 04 puts it into email, and any other type or unknown user is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void settingPricacyResp(SettingPrivacyResp resp) {
        List<SettingPrivacyViewModel> settingPrivacyViewModels = resp.getData();
        for (SettingPrivacyViewModel model : settingPrivacyViewModels) {
            String userId = model.getUserId();
            MemberViewModel member = memberMap.get(userId);
            if (member != null) {
                ContackInformationViewModel infoViewModel = member.getContackInformationViewModel();
                if ("01".equals(model.getTypeId())) {
                    infoViewModel.setMsg(model.getContent());
                    infoViewModel.setPhone(model.getContent());
                } else if ("04".equals(model.getTypeId())) {
                    infoViewModel.setEmail(model.getContent());
                }
            }
        }
    }

    /**
     * The avatar's tag is used as a userId key, and results for users not in memberMap are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarResp resp) {
        AvatarViewModel avatarViewModel = resp.getData();
        String tag = avatarViewModel.getTag();
        if (memberMap.get(tag) != null) {
            memberMap.get(tag).setAvatar(avatarViewModel.getUrl());
        }
    }

    /**
     * The save prompt appears when permissions are missing, or when they are granted and the
     * number is not in existingPhones, where null or empty counts as not found. The dialer then
     * starts in every case, right after the prompt. Example: with permissions granted and
     * existingPhones holding only another number, the prompt shows and ACTION_DIAL opens with tel:
     * followed by the number.
     */
    private void dialPhone(final String name, final String phoneNumber) {
        //🔌begin 加入联系人提示
        //检查权限
        if (hasContactPermission()) {
            //该手机号码对应的联系人还没有保存,需要给予提示
            if (existingPhones == null || existingPhones.size() <= 0 || !existingPhones.contains(phoneNumber)) {
                showAddContactDialog(name, phoneNumber);
            }
        } else {
            showAddContactDialog(name, phoneNumber);
        }
        //🔌end
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Marks each listed user's card as followed and stores its attentionId; users not loaded into
     * memberMap are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attentionUserListResp(AttentionUserListResp resp) {
        List<AttentionUserViewModel> list = resp.getData();
        for (AttentionUserViewModel viewModel : list) {
            MemberViewModel member = memberMap.get(viewModel.getUserId());
            if (member != null) {
                ContackInformationViewModel infoViewModel = member.getContackInformationViewModel();
                infoViewModel.setAttention(true);
                infoViewModel.setAttentionId(viewModel.getAttentionId());
                infoViewModel.setUserId(viewModel.getUserId());
            }
        }
    }

    /**
     * Child departments go to the front so they sit above the members that orgMemberListResp
     * appends; visibleItems [m1, m2] with children [c1, c2] becomes [c1, c2, m1, m2].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childDeptListResp(ChildDeptListResp resp) {
        List<DeptViewModel> list = resp.getData();
        visibleItems.addAll(0, list);
        for (DeptViewModel deptViewModel : list) {
            deptViewModel.setViewModelListenerClazz(this.getClass());
        }
    }

    /**
     * Every department result stops the refreshing state first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deptListResp(DeptListResp resp) {                       //部门更新,如果由父部门跳转至子部门，需要在排列上处理
        listViewModel.setRefreshing(false);
        List<DeptViewModel> list = resp.getData();
        for (DeptViewModel deptViewModel : list) {
            deptViewModel.setViewModelListenerClazz(this.getClass());
        }

        // When the first department is flagged isSelfDept, a separator goes to index 0 and the
        // whole list is then inserted in front of it, so visibleItems [a] with [s1 (self), s2]
        // becomes [s1, s2, line, a] and the list scrolls to the top; otherwise the departments are
        // appended.
        if (!list.isEmpty() && list.get(0).isSelfDept()) {
            LineViewModel lineViewModel = new LineViewModel();
            lineViewModel.setViewType(4);
            visibleItems.add(0, lineViewModel);
        }

        if (!list.isEmpty() && list.get(0).isSelfDept()) {
            visibleItems.addAll(0, list);
            listViewModel.setScrollPosition(0);
        } else {
            visibleItems.addAll(list);
        }
    }

    /**
     * Requires currentOrg from selfOrgListResq. It adds organizations not keyed in orgMap, enters
     * org mode, then requests the current organization's departments, its self-department list and
     * its full member list (true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgListResp(OrgListResp resp) {
        listViewModel.setRefreshing(false);
        List<OrgViewModel> org = resp.getData();
        for (OrgViewModel item : org) {
            if (orgMap.get(item.getOrgId()) == null) {
                orgs.add(item);
            }
        }
        orgMode = true;

        postDeptRequest(currentOrg.getOrgId());
        postSupDeptRequest(new DeptListResp(), new SelfDeptMapper());
        postMemberListRequest(currentOrg.getOrgId(), true);
    }

    /**
     * Each member gets a new contact card and is indexed by userId, a repeated userId replacing
     * the earlier entry. Members without a group are collected under NO_GROUP_ID_KEY, and the
     * first of them also adds a 未分组 department row whose id NO_GROUP_ID is the one showDept
     * checks; grouped members go straight into the list with an avatar request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgMemberListResp(OrgMemberListResp resp) {
        List<MemberViewModel> list = resp.getData();
        DeptViewModel deptViewModel;
        for (MemberViewModel member : list) {
            ContackInformationViewModel infoViewModel = new ContackInformationViewModel();
            infoViewModel.setViewModelListenerClazz(this.getClass());
            infoViewModel.setUserId(member.getUserId());
            member.setContackInformationViewModel(infoViewModel);  //构建个人名片
            memberMap.put(member.getUserId(), member);
            if (member.isNoGroup()) {
                if (!groupMembers.containsKey("NO_GROUP_ID_KEY")) {
                    List<MemberViewModel> groups = new ArrayList<>();
                    groupMembers.put("NO_GROUP_ID_KEY", groups);
                    groups.add(member);

                    deptViewModel = new DeptViewModel();
                    deptViewModel.setViewModelListenerClazz(this.getClass());
                    deptViewModel.setDeptId("NO_GROUP_ID");
                    deptViewModel.setDeptName("未分组");
                    visibleItems.add(deptViewModel);
                } else {
                    groupMembers.get("NO_GROUP_ID_KEY").add(member);
                }

            } else {
                visibleItems.add(member);
                requestAvatar(member.getUserId());
            }

            // For every member, a privacy-detail request and an attention-list request are posted;
            // their results update the card registered above.
            postDeptMemberRequest(member.getUserId(), new SettingPrivacyResp());
            postAttentionUserRequest(new AttentionUserListResp(), true);       //查询关注列表,用于标记状态
        }
    }

    /**
     * The local orgs shadows the field, which is replaced by a new list built together with
     * orgMap. An empty result returns before currentOrg is set, so no further loading happens;
     * otherwise the first organization becomes current and an org list request follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResq(SelfOrgListResp resp) {
        List<OrgViewModel> orgs = resp.getData();
        this.orgs = new ArrayList<>();
        for (OrgViewModel orgViewModel : orgs) {
            orgMap.put(orgViewModel.getOrgId(), orgViewModel);
            this.orgs.add(orgViewModel);
        }

        if (orgs.isEmpty()) {
            return;
        }
        currentOrg = orgs.get(0);
        headerOrg.setOrgShort(currentOrg.getOrgShort());
        headerOrg.setCurrentOrgIcon(R.drawable.ic_org_change);

        OrgListResp orgListResp = new OrgListResp();
        MyApp.activityCallbacks.put(orgListResp, listViewModel);      //将请求结果与列表视图模型关联
        postOrgRequest(orgListResp);
    }

    /**
     * Each row goes to index 1, just below the organization row, so later rows sit above earlier
     * ones: A then B gives [org, B, A]. A non-empty parent id posts another request, climbing one
     * level per response until a row has no parent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supDeptListResp(SupDeptListResp resp) {
        List<SupDeptViewModel> deptViewModels = resp.getData();
        for (SupDeptViewModel deptViewModel : deptViewModels) {
            deptViewModel.setViewModelListenerClazz(this.getClass());
            rows.add(1, deptViewModel);
            if (!TextUtils.isEmpty(deptViewModel.getDeptParentId())) {
                postSupDeptListRequest(deptViewModel.getDeptParentId());
            }
        }
    }

    /**
     * The response holder is passed both as the user payload and as the cache response, and
     * attentionByUser becomes the close-cache flag.
     */
    private void postAttentionUserRequest(AttentionUserListResp attentionUserListResp, boolean attentionByUser) {
        AttentionEvent event = new AttentionEvent();
        event.setUser(attentionUserListResp);
        event.setCode(1);
        event.setCacheResponse(attentionUserListResp);
        event.setCloseCache(attentionByUser);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Sends the given holder with the given converter; callers pass a new DeptListResp with
     * SelfDeptMapper, so the result arrives in deptListResp.
     */
    private void postSupDeptRequest(ApiResult organization, Converter2 converter) {
        DeptEvent event = new DeptEvent<>();
        event.setOrganization(organization);
        event.setConverter(converter);
        event.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * orgId is used as both the cache parameter and the dept name; the result arrives in
     * deptListResp.
     */
    private void postDeptRequest(String orgId) {
        DeptEvent event = new DeptEvent<>();
        DeptListResp deptListResp = new DeptListResp();
        event.setOrganization(deptListResp);
        event.setCacheResponse(deptListResp);
        event.setCacheParam(orgId);
        event.setConverter(new DeptWithOrgMapper());
        event.setDeptName(orgId);
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Results arrive in childDeptListResp and are placed above the members.
     */
    private void postChildDeptRequest(String parentId) {
        DeptEvent event = new DeptEvent<>();
        event.setOrganization(new ChildDeptListResp());
        event.setConverter(new DeptViewModelMapper());
        event.setParentId(parentId);
        event.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Results arrive in supDeptListResp, which calls this again for each non-empty parent id.
     */
    private void postSupDeptListRequest(String deptId) {
        DeptEvent event = new DeptEvent<>();
        event.setParentId(deptId);
        event.setOrganization(new SupDeptListResp());
        event.setConverter(new SupDeptMapper());
        event.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * emptyData is sent as the enabled flag and, with orgId, as the cache parameter; callers pass
     * true for an organization and false for a department. Results arrive in orgMemberListResp.
     */
    private void postMemberListRequest(String orgId, boolean emptyData) {
        MemberEvent event = new MemberEvent();
        event.setMemberId(orgId);
        event.setEnabled(emptyData);
        OrgMemberListResp orgMemberListResp = new OrgMemberListResp();
        event.setConverter(new OrgMemberToMemberMapper());
        event.setOrganization(orgMemberListResp);
        event.setCacheResponse(orgMemberListResp);
        event.setCacheParam(new Object[]{orgId, emptyData});
        event.setRoles(new String[]{"userId", "postName", "userName", "orgId"});
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Results arrive in orgListResp; selfOrgListResq stores this holder in MyApp.activityCallbacks
     * before calling.
     */
    private void postOrgRequest(OrgListResp orgListResp) {
        OrgEvent event = new OrgEvent();
        event.setOrganization(orgListResp);
        event.setConverter(new OrgConverter());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The userId is sent as the privacy name, and results arrive in settingPricacyResp.
     */
    private void postDeptMemberRequest(String userId, ApiResult settingPrivacyResp) {
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyDetail(settingPrivacyResp);
        event.setConverter(new SettingPrivacyConverter());
        event.setCode(2);
        event.setPrivacyName(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * A null attentionId sends nothing and leaves the card followed. The userId travels in the
     * holder so atttentionCancelResp can find the member.
     */
    private void cancelAttention(String userId, String attentionId) {
        if (attentionId != null) {
            AttentionEvent event = new AttentionEvent();
            event.setUser(new CancelAttentionResp(userId));
            event.setCreateTime(attentionId);
            event.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(event));
        }
    }

    /**
     * The holder keeps userId for atttentionAddResp; userId is also sent as the attention id, and
     * MyApp.token as both name and memo.
     */
    private void addAttention(String userId) {
        AttentionEvent event = new AttentionEvent();
        event.setUser(new AddAttentionResp(userId));
        event.setCode(2);
        event.setAttentionId(userId);
        event.setAttentionName(MyApp.token);
        event.setMemo(MyApp.token);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * userId is sent as both result and path; results arrive in avatarResp.
     */
    private void requestAvatar(String userId) {
        AvatarEvent event = new AvatarEvent();
        event.setResult(userId);
        event.setUser(new AvatarResp());
        event.setPath(userId);
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Titles the picker with the current organization; choosing one clears both lists and the
     * no-group cache, makes it current and reloads it the same way orgListResp does, staying in
     * org mode.
     */
    private void showOrgPicker() {
        com.widget.dialog.ListDialog orgPicker = (com.widget.dialog.ListDialog) new DialogBuilder(context).setTopColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setTitleColor(Color.parseColor("#ffffff")).setTitle("当前组织：" + currentOrg.getOrgShort());
        orgPicker.setItems(orgs, new com.widget.dialog.ListDialog.ItemSelectListener<OrgViewModel>() {
            @Override
            public void onItemSelected(int position, OrgViewModel orgViewModel) {
                visibleItems.clear();
                rows.clear();
                groupMembers.clear();

                currentOrg = orgViewModel;
                headerOrg.setOrgShort(orgViewModel.getOrgShort());
                headerOrg.setCurrentOrgIcon(R.drawable.ic_org_change);

                postDeptRequest(orgViewModel.getOrgId());
                postSupDeptRequest(new DeptListResp(), new SelfDeptMapper());
                postMemberListRequest(orgViewModel.getOrgId(), true);
            }
        }).show();
    }

    /**
     * Carries the userId so the cancel result can be matched to its member.
     */
    private static class CancelAttentionResp extends ApiResult<AddAttention> {
        private String userId;

        private CancelAttentionResp(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /**
     * Carries the userId so the follow result can be matched to its member.
     */
    private static class AddAttentionResp extends ApiResult<AddAttention> {
        private String userId;

        private AddAttentionResp(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }

    private static class AttentionUserListResp extends ApiResult<List<AttentionUserViewModel>> {}

    private static class AvatarResp extends ApiResult<AvatarViewModel> {}

    private static class SettingPrivacyResp extends ApiResult<List<SettingPrivacyViewModel>> {}

    private static class OrgListResp extends ApiResult<List<OrgViewModel>> {}

    private static class OrgMemberListResp extends ApiResult<List<MemberViewModel>> {}

    private static class ChildDeptListResp extends ApiResult<List<DeptViewModel>> {}

    private static class DeptListResp extends ApiResult<List<DeptViewModel>> {}

    private static class SupDeptListResp extends ApiResult<List<SupDeptViewModel>> {}

    private static class SelfOrgListResp extends ApiResult<List<OrgViewModel>> {}
}
