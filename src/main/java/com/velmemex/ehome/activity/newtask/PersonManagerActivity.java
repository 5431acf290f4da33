/*
 * Shows and edits the people holding one role on a task, with the role chosen by the "type" launch
 * extra. onCreate registers with EventBus, binds operatorList to a list view model, and reads the
 * launch extras before posting a load event. The OperatorListResp handler fills the visible list
 * and the per-role member lists, which later preselect or hide people in ChooseMemberActivity. A
 * pick that comes back through onActivityResult is posted as a change event, and its
 * ChangeTypeResp reply triggers a fresh load. Tapping a row removes it locally and posts a delete
 * event answered by DeleteResp, while avatars arrive separately and are written into rows found
 * through operatorMap.
 */
package com.velmemex.ehome.activity.newtask;

import android.databinding.Observable;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewTaskPersonManagerBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMemberActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobOperatorConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.request.workflow.job.operator.TaskMemberChangeRequest;
import com.velmemex.ehome.request.workflow.job.operator.TaskPersonDeleteRequest;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.velmemex.ehome.viewmodel.task.JobOperatorViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonManagerActivity extends BaseActivity {

    /**
     * Generated binding for the person-manager layout; its titleText, noDataText, selectImage and
     * backLayout views are updated here.
     */
    private NewTaskPersonManagerBinding binding;

    /**
     * Backing list of the list view model built in onCreate, so adding or removing entries here
     * updates the shown rows directly; it holds JobOperatorViewModel items for the current role.
     */
    private ObservableList<Observable> operatorList = new ObservableArrayList<>();

    /**
     * Role code from the launch intent; it selects the chooser request, the permission rule, the
     * title label and which member list a load fills.
     */
    private String type;
    private String orgId;
    private String jobId;
    /**
     * Compared against "100" before any change; at that value every edit path shows a toast
     * instead.
     */
    private String progress;
    /**
     * Values "2" and "5" make checkPermission refuse all changes.
     */
    private String checkState;

    /**
     * Filled only when type is "3", with the ids of the current people in charge, and passed to
     * the chooser so they are not offered again.
     */
    private ArrayList<String> notShowIds = new ArrayList<>();
    /**
     * Current holders of each role as chooser models, rebuilt on every load and passed to
     * ChooseMemberActivity as the preselected members.
     */
    private ArrayList<ChooseMemberViewModel> reviewers = new ArrayList<>();
    private ArrayList<ChooseMemberViewModel> collaborators = new ArrayList<>();
    private ArrayList<ChooseMemberViewModel> ccMembers = new ArrayList<>();

    /**
     * Maps a user id to its row model so an avatar reply, which carries the user id as its tag,
     * can update the right row; later loads overwrite entries with the same id.
     */
    private Map<String, JobOperatorViewModel> operatorMap = new HashMap<>();

    private String workType;
    private boolean isCreator;
    private boolean isCharge;
    /**
     * Set when the user agrees to replace the last reviewer; while true the reviewer chooser opens
     * without the current reviewers preselected, and it is reset after an accepted reviewer pick
     * returns.
     */
    private boolean reviewerCleared = false;
    private String reviewed;
    /**
     * Excluded from the reviewer chooser, so the person in charge is not offered as a reviewer.
     */
    private String chargeUserId;

    /**
     * Asks for the operator list of one role. The event's unit comes from the type field but the
     * reply object carries the parameter, and the OperatorListResp handler uses that reply value
     * to decide which member list to fill.
     */
    private void loadOperators(String jobId, String type) {
        TaskEvent operatorEvent = new TaskEvent();
        operatorEvent.setUnit(this.type);
        operatorEvent.setSourceType(jobId);
        operatorEvent.setDetail(new OperatorListResp(type));
        operatorEvent.setConverter(new JobOperatorConverter());
        operatorEvent.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(operatorEvent));
    }

    /**
     * Posts the new member set for one role with the app token and org id; the ChangeTypeResp
     * reply carries the same role code so changeResp can reload exactly that list.
     */
    private void changeOperators(List<TaskMemberChangeRequest.Users> list, String type) {
        TaskEvent operatorEvent = new TaskEvent();
        operatorEvent.setTitle(MyApp.token);
        operatorEvent.setSerial(this.orgId);
        operatorEvent.setSourceType(jobId);
        operatorEvent.setDetail(new ChangeTypeResp(type));
        operatorEvent.setUnit(type);
        operatorEvent.setCode(17);
        operatorEvent.setMembers(list);
        EventBus.getDefault().post(GEvent.Builder(operatorEvent));
    }

    /**
     * Requests one user's avatar; the reply lands in userAvatarResp, which matches it back to a
     * row by its tag through operatorMap.
     */
    private void loadAvatar(String userId) {
        AvatarEvent avatarEvent = new AvatarEvent();
        avatarEvent.setResult(userId);
        avatarEvent.setUser(new AvatarResp());
        avatarEvent.setPath(userId);
        avatarEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * Shown instead of deleting when the last reviewer is tapped; confirming opens the reviewer
     * chooser with nothing preselected, and cancelling leaves the list as it is.
     */
    private void showEmptyReviewerDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("审核人不能为空，点击确定选择新审核人");
        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Must be set before chooseMembers so the type "4" branch skips the preselected
                // reviewers.
                reviewerCleared = true;
                chooseMembers();
            }
        });
        dialogBuilder.show();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from both the event bus and the view listener manager, matching the
        // registrations in onCreate, so bus replies that arrive after the screen closes are no
        // longer delivered here.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Wires the add button and the back area; the add button goes through the same permission and
     * progress checks as deleting a row before opening the chooser.
     */
    private void bindListeners() {
        binding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkPermission(type)) {
                    if (progress.equals("100")) {
                        Toast.makeText(getApplicationContext(), "待审核或已完成任务不允许变更协作人/审核人/抄送人", Toast.LENGTH_SHORT).show();
                    } else {
                        chooseMembers();
                    }
                }
            }
        });

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // type: 2 collaborators, 3 person in charge, 4 reviewers, 5 cc members
    private void chooseMembers() {
        // Each role opens the chooser with its own request code, which onActivityResult maps back
        // to the role: 14 for collaborators, 1 for the person in charge, 13 for reviewers and 15
        // for cc members.
        if (type.equals("2")) {
            Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
            intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", collaborators);
            intent.putExtra("intent_key_choose_ok_redirect", 9);
            startActivityForResult(intent, 14);
        } else if (type.equals("3")) {
            Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
            // The person-in-charge chooser gets the current holders as ids to hide rather than as
            // preselected members, and also passes a selection-mode extra.
            intent.putStringArrayListExtra("not_show_ids", notShowIds);
            intent.putExtra("intent_key_selecmodel", 5);
            intent.putExtra("intent_key_choose_ok_redirect", 8);
            startActivityForResult(intent, 1);
        } else if (type.equals("4")) {
            Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
            if (!reviewerCleared) {
                intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", reviewers);
            }
            // The not_show_ids list always has exactly one entry here, the charge user id from the
            // launch intent.
            ArrayList<String> lists = new ArrayList<>();
            lists.add(chargeUserId);
            intent.putStringArrayListExtra("not_show_ids", lists);
            intent.putExtra("intent_key_choose_ok_redirect", 9);
            startActivityForResult(intent, 13);
        } else if (type.equals("5")) {
            Intent intent = new Intent(getApplicationContext(), ChooseMemberActivity.class);
            intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", ccMembers);
            intent.putExtra("intent_key_choose_ok_redirect", 9);
            startActivityForResult(intent, 15);
        }
    }

    /**
     * Drops the member with the same user id from the list matching the current role, then also
     * removes the given object itself from whichever list holds it by equals.
     */
    public void removeMember(ChooseMemberViewModel model) {
        if (type.equals("2")) {
            for (int i = 0; i < collaborators.size(); i++) {
                ChooseMemberViewModel member = collaborators.get(i);
                if (member.getUserId().equals(model.getUserId())) {
                    collaborators.remove(member);
                }
            }
        } else if (type.equals("4")) {
            for (int i = 0; i < reviewers.size(); i++) {
                ChooseMemberViewModel member = reviewers.get(i);
                if (member.getUserId().equals(model.getUserId())) {
                    reviewers.remove(member);
                }
            }
        } else if (type.equals("5")) {
            for (int i = 0; i < ccMembers.size(); i++) {
                ChooseMemberViewModel member = ccMembers.get(i);
                if (member.getUserId().equals(model.getUserId())) {
                    ccMembers.remove(member);
                }
            }
        }

        // Second pass works on object equality rather than user id; it touches at most one list
        // because of the else-if chain.
        if (reviewers.contains(model)) {
            reviewers.remove(model);
        } else if (collaborators.contains(model)) {
            collaborators.remove(model);
        } else if (ccMembers.contains(model)) {
            ccMembers.remove(model);
        }
    }

    /**
     * Returns true only if the change is allowed, showing a toast in every refused case. A task
     * whose checkState is "2" or "5" refuses all roles; reviewers (type "4") may be changed only
     * by the creator; every other role by the creator or the person in charge. Example: isCharge
     * true, isCreator false, type "4" gives false with the no-permission toast.
     */
    public boolean checkPermission(String operatorType) {
        boolean result = false;

        if ("2".equals(checkState) || "5".equals(checkState)) {
            Toast.makeText(getApplicationContext(), "待审核或已完成任务不允许变更协作人/审核人/抄送人", Toast.LENGTH_SHORT).show();
        } else if (operatorType.equals(String.valueOf(4))) {
            if (isCreator) {
                result = true;
            } else {
                Toast.makeText(getApplicationContext(), "暂无权限更改此操作人", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isCharge || isCreator) {
                result = true;
            } else {
                Toast.makeText(getApplicationContext(), "暂无权限更改此操作人", Toast.LENGTH_SHORT).show();
            }
        }

        return result;
    }

    /**
     * Posts a delete for the given operators of this job; the outcome only shows a toast in
     * deletePersonResp and does not reload the list.
     */
    public void deleteOperators(List<TaskPersonDeleteRequest.Operators> list) {
        TaskEvent operatorEvent = new TaskEvent();
        operatorEvent.setSourceType(jobId);
        operatorEvent.setOperators(list);
        operatorEvent.setDetail(new DeleteResp());
        operatorEvent.setCode(33);
        EventBus.getDefault().post(GEvent.Builder(operatorEvent));
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        switch (view.getId()) {
            case R.id.newtask_item_person_manager:
                if (checkPermission(type)) {
                    if (progress.equals("100")) {
                        Toast.makeText(getApplicationContext(), "待审核或已完成任务不允许变更协作人/审核人/抄送人", Toast.LENGTH_SHORT).show();
                    } else {
                        // With one reviewer left, deleting would leave the task without reviewers,
                        // so the dialog offers a replacement instead.
                        if (type.equals("4") && operatorList.size() == 1) {
                            showEmptyReviewerDialog();
                        } else {
                            JobOperatorViewModel model = (JobOperatorViewModel) viewModel;
                            // Removing from the observable list updates the shown rows at once.
                            operatorList.remove(model);

                            // removeMember matches by user id, so a fresh chooser model with only
                            // id and name is enough.
                            ChooseMemberViewModel cmvm = new ChooseMemberViewModel();
                            cmvm.setUserId(model.getUserId());
                            cmvm.setUserName(model.getUserName());
                            removeMember(cmvm);

                            String roleName = getRoleName();

                            // Recomputes the title count after the removal; e.g. two cc members
                            // with one removed shows the cc label followed by (1) and keeps the
                            // empty text hidden.
                            if (operatorList != null && operatorList.size() > 0) {
                                binding.titleText.setText(roleName + "(" + operatorList.size() + ")");
                                binding.noDataText.setVisibility(View.GONE);
                            } else {
                                binding.titleText.setText(roleName + "(0)");
                                binding.noDataText.setVisibility(View.VISIBLE);
                            }
                            List<TaskPersonDeleteRequest.Operators> list = new ArrayList<>();
                            TaskPersonDeleteRequest.Operators mcd = new TaskPersonDeleteRequest.Operators();
                            mcd.setUserId(model.getUserId());
                            mcd.setType(model.getType());
                            list.add(mcd);
                            deleteOperators(list);
                        }
                    }
                    break;
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeResp(ChangeTypeResp resp) {
        String type = resp.getValue();
        loadOperators(jobId, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeResp(OperatorListResp resp) {
        // The role code comes from the reply, set when loadOperators built it; the local
        // operatorList shadows the field, which is reached through this.
        String type = resp.getValue();
        List<JobOperatorViewModel> operatorList = resp.getData();

        String roleName = getRoleName();

        // Title shows the role label and count, e.g. three reviewers gives the reviewer label
        // followed by (3); an empty or null list shows (0) and reveals the no-data text.
        if (operatorList != null && operatorList.size() > 0) {
            binding.titleText.setText(roleName + "(" + operatorList.size() + ")");
            binding.noDataText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(roleName + "(0)");
            binding.noDataText.setVisibility(View.VISIBLE);
        }
        // All lists are cleared before the null check, so a null reply leaves the screen and every
        // preselection list empty.
        this.operatorList.clear();
        collaborators.clear();
        notShowIds.clear();
        reviewers.clear();
        ccMembers.clear();
        if (operatorList == null) {
            return;
        }
        // Each operator is added to the bound list, indexed for its avatar, and its avatar
        // requested; then it is copied into the member list of its role, or for type "3" only its
        // id is kept to hide in the chooser.
        for (JobOperatorViewModel model : operatorList) {
            operatorMap.put(model.getUserId(), model);
            this.operatorList.add(model);
            loadAvatar(model.getUserId());

            if (type.equals("2")) {
                ChooseMemberViewModel cmvm = new ChooseMemberViewModel();
                cmvm.setUserId(model.getUserId());
                cmvm.setUserName(model.getUserName());
                collaborators.add(cmvm);
            } else if (type.equals("3")) {
                notShowIds.add(model.getUserId());
            } else if (type.equals("4")) {
                ChooseMemberViewModel cmvm = new ChooseMemberViewModel();
                cmvm.setUserId(model.getUserId());
                cmvm.setUserName(model.getUserName());
                reviewers.add(cmvm);
            } else if (type.equals("5")) {
                ChooseMemberViewModel cmvm = new ChooseMemberViewModel();
                cmvm.setUserId(model.getUserId());
                cmvm.setUserName(model.getUserName());
                ccMembers.add(cmvm);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletePersonResp(DeleteResp resp) {
        // A non-null error from the reply means failure; either way only a toast is shown and the
        // list already reflects the local removal.
        if (resp.getError() != null) {
            Toast.makeText(this, "请求失败，请稍后再试!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads all launch extras and then starts the first load; onCreate calls it after binding is
     * set, which the load reply needs since it writes to binding views.
     */
    public void setTranslucentStatus() {
        type = getIntent().getStringExtra("type");
        jobId = getIntent().getStringExtra("jobid");
        orgId = getIntent().getStringExtra("orgId");
        progress = getIntent().getStringExtra("progress");
        checkState = getIntent().getStringExtra("checkstate");
        workType = getIntent().getStringExtra("worktype");
        isCreator = getIntent().getBooleanExtra("iscreate", false);
        isCharge = getIntent().getBooleanExtra("ischarge", false);
        reviewed = getIntent().getStringExtra("reviewed");
        chargeUserId = getIntent().getStringExtra("charge_userid");

        loadOperators(jobId, type);
    }

    /**
     * Maps the role code to its display label; an unknown code yields an empty string.
     */
    public String getRoleName() {
        String roleName = "";

        if (type.equals("2")) {
            roleName = "协作人";
        } else if (type.equals("3")) {
            roleName = "负责人";
        } else if (type.equals("4")) {
            roleName = "审核人";
        } else if (type.equals("5")) {
            roleName = "抄送人";
        }

        return roleName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless OK, and even an OK result is dropped with a toast when
        // progress is "100".
        if (resultCode == Activity.RESULT_OK) {
            if (progress.equals("100")) {
                Toast.makeText(getApplicationContext(), "此状态不可更改操作人", Toast.LENGTH_SHORT).show();
            } else {
                // The request code identifies the role picked in chooseMembers; each branch
                // converts the chosen members to request users and posts the full new set for that
                // role.
                switch (requestCode) {
                    case 1:
                        List<TaskMemberChangeRequest.Users> list = new ArrayList<>();
                        List<ChooseMemberViewModel> members = data.getParcelableArrayListExtra("choosed_members");
                        for (ChooseMemberViewModel model : members) {
                            TaskMemberChangeRequest.Users cd = new TaskMemberChangeRequest.Users();
                            cd.setUserName(model.getUserName());
                            cd.setUserId(model.getUserId());
                            list.add(cd);
                        }
                        changeOperators(list, "3");
                        break;
                    case 14:
                        List<TaskMemberChangeRequest.Users> arrayFriends1 = new ArrayList<>();
                        ArrayList<ChooseMemberViewModel> chooses1 = data.getParcelableArrayListExtra("choosed_members");

                        for (ChooseMemberViewModel member : chooses1) {
                            TaskMemberChangeRequest.Users cd = new TaskMemberChangeRequest.Users();
                            cd.setUserName(member.getUserName());
                            cd.setUserId(member.getUserId());
                            arrayFriends1.add(cd);
                        }
                        changeOperators(arrayFriends1, "2");
                        break;
                    case 13:
                        List<TaskMemberChangeRequest.Users> arrayFriends2 = new ArrayList<>();
                        ArrayList<ChooseMemberViewModel> chooses2 = data.getParcelableArrayListExtra("choosed_members");

                        // Only the reviewer branch checks for a null or empty pick, so choosing no
                        // reviewers sends no change; the reviewerCleared flag is reset either way.
                        if (chooses2 != null && chooses2.size() > 0) {
                            for (ChooseMemberViewModel member : chooses2) {
                                TaskMemberChangeRequest.Users cd = new TaskMemberChangeRequest.Users();
                                cd.setUserName(member.getUserName());
                                cd.setUserId(member.getUserId());
                                arrayFriends2.add(cd);
                            }
                            changeOperators(arrayFriends2, "4");
                        }
                        reviewerCleared = false;
                        break;
                    case 15:
                        List<TaskMemberChangeRequest.Users> arrayFriends3 = new ArrayList<>();
                        ArrayList<ChooseMemberViewModel> chooses = data.getParcelableArrayListExtra("choosed_members");

                        for (ChooseMemberViewModel member : chooses) {
                            TaskMemberChangeRequest.Users cd = new TaskMemberChangeRequest.Users();
                            cd.setUserName(member.getUserName());
                            cd.setUserId(member.getUserId());
                            arrayFriends3.add(cd);
                        }
                        changeOperators(arrayFriends3, "5");
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes first so the replies to the load started in setTranslucentStatus can
        // reach this activity.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.newtask_activity_person_manager);
        // The list view model wraps operatorList with the row layout, so later changes to that
        // list drive the display.
        ListViewModel viewModel = new ListViewModel(operatorList, R.layout.newtask_item_person_manager, new LinearLayoutManager(this));
        viewModel.setShowViewDivider(true);
        binding.setViewModel(viewModel);
        setTranslucentStatus();
        bindListeners();
    }

    /**
     * Reply for the operator list; it remembers the role code the load was made for.
     */
    private static class OperatorListResp extends ApiResult<List<JobOperatorViewModel>> {
        private String value;

        public OperatorListResp(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Reply type for deletes; only its error is read.
     */
    private static class DeleteResp extends ApiResult<Object> {
    }

    /**
     * Reply for a membership change, carrying the role code to reload.
     */
    private static class ChangeTypeResp extends ApiResult<Object> {
        public String value;

        public ChangeTypeResp(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Reply holding one user's avatar, matched to a row by its tag.
     */
    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAvatarResp(AvatarResp resp) {
        AvatarViewModel model = resp.getData();
        if (operatorMap.get(model.getTag()) != null) {
            com.logging.core.Logger.log("url:" + model.getUrl());
            operatorMap.get(model.getTag()).setAvatar(model.getUrl());
            com.logging.core.Logger.log("attentionUserMap:" + operatorMap.get(model.getTag()).getUserName() + "url:" + operatorMap.get(model.getTag()).getAvatar());
        }
    }
}
