/*
 * Lets the user pick members from an organization's department tree and returns the picked list to
 * the screen that opened it. onCreate reads the preset selection, the hidden ids and the mode from
 * the intent. It then builds three observable lists: the main rows, the parent-department
 * breadcrumb and the bottom bar of chosen members. Next it registers on EventBus and posts a
 * request for the user's organizations. Each reply arrives in a @Subscribe handler on the main
 * thread, which appends rows and often posts the next request (orgs, then departments, the
 * self-department search and members). Every click, from the toolbar or from a row, goes through
 * actionViewModel, which switches on the view id. Selection is kept in chosenMembers, which is
 * ordered and shown, and in chosenById, which is looked up by user id; most paths update both
 * together.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velmemex.ehome.databinding.ChooseMemberActivityBinding;
import com.velmemex.ehome.databinding.ListViewBinding;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.approve.NewCreateApprovalActivity;
import com.velmemex.ehome.activity.meeting.MeetingCommonActivity;
import com.velmemex.ehome.activity.schedule.AddEverydayWorkActivity;
import com.velmemex.ehome.activity.schedule.SubmitSelfLogActivity;
import com.velmemex.ehome.activity.setting.PrivacyActivity;
import com.velmemex.ehome.activity.task.MemberAndAnnexActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.mapper.organization.DeptViewModelMapper;
import com.velmemex.ehome.mapper.organization.SelfDeptMapper;
import com.velmemex.ehome.mapper.organization.SupDeptMapper;
import com.velmemex.ehome.mapper.member.OrgMemberToChooseMemberMapper;
import com.velmemex.ehome.mapper.org.OrgConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.DeptEvent;
import com.velmemex.ehome.event.MemberEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.view.popup.SelectAllMemberPopup;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.LineViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.dept.SupDeptViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseMemberActivity extends BaseActivity {

    /**
     * Main list rows: a mix of DeptViewModel, ChooseMemberViewModel and divider LineViewModel
     * items. It is cleared whenever the view moves to another org or department, and the next
     * replies refill it.
     */
    private ObservableList<Observable> deptItems;
    /**
     * Breadcrumb of parent departments shown in the popup. Index 0 is always the org entry, and
     * parents from replies are inserted at index 1.
     */
    private ObservableArrayList<Observable> supDeptItems;

    private List<OrgViewModel> orgList;
    /**
     * Org id to org, filled by selfOrgListResq; orgListResp uses it to skip orgs that are already
     * in orgList.
     */
    private Map<String, OrgViewModel> orgMap = new HashMap<>();
    /**
     * User id to the row instance that is shown. Avatar replies and search results use it to reach
     * that row, and it is never cleared here.
     */
    private Map<String, ChooseMemberViewModel> membersByUserId;
    /**
     * The only key used here is "NO_GROUP_ID_KEY". It caches members with no group, so that
     * clicking the "未分组" row can list them without a request.
     */
    private Map<String, List<ChooseMemberViewModel>> deptMembersMap;
    private String currentOrgId;
    private ListViewModel mainListViewModel;
    private ListViewModel supDeptListViewModel;
    private ListViewModel bottomListViewModel;
    private PopupWindow deptPopup;
    private OrgViewModel currentOrg;
    /**
     * True while the main list shows the org's top level. It decides whether the current-dept
     * button opens the org dialog or the breadcrumb popup, and whether back finishes the screen.
     */
    private boolean atOrgLevel = true;
    private DeptViewModel noGroupDept;
    private List<String> choosedIds;
    /**
     * User ids that orgMemberListResp leaves out of the rows; null when the intent has no such
     * extra.
     */
    private List<String> notShowIds;
    private me.b.a.j itemAdapter;
    /**
     * Picks the branch in returnChosenMembers. The default 0 matches no branch, so the OK button
     * then does nothing.
     */
    private int redirectCode;
    /**
     * Preset selection passed in by the caller; it seeds chosenMembers and chosenById in onCreate.
     */
    private List<ChooseMemberViewModel> externalChoosedMembers;
    /**
     * Duplicate guard for chosenMembers: a user id that is already present here is not added
     * again.
     */
    private Map<String ,ChooseMemberViewModel> chosenById =new HashMap<>();
    private ListViewBinding listBinding;
    /**
     * Bound to the bottom bar, handed to the select-all popup and the search screen, and returned
     * as the result.
     */
    private ObservableArrayList<Observable> chosenMembers;
    private SelectAllMemberPopup chooseHelper;
    private ChooseMemberActivityBinding binding;
    /**
     * Mode 5 is a single pick: the bottom bar is hidden, rows are flagged single, and a click
     * returns at once. The intent default is 6.
     */
    private int selectMode;

    /**
     * Wraps the request in an OrgEvent with code 1. The OrgListResp passed in is the type that
     * orgListResp subscribes to.
     */
    private void postOrgRequest(OrgListResp orgListResp) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrganization(orgListResp);
        orgEvent.setConverter(new OrgConverter());
        orgEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * Code 2. Both callers pass a SelfOrgListResp, whose delivery selfOrgListResq handles.
     */
    private void postOrgMemberRequest(ApiResult apiResult, Converter2 mapper) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrganization(apiResult);
        orgEvent.setConverter(mapper);
        orgEvent.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    /**
     * The org id the callers pass travels in setDeptName. The DeptListResp type is what
     * deptListResp receives.
     */
    private void postDeptRequest(String parentId) {
        DeptEvent dept = new DeptEvent();
        dept.setOrganization(new DeptListResp());
        dept.setConverter(new DeptViewModelMapper());
        dept.setDeptName(parentId);
        dept.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(dept));
    }

    /**
     * isOrg is true when loading the members of a whole org and false for one department. Rows
     * come back to orgMemberListResp.
     */
    private void postMemberListRequest(String deptId, boolean isOrg) {
        MemberEvent memberEvent = new MemberEvent();
        memberEvent.setMemberId(deptId);
        memberEvent.setEnabled(isOrg);
        memberEvent.setConverter(new OrgMemberToChooseMemberMapper());
        memberEvent.setResponse(new OrgMemberListResp());
        memberEvent.setRoles(new String[]{"userId", "postName", "userName"});
        memberEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(memberEvent));
    }

    /**
     * Code 3. Callers pass a DeptListResp with SelfDeptMapper, so this reply also lands in
     * deptListResp, where a self-department list is moved to the top.
     */
    private void postSearchRequest(ApiResult response, Converter2 mapper) {
        DeptEvent event1 = new DeptEvent();
        event1.setOrganization(response);
        event1.setConverter(mapper);
        event1.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(event1));
    }

    //获取组织
    private static class SelfOrgListResp extends ApiResult<List<OrgViewModel>> {

    }

    /**
     * Each empty subclass only gives ApiResult a distinct type, so that EventBus delivers each
     * reply to the one handler whose parameter type matches it.
     */
    private class OrgListResp extends ApiResult<List<OrgViewModel>> {

    }

    private class DeptListResp extends ApiResult<List<DeptViewModel>> {

    }

    private class OrgMemberListResp extends ApiResult<List<ChooseMemberViewModel>> {

    }
    private class ChildDeptListResp extends ApiResult<List<DeptViewModel>> {

    }

    private static class AvatarResp extends ApiResult<AvatarViewModel> {

    }
    private static class SupDeptListResp extends ApiResult<List<SupDeptViewModel>> {

    }

    //子部门requests
    private void postChildDeptRequest(String deptId) {
        // Code 2. Child departments come back as ChildDeptListResp, and childDeptListResp appends
        // them to the main rows.
        DeptEvent deptEvent = new DeptEvent();
        deptEvent.setOrganization(new ChildDeptListResp());
        deptEvent.setConverter(new DeptViewModelMapper());
        deptEvent.setParentId(deptId);
        deptEvent.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(deptEvent));
    }

    /**
     * Code 5. The id is that of the department whose parents are wanted, and supDeptListResponse
     * keeps posting for each parent it receives.
     */
    private void postSupDeptRequest(String  isOrg) {
        DeptEvent dept = new DeptEvent();
        dept.setParentId(isOrg);
        dept.setOrganization(new SupDeptListResp());
        dept.setConverter(new SupDeptMapper());
        dept.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(dept));
    }
    /**
     * Builds itemAdapter for mainListViewModel, so it must run before that list model is made in
     * onCreate.
     */
    private void setTranslucentStatus() {
        itemAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup) {

            }

            @Override
            public void a(me.b.a.h viewHolder, int offset, ModelAdapter modelAdapter) {
                // 156 is the binding variable id the item layouts are bound with
                if (modelAdapter.getViewType() == 0) {
                    // View type 0 is a department row, 3 is a choosable member and 4 is the
                    // divider added by deptListResp. Other types get no layout call.
                    viewHolder.b(156, R.layout.contacts_item_dept);
                } else if (modelAdapter.getViewType() == 3) {
                    viewHolder.b(156, R.layout.contacts_item_member_choose);
                } else if (modelAdapter.getViewType() == 4) {
                    viewHolder.b(156, R.layout.common_item_line);
                }
            }
        };

    }

    /**
     * All five buttons pass a null model and event 1, so actionViewModel tells them apart by view
     * id alone.
     */
    private void bindClickListeners() {

        binding.currentDept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.choosedOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);


            }
        });
        binding.searchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view,null,1);
            }
        });

        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.selectAllMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }
    /**
     * Puts chosenMembers under "choosed_members"; the cast works because ObservableArrayList
     * extends ArrayList. Most codes set RESULT_OK and finish. Codes 10, 12, 13, 14 and 15 use an
     * empty Intent.
     */
    private void returnChosenMembers(){

        if (redirectCode == 1) {
            Intent intent = new Intent(getApplicationContext(), NewTaskActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        } else if (redirectCode == 2) {
            // Code 2 starts a new screen instead of setting a result, so this activity stays open
            // under it.
            Intent intent = new Intent(getApplicationContext(), NewGroupActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            startActivity(intent);
        } else if (redirectCode == 3) {
            Intent intent = new Intent(getApplicationContext(), GroupInfoActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        } else if (redirectCode == 4) {
            Intent intent = new Intent(getApplicationContext(), GroupAllMemberActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        } else if (redirectCode == 7) {
            Intent intent = new Intent(getApplicationContext(), SubmitSelfLogActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK,intent);
            finish();
        } else if (redirectCode == 8) {
            Intent intent = new Intent(getApplicationContext(), MemberAndAnnexActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK,intent);
            finish();
        } else if (redirectCode == 9) {
            Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        }else if (redirectCode==12){
            Intent intent =new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        }else if (redirectCode==13){
            Intent intent =new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        }else if (redirectCode==10){
            Intent intent =new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        }else if (redirectCode==14){
            Intent intent =new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        }else if (redirectCode==15){
            Intent intent =new Intent();
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK, intent);
            finish();
        }
        else if (redirectCode == 10) {
            Intent intent = new Intent(getApplicationContext(), AddEverydayWorkActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK,intent);
            finish();
        }
        else if (redirectCode == 11) {
            Intent intent = new Intent(getApplicationContext(), AddEverydayWorkActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK,intent);
            finish();
        } else if (redirectCode == 16) {
            Intent intent = new Intent(getApplicationContext(), NewCreateApprovalActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK,intent);
            finish();
        } else if (redirectCode == 17) {
            Intent intent = new Intent(getApplicationContext(), MeetingCommonActivity.class);
            intent.putParcelableArrayListExtra("choosed_members", (ArrayList) chosenMembers);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int event) {
        super.actionViewModel(view, modelAdapter, event);
        switch (view.getId()) {
            case R.id.activity_choose_member_toolbar_back: {
                finish();
                break;
            }
            case R.id.activity_choose_member_select_all_member: {
                // The popup was built in onCreate around this same chosenMembers list, so its
                // changes show in the bottom bar.
                chooseHelper.toggle(view);

                break;
            }
            case R.id.activity_choose_member_current_dept: {
                // Inside a department the popup shows the breadcrumb list. At org level, a dialog
                // lists the orgs to switch to.
                if (!atOrgLevel) {
                    // A new popup is made on each click. The background drawable together with
                    // setOutsideTouchable lets a touch outside dismiss it.
                    deptPopup = new PopupWindow(listBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    deptPopup.setBackgroundDrawable(new BitmapDrawable());
                    deptPopup.setOutsideTouchable(true);
                    deptPopup.showAsDropDown(binding.currentDept);
                } else {
                    // The dialog only opens when rows are loaded; its title reads currentOrg,
                    // which selfOrgListResq set.
                    if (deptItems != null && deptItems.size() > 0) {
                        ((com.widget.dialog.ListDialog) new DialogBuilder(this)
                                .setTopColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color))
                                .setTitle("当前组织：" + currentOrg.getOrgShort())
                                .setTitleColor(Color.parseColor("#ffffff")))
                                .setItems(orgList, new com.widget.dialog.ListDialog.ItemSelectListener<OrgViewModel>() {

                                    @Override
                                    public void onItemSelected(int position, OrgViewModel model) {
                                        // Switching org clears the rows and the no-group cache,
                                        // then posts the same three requests as the first load.
                                        deptItems.clear();
                                        deptMembersMap.clear();
                                        currentOrgId = model.getOrgId();
                                        binding.currentName.setText(model.getOrgShort());
                                        binding.currentIcon.setImageResource(R.drawable.ic_org_change);
                                        currentOrg = model;
                                        postDeptRequest(currentOrgId);
                                        postSearchRequest(new DeptListResp(), new SelfDeptMapper());
                                        postMemberListRequest(currentOrgId, true);
                                    }
                                }).show();
                    }
                }
                break;
            }
            case R.id.activity_choose_member_search_container: {
                // The search screen gets the current selection; its result, under request code
                // 5003, is merged in onActivityResult.
                Intent intent = new Intent(getApplicationContext(), ChooseSearchMemberActivity.class);
                intent.putParcelableArrayListExtra("INTENT_KEY_CHOOSED_MEMBER", (ArrayList) chosenMembers);
                startActivityForResult(intent,5003);
                break;
            }
            case R.id.activity_choose_member_choosed_ok: {
                returnChosenMembers();
                break;
            }
            case R.id.item_bottom_choosed_member_un_select: {
                // Unchecking from the bottom bar also unchecks the row when both are the same
                // instance, which orgMemberListResp and onActivityResult arrange.
                ChooseMemberViewModel member = (ChooseMemberViewModel) modelAdapter;
                member.setChoose(false);
                chosenMembers.remove(member);
                chosenById.remove(member.getUserId());
                binding.choosedOkButton.setText("确定(" + chosenMembers.size() + ")");
                break;
            }
            case R.id.item_contact_dept_container: {
                // Entering a department clears both lists and rebuilds the breadcrumb with the org
                // entry at index 0, ahead of the parents that the reply inserts at 1.
                supDeptItems.clear();
                deptItems.clear();
                DeptViewModel member = (DeptViewModel) modelAdapter;
                // "NO_GROUP_ID" is the synthetic row from orgMemberListResp. Its members come from
                // the cache, which is filled whenever that row exists, and no request is sent.
                if ("NO_GROUP_ID".equals(member.getDeptId())) {
                    for (ChooseMemberViewModel m : deptMembersMap.get("NO_GROUP_ID_KEY")) {
                        deptItems.add(m);
                    }
                } else {
                    postChildDeptRequest(member.getDeptId());
                    postMemberListRequest(member.getDeptId(), false);
                }

                binding.currentIcon.setImageResource(R.drawable.ic_org_tree);
                SupDeptViewModel supDeptViewModel = new SupDeptViewModel(currentOrg.getOrgShort(), currentOrg.getOrgId());
                supDeptViewModel.setOrg(true);
                supDeptViewModel.setViewModelListenerClazz(getClass());
                supDeptItems.add(0, supDeptViewModel);
                // Starts the breadcrumb chain from the clicked department's id.
                postSupDeptRequest(member.getDeptId());
                binding.currentName.setText(member.getDeptName());
                atOrgLevel = false;
                break;
            }
            //已选择单个成员
            case R.id.item_contact_person_choose_container: {
                // Toggles first. In mode 5 the member is added without the chosenById guard and
                // the screen returns right away.
                ChooseMemberViewModel member = (ChooseMemberViewModel) modelAdapter;
                member.setChoose(!member.isChoose());
                //单独选个人
                if (selectMode==5){
                    chosenMembers.add(member);
                    returnChosenMembers();
                }else {
                    // For example, with 2 chosen, checking a member not in chosenById makes 3 and
                    // the button reads "确定(3)". Unchecking looks up by id, so a member that was
                    // never added changes nothing but its checkbox.
                    if (member.isChoose()) {
                        if (chosenById.get(member.getUserId()) == null) {
                            chosenMembers.add(member);
                            chosenById.put(member.getUserId(), member);
                        }
                    } else {
                        if (chosenById.get(member.getUserId()) != null) {
                            //取消选择
                            chosenMembers.remove(member);
                            chosenById.remove(member.getUserId());
                        }
                    }
                    binding.choosedOkButton.setText("确定(" + chosenMembers.size() + ")");
                }

                break;
            }
            case R.id.item_sup_dept_name_container: {
                // The org entry returns to top level. A department entry reloads that department
                // the way a row click does, rebuilding the breadcrumb. The popup is then closed if
                // it had been shown.
                SupDeptViewModel member = (SupDeptViewModel) modelAdapter;
                binding.currentName.setText(member.getName());

                if (member.isOrg()) {
                    deptItems.clear();
                    deptMembersMap.clear();
                    binding.currentIcon.setImageResource(R.drawable.ic_org_change);
                    postDeptRequest(currentOrgId);
                    postSearchRequest(new DeptListResp(), new SelfDeptMapper());
                    postMemberListRequest(currentOrgId, true);
                    atOrgLevel = true;
                } else {
                    supDeptItems.clear();
                    deptItems.clear();
                    deptMembersMap.clear();
                    SupDeptViewModel supDeptViewModel = new SupDeptViewModel(currentOrg.getOrgShort(), currentOrg.getOrgId());
                    supDeptViewModel.setViewModelListenerClazz(getClass());
                    supDeptViewModel.setOrg(true);
                    supDeptItems.add(0, supDeptViewModel);
                    postSupDeptRequest(member.getId());
                    postChildDeptRequest(member.getId());
                    postMemberListRequest(member.getId(), false);
                }
                if (deptPopup != null) {
                    deptPopup.dismiss();
                }

                break;
            }
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarResp avatarResp) {
        AvatarViewModel avatarViewModel = avatarResp.getData();
        String label = avatarViewModel.getTag();
        if (membersByUserId.get(label) != null) {
            membersByUserId.get(label).setAvatar(avatarViewModel.getUrl());
        }
    }

    /**
     * Order matters: itemAdapter must exist before mainListViewModel, and registering comes before
     * the first post. listBinding is only inflated here and is shown later inside the popup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.contacts_activity_choose_member);
        deptItems = new ObservableArrayList<>();
        supDeptItems = new ObservableArrayList<>();

        choosedIds = getIntent().getStringArrayListExtra("choosed_ids");
        notShowIds = getIntent().getStringArrayListExtra("not_show_ids");
        redirectCode = getIntent().getIntExtra("intent_key_choose_ok_redirect", 0);
        // Falls back to 6 when the caller sets no mode.
        selectMode = getIntent().getIntExtra("intent_key_selecmodel",6);
        externalChoosedMembers = getIntent().getParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS");
        if (selectMode==5){
            //不显示底部
            binding.bottomContainer.setVisibility(View.GONE);
        }

        chosenMembers = new ObservableArrayList<>();
        membersByUserId = new HashMap<>();
        deptMembersMap = new HashMap<>();

        setTranslucentStatus();
        bindClickListeners();
        mainListViewModel = new ListViewModel(deptItems, itemAdapter, (LinearLayoutManager) me.b.a.k.a().
                b(getApplicationContext()));
        supDeptListViewModel = new ListViewModel(supDeptItems, R.layout.contacts_item_sup_dept, (LinearLayoutManager) me.b.a.k.a().
                b(getApplicationContext()));
        bottomListViewModel = new ListViewModel(chosenMembers, R.layout.contacts_item_bottom_choosed_member, (LinearLayoutManager) me.b.a.k.b().
                b(getApplicationContext()));

        listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.common_list_view, null, false);
        listBinding.setViewModel(supDeptListViewModel);
        binding.setSearchViewModel(mainListViewModel);
        binding.setCurrentDeptViewModel(bottomListViewModel);

        // The preset members enter both structures. When rows load, orgMemberListResp swaps each
        // one for its row instance.
        if (externalChoosedMembers != null) {
            for (ChooseMemberViewModel member : externalChoosedMembers) {
                chosenMembers.add(member);
                chosenById.put(member.getUserId(), member);
            }
            binding.choosedOkButton.setText("确定(" + chosenMembers.size() + ")");
        }
        // Built after the preset members are added, on the list that the bottom bar also shows.
        chooseHelper = new SelectAllMemberPopup(this,chosenMembers);
        // Subscribed before the first request, so a fast reply is not lost before onResume.
        EventBus.getDefault().register(this);
        // Starts the request chain: orgs, then the org list, then departments and members.
        postOrgMemberRequest(new SelfOrgListResp(), new OrgConverter());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void childDeptListResp(ChildDeptListResp deptListResp) {
        for (DeptViewModel deptViewModel : deptListResp.getData()) {
            deptViewModel.setViewModelListenerClazz(getClass());
            deptItems.add(deptViewModel);
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deptListResp(DeptListResp deptListResp) {
        mainListViewModel.setRefreshing(false);
        List<DeptViewModel> list = deptListResp.getData();
        for (DeptViewModel deptViewModel : list) {
            deptViewModel.setViewModelListenerClazz(getClass());
        }
        if (!list.isEmpty() && list.get(0).isSelfDept()) {
            LineViewModel line = new LineViewModel();
            line.setViewType(4);
            deptItems.add(0, line);
        }
        if (!list.isEmpty() && list.get(0).isSelfDept()) {
            deptItems.addAll(0, list);
        } else {
            deptItems.addAll(list);
        }
    }

    /**
     * Search results join the selection. Ids already chosen are skipped, and a loaded row's
     * instance is used in place of the search copy so that its checkbox shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==RESULT_OK && requestCode==5003){
            ArrayList<ChooseMemberViewModel> chooseMemberViewModels = data.getParcelableArrayListExtra("INTENT_RESULT_CHOOSE_MEMBER");
            Log.d("ChooseMemberActivity","chooseMemberViewModels.size():"+chooseMemberViewModels.size());
            // Members picked in the search join the selection, as the preset ones do.
            for (ChooseMemberViewModel member : chooseMemberViewModels) {
                // For example, if search returns u1, already chosen, and u2, a loaded row, then u1
                // is skipped, u2's row is checked and added, and the count rises by 1.
                if (chosenById.get(member.getUserId()) == null) {
                    // A member already loaded as a row joins through that row's instance.
                    if (membersByUserId.get(member.getUserId()) != null) {
                        member = membersByUserId.get(member.getUserId());
                        member.setChoose(true);
                    }
                    chosenMembers.add(member);
                    chosenById.put(member.getUserId(), member);
                }
            }
            binding.choosedOkButton.setText("确定(" + chosenMembers.size() + ")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (atOrgLevel) {
            finish();
        } else {
            deptMembersMap.clear();
            deptItems.clear();
            if (currentOrg != null) {
                atOrgLevel = true;
                supDeptItems.clear();
                binding.currentName.setText(currentOrg.getOrgShort());
                binding.currentIcon.setImageResource(R.drawable.ic_org_change);
                postDeptRequest(currentOrg.getOrgId());
                postSearchRequest(new DeptListResp(), new SelfDeptMapper());
                postMemberListRequest(currentOrg.getOrgId(), true);
            } else {
                postOrgMemberRequest(new SelfOrgListResp(), new OrgConverter());
            }
        }

        return false;
    }


    @Override
    protected void onPause() {
        super.onPause();


        // Paired with register in onCreate/onResume. The @Subscribe handlers and the item click routing
        // only run while the activity is in the foreground.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate has already registered on the first resume, and EventBus rejects registering
        // the same subscriber twice, so it is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgListResp(OrgListResp orgListResp) {
        mainListViewModel.setRefreshing(false);
        for (OrgViewModel orgViewModel : orgListResp.getData()) {
            if (orgMap.get(orgViewModel.getOrgId()) == null) {
                orgList.add(orgViewModel);
            }
        }
        postDeptRequest(currentOrgId);
        postSearchRequest(new DeptListResp(), new SelfDeptMapper());
        postMemberListRequest(currentOrgId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgMemberListResp(OrgMemberListResp orgListResp) {

        List<ChooseMemberViewModel> list = orgListResp.getData();
        for (ChooseMemberViewModel member : list) {
            if (chosenById.get(member.getUserId())!=null){
                ChooseMemberViewModel chosenMember =chosenById.get(member.getUserId());
                //替换
                chosenMembers.remove(chosenMember);
                chosenById.put(member.getUserId(),member);
                chosenMembers.add(member);
                member.setChoose(true);
            }
            if (selectMode==5){
                member.setSingle(true);
            }
            if (notShowIds != null && notShowIds.contains(member.getUserId())) {
                continue;
            }
            membersByUserId.put(member.getUserId(), member);
            if (member.isNoGroup()) {
                // The first no-group member creates both the cache list and one "未分组" row; later
                // ones only join the list. For example, three such members add a single row.
                if (!deptMembersMap.containsKey("NO_GROUP_ID_KEY")) {
                    List<ChooseMemberViewModel> members = new ArrayList<>();
                    deptMembersMap.put("NO_GROUP_ID_KEY", members);
                    members.add(member);

                    noGroupDept = new DeptViewModel();
                    noGroupDept.setViewModelListenerClazz(getClass());
                    noGroupDept.setViewModelListenerClazz(ChooseMemberActivity.class);
                    noGroupDept.setDeptId("NO_GROUP_ID");
                    noGroupDept.setDeptName("未分组");
                    deptItems.add(noGroupDept);
                } else {
                    deptMembersMap.get("NO_GROUP_ID_KEY").add(member);
                }
            } else {
                // Only grouped members get an avatar request, keyed by user id, and a row;
                // avatarResponse fills in the URL later.
                AvatarEvent avatarEvent = new AvatarEvent();
                avatarEvent.setResult(member.getUserId());
                avatarEvent.setUser(new AvatarResp());
                avatarEvent.setPath(member.getUserId());
                avatarEvent.setCode(1);
                EventBus.getDefault().post(GEvent.Builder(avatarEvent));
                deptItems.add(member);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResq(SelfOrgListResp listResp) {
        List<OrgViewModel> orgViewModels = listResp.getData();
        orgList = new ArrayList<>();
        for (OrgViewModel orgViewModel : orgViewModels) {
            orgMap.put(orgViewModel.getOrgId(), orgViewModel);
            orgList.add(orgViewModel);
        }
        if (orgViewModels.isEmpty()) {
            return;
        }
        //默认第一个
        currentOrg = orgViewModels.get(0);
        currentOrgId = currentOrg.getOrgId();
        binding.currentName.setText(orgList.get(0).getOrgShort());
        binding.currentIcon.setImageResource(R.drawable.ic_org_change);

        OrgListResp response = new OrgListResp();
        // The response object is stored with mainListViewModel before it is posted.
        MyApp.activityCallbacks.put(response,mainListViewModel);
        postOrgRequest(response);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void supDeptListResponse(SupDeptListResp supDeptListResp) {
        List<SupDeptViewModel> list = supDeptListResp.getData();
        for (SupDeptViewModel deptViewModel : list) {
            deptViewModel.setViewModelListenerClazz(getClass());
            supDeptItems.add(1, deptViewModel);
            //递归到组织
            if (!TextUtils.isEmpty(deptViewModel.getDeptParentId())) {
                postSupDeptRequest(deptViewModel.getDeptParentId());
            }
        }
    }


}
