/*
 * Manages the user's contact privacy. A switch sets whether the user's entry is visible, a
 * four-column grid lists the specific people allowed to see it, and each contact has its own hide
 * flag. Every server call is an EventBus post of a SettingPrivacyEvent or SysMemberEvent with a
 * numeric code. Each post carries a new instance of one of the nested ApiResult classes, and the
 * subscriber that takes that class handles the reply on the main thread. targets is the local list
 * of allowed people, and displayedTargets is what the grid draws. A new selection first sends one
 * code 4 request per old target and applies the new set only after every one of them has
 * succeeded.
 */
package com.velmemex.ehome.activity.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.velmemex.ehome.databinding.SettingActivityPrivacyBinding;
import com.logging.core.Logger;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.activity.contacts.PersonalInfoActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.SettingPrivacyConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.SettingPrivacyEvent;
import com.velmemex.ehome.event.SysMemberEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ContactModel;
import com.velmemex.ehome.model.SysMemberInfo;
import com.velmemex.ehome.model.TargetModel;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.member.SettingPrivacyViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivacyActivity extends BaseActivity {

    private SettingActivityPrivacyBinding binding;

    /**
     * Holds the last list from ContactInfoListResp; only the first entry's hide flag drives the
     * switch.
     */
    private List<SettingPrivacyViewModel> settingPrivacies;
    /**
     * Local copy of the allowed people. Its size is the count shown in the label and also the
     * number of successful code 4 replies that deleteTargetResp waits for.
     */
    private List<TargetModel> targets = new ArrayList();
    private SysMemberInfo sysMemberInfo;
    private ObservableList memberCache = new ObservableArrayList<>();
    /**
     * Backs the grid through listViewModel. showTargets refills it, except on the empty path in
     * deleteTargetResp, which clears it directly.
     */
    private ObservableList displayedTargets = new ObservableArrayList<>();
    private ListViewModel listViewModel;
    /** 当前删除人的个数 */
    private int deleteCount = 0;

    /**
     * 联系人是否显示
     * @param contactModel
     */
    private void toggleContactHide(ContactModel contactModel) {
        // Flips "T" and "F", and any value other than "T" becomes "T". The local model is changed
        // before the request. updateContactResp reverts it and toasts on error.
        contactModel.setIsHide(contactModel.getIsHide().equals("T") ? "F" : "T");
        // Code 6 sends the contact id together with the already flipped flag.
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyValue(contactModel.getContactId());
        event.setPrivacyDesc(contactModel.getIsHide());
        event.setPrivacyDetail(new ContactUpdateResp(contactModel));
        event.setCode(6);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 发送更新设置状态(是否可见)
     * @param privacyStatus
     */
    private void sendPrivacyStatus(String privacyStatus) {
        // Code 3 sends the token and "T" or "F". A failure only shows a toast in
        // updatePrivacyResp, and the switch stays where the user put it.
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyId(MyApp.token);
        event.setPrivacyDetail(new PrivacyUpdateResp());
        event.setPrivacyDesc(privacyStatus);
        event.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * 发送选择的人员给指定人员
     * @param targetId
     * @param members
     */
    private void sendMembersForTarget(String targetId, ArrayList<ChooseMemberViewModel> members) {
        // Code 4 names one existing person through targetId and carries the whole new selection.
        // The reply comes back as SelectedMembers holding that same list, so deleteTargetResp can
        // apply it after the last reply.
        SysMemberEvent sysMemberEvent = new SysMemberEvent();
        sysMemberEvent.setCode(4);
        sysMemberEvent.setMemberDetail(new SelectedMembers(members));
        sysMemberEvent.setMemberName(MyApp.token);
        sysMemberEvent.setMemberCode(targetId);
        EventBus.getDefault().post(GEvent.Builder(sysMemberEvent));
    }
    private void addTargetRequest(String appointorId) {
        // Code 5 adds one person by id; addTargetResp handles the reply.
        SysMemberEvent sysMemberEvent = new SysMemberEvent();
        sysMemberEvent.setCode(5);
        sysMemberEvent.setMemberDetail(new PrivacyActivity.AddTargetResp());
        sysMemberEvent.setMemberName(MyApp.token);
        sysMemberEvent.setMemberCode(appointorId);
        EventBus.getDefault().post(GEvent.Builder(sysMemberEvent));
    }

    /**
     * 显示指定人员
     * @param targets
     */
    private void showTargets(List<TargetModel> targets) {
        // Copies the argument into the grid's list, but the count in the label comes from the
        // targets field. Every caller passes targets or a list with the same contents.
        displayedTargets.clear();
        for (TargetModel target : targets) {
            displayedTargets.add(target);
        }
        binding.textView2.setText("指定人员可见(" + this.targets.size() + ")");
    }

    /**
     * 通讯录隐藏设置
     * @param contactList
     */
    private void applyPrivacySettings(List<SettingPrivacyViewModel> contactList) {
        // A null list is ignored and keeps the previous settingPrivacies. An empty list replaces
        // it but leaves the switch alone.
        if (contactList!=null) {
            this.settingPrivacies = contactList;
            if (this.settingPrivacies.size() > 0) {
                SettingPrivacyViewModel settingPrivacy = this.settingPrivacies.get(0);
                if (!TextUtils.isEmpty(settingPrivacy.getIsHide())) {
                    if ("T".equals(settingPrivacy.getIsHide())) {
                        // toggle() runs only when the switch disagrees with the server value,
                        // where "T" means checked and any other non-empty value means unchecked.
                        // If the checked-change listener is set, it then fires: it sends that
                        // state back and shows or hides the target area.
                        if (!binding.contactSwitch.isChecked()) {
                            binding.contactSwitch.toggle();
                        }
                    } else {
                        if (binding.contactSwitch.isChecked()) {
                            binding.contactSwitch.toggle();
                        }
                    }
                }

            }
        }
    }

    private void setTranslucentStatus() {
        // Both requests go out before bindListeners runs in onCreate, and their replies arrive
        // later through the subscribers.
        requestSysMemberInfo();
        requestContactList();
    }
    private void bindListeners() {
        binding.contactSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked loads the targets, sends "T" and shows the target area. Unchecked sends
                // "F" and hides it.
                if (isChecked) {
                    setPrivacyShown();
                    Logger.log("isChecked");
                } else {
                    setPrivacyHidden();
                    Logger.log("NO ```isChecked");
                }
            }
        });

        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyActivity.this.finish();
            }
        });
        binding.selectTargetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current targets as preselected members and 6 as the selection mode.
                // The result returns in onActivityResult under request code 0x9b.
                int chatFrom = 6;
                Intent intent = new Intent(getApplicationContext(), ChooseMembersActivity.class);
                ArrayList<ChooseMemberViewModel> exteralChoosedMembers = new ArrayList<>();
                ArrayList<ChooseMemberViewModel> selectedMembers = new ArrayList<>();
                for (TargetModel target : targets) {
                    ChooseMemberViewModel member = new ChooseMemberViewModel();
                    member.setUserId(target.getAppointorId());
                    member.setUserName(target.getAppointor());
                    selectedMembers.add(member);
                }
                intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", selectedMembers);
                intent.putExtra("intent_key_selecmodel",chatFrom);
                startActivityForResult(intent, 0x9b);
            }
        });
    }

    private void setPrivacyHidden() {
        sendPrivacyStatus("F");
        binding.targetLayoutContainer.setVisibility(View.GONE);
    }

    private void setPrivacyShown() {
        // The target request goes out before the status update, and the two replies are handled
        // independently.
        requestTargetPersons();
        sendPrivacyStatus("T");
        binding.targetLayoutContainer.setVisibility(View.VISIBLE);
    }
    private void requestTargetPersons() {
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyId(MyApp.token);
        event.setPrivacyDetail(new TargetPersonResp());
        event.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(event));
    }
    private void requestContactList() {
        // Code 2 asks for the current user's contact list, with a SettingPrivacyConverter
        // attached; contactInfo_listResp receives the reply.
        SettingPrivacyEvent event = new SettingPrivacyEvent();
        event.setPrivacyDetail(new PrivacyActivity.ContactInfoListResp());
        event.setConverter(new SettingPrivacyConverter());
        event.setCode(2);
        event.setPrivacyName(MyApp.userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }
    private void requestSysMemberInfo() {
        SysMemberEvent sysMemberEvent = new SysMemberEvent();
        // Code 1 asks for the current user's member info; the reply is only stored in
        // sysMemberInfo.
        sysMemberEvent.setCode(1);
        sysMemberEvent.setMemberDetail(new SysMemberInfoResp());
        sysMemberEvent.setMemberId(MyApp.userId);
        sysMemberEvent.setMemberName(MyApp.token);
        EventBus.getDefault().post(GEvent.Builder(sysMemberEvent));
    }

    /**
     * 更新指定人员可见数据
     * @param selectedPeoples
     */
    public void updateTargets(List<ChooseMemberViewModel> selectedPeoples) {
        // Replaces the local targets and redraws them, then sends one add request per target.
        // addTargetResp logs the outcome and tells the user of a failure.
        targets.clear();//清除已有的
        // Each selected member becomes a TargetModel with the same id and name. Duplicates in the
        // selection stay as separate targets.
        for (ChooseMemberViewModel people : selectedPeoples) {
            String userId = people.getUserId();
            String userName = people.getUserName();
            TargetModel target = new TargetModel();
            target.setAppointor(userName);
            target.setAppointorId(userId);
            targets.add(target);
        }
        showTargets(targets);//重新添加
        for (TargetModel targetModel : targets) {
            addTargetRequest(targetModel.getAppointorId());
        }


    }


    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        switch (view.getId()) {
            // A contact row toggles its hide flag, and a person in the grid opens
            // PersonalInfoActivity with that person's id. The casts rely on the view model behind
            // each id being of the matching type.
            case R.id.item_project_container:
                toggleContactHide((ContactModel) viewModel);
                break;
            case R.id.item_privacy_tv_text:
                TargetModel targetModel = (TargetModel) viewModel;
                Intent intent = new Intent(this, PersonalInfoActivity.class);
                intent.putExtra("userId", targetModel.getAppointorId());
                this.startActivity(intent);
                break;
        }
    }
    private static class AddTargetResp extends ApiResult<Object> {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTargetResp(PrivacyActivity.AddTargetResp resp){
        // Each add request gets its own reply, so a selection of three can log and toast up to
        // three failures.
        if (resp.getError() != null) {
            Logger.logWithTag(this.getClass().getSimpleName(),"添加失败，请稍后再试!"+resp.getError().getMsg());
            // The grid already shows the target, so the user is told that adding it failed.
            Toast.makeText(getApplicationContext(), "添加失败，请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            Logger.logWithTag(this.getClass().getSimpleName(),"添加成功");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void contactInfo_listResp(ContactInfoListResp resp) {
        // On error nothing changes, and the switch keeps its current position.
        if (resp.getError() == null) {
            applyPrivacySettings(resp.getData());
        }
    }
    /** 删除指定人员应答事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTargetResp(SelectedMembers result) {
        if (result.getError() != null) {
            Logger.logWithTag(this.getClass().getSimpleName(),"删除失败，请稍后再试!");
            // A failed reply is not counted, so the new selection is not applied: the user is
            // told, and the targets the server holds are shown for the next selection.
            Toast.makeText(getApplicationContext(), "删除失败，请稍后再试!", Toast.LENGTH_SHORT).show();
            requestTargetPersons();
        } else {
            //每次删除一个指定人员时、算完成--
            deleteCount++;
            Logger.logWithTag(this.getClass().getSimpleName(),"删除个数" + deleteCount + "删除总数：" + result.getSelectedMembers().size());
            // Example: with 3 old targets and a new pick of 2, three code 4 requests go out. Only
            // the third success brings deleteCount to 3, and then updateTargets replaces targets
            // with the 2 and sends two code 5 adds. targets is unchanged until then, so the
            // comparison uses the old size.
            if (deleteCount == targets.size()) { // 如果已经删除完targets中存有的人员，重新添加一次，保证后台、前段的修改一致
                if (result.getSelectedMembers()!=null && result.getSelectedMembers().size()>0) { // 选中的人员不为空时重新添加
                    updateTargets(result.getSelectedMembers());
                } else {//清空所有的人员
                    targets.clear();
                    displayedTargets.clear();
                    // Also removes the grid's laid-out views, so no person stays on screen after
                    // the list is emptied.
                    binding.targetList.getLayoutManager().removeAllViews();
                    binding.textView2.setText("指定人员可见(" + targets.size() + ")");
                }
                Logger.logWithTag(this.getClass().getSimpleName(),"开始添加");
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 0x9b is handled; every other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 0x9b:
                        ArrayList<ChooseMemberViewModel> selectedPeoples = data.getParcelableArrayListExtra("choosed_members");
                        Logger.logWithTag(PrivacyActivity.this.getClass().getSimpleName(),"个数"+selectedPeoples.size());
                        if (selectedPeoples!=null&&selectedPeoples.size()>0) {
                            // With no current targets there is nothing to remove, so the selection
                            // is applied at once.
                            if (targets.size() > 0) {
                                deleteCount = 0;
                                for (TargetModel target : targets) {
                                    sendMembersForTarget(target.getAppointorId(), selectedPeoples);
                                }
                            } else {
                                updateTargets(selectedPeoples);
                            }
                        } else {
                            // An empty selection asks the server to remove every current target.
                            // When the last success arrives, the carried list is empty, so
                            // deleteTargetResp clears targets and the grid. With no current
                            // targets nothing is sent.
                            deleteCount = 0;
                            Logger.logWithTag(PrivacyActivity.this.getClass().getSimpleName(),"选中的不大于0");
                            if (targets.size() > 0) {
                                for (TargetModel target : targets) {
                                    sendMembersForTarget(target.getAppointorId(), selectedPeoples);
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 创建首次执行
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Both registrations are undone in onDestroy.
        ViewListenerManager.getInstance().reigester(PrivacyActivity.this);
        //获取控件布局
        binding = DataBindingUtil.setContentView(PrivacyActivity.this, R.layout.setting_activity_privacy);
        //指定人员列表
        listViewModel = new ListViewModel(displayedTargets,R.layout.setting_item_privacy_person);//指定人员列表的模型
        // Four columns, laid out vertically with reverse layout, so the grid fills from the bottom
        // and the first target sits in the bottom row.
        GridLayoutManager layoutManager = new GridLayoutManager(PrivacyActivity.this, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(true);
        listViewModel.setLayoutManager(layoutManager);
        binding.setViewModel(listViewModel); //把列表viewModel放入布局中
        // The initial requests go out only after the grid model is bound, so replies that call
        // showTargets draw into a list that is ready.
        setTranslucentStatus();
        bindListeners();
    }

    /**
     * 销毁时
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//取消EventBus注册
        ViewListenerManager.getInstance().unreigester(PrivacyActivity.this);
    }

    /**
     * 成员信息应答
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysMemberInfoResp(SysMemberInfoResp resp) {
        // Stored as received, even when the reply carries an error.
        sysMemberInfo = resp.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void targetPersonResp(TargetPersonResp resp) {
        if (resp.getError() == null) {
            // The server list replaces the local one wholesale. On error, targets is left
            // unchanged.
            targets.clear();
            List<TargetModel> targetModelList = resp.getData();
            // A null or empty list leaves targets cleared and redraws the empty grid and the
            // count.
            if(targetModelList!=null&&targetModelList!=null&&targetModelList.size()>0){
                for (TargetModel target : targetModelList) {
                    targets.add(target);


                }
                showTargets(targetModelList);
            } else {
                showTargets(targets);
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateContactResp(ContactUpdateResp resp) {
        if (resp.getError() != null) {
            // Flips the flag back by the same rule toggleContactHide used, so a "T" or "F" value
            // returns to what it was before the tap.
            resp.contactModel.setIsHide("T".equals(resp.contactModel.getIsHide()) ? "F" : "T");
            Toast.makeText(getApplicationContext(), "更新无效，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePrivacyResp(PrivacyUpdateResp resp) {
        // The switch is not moved back on failure.
        if (resp.getError() != null) {
            Toast.makeText(getApplicationContext(), "更新状态无效，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the toggled contact model alongside its request. updateContactResp reverts it on error.
     */
    private static class ContactUpdateResp extends ApiResult<Object> {
        /**
         * The same object that toggleContactHide changed, so the revert applies to it directly.
         */
        private ContactModel contactModel;
        public ContactUpdateResp(ContactModel contactModel){
            this.contactModel = contactModel;
        }
    }
    private static class PrivacyUpdateResp extends ApiResult<Object> {
    }

    private static class SysMemberInfoResp extends ApiResult<SysMemberInfo> {
    }
    /**
     * Reply type for requestTargetPersons, which uses code 5 on a SettingPrivacyEvent. Code 5 on a
     * SysMemberEvent is the separate add request.
     */
    private static class TargetPersonResp extends ApiResult<List<TargetModel>> {
    }

    private static class ContactInfoListResp extends ApiResult<List<SettingPrivacyViewModel>> {
    }
    private static class SelectedMembers extends ApiResult<Object> {
        /**
         * The selection sent with a code 4 request, handed back so deleteTargetResp knows what to
         * apply once all removals succeed.
         */
        private ArrayList<ChooseMemberViewModel> selectedMembers;
        public SelectedMembers(ArrayList<ChooseMemberViewModel> selectedPeoples) {
            this.selectedMembers = selectedPeoples;
        }
        public ArrayList<ChooseMemberViewModel> getSelectedMembers(){
            return selectedMembers;
        }
    }


}
