/*
 * Shows one approval process instance: a WebView with its form page, a list of its approval steps,
 * and a bottom bar to agree or disagree with the current task. onCreate reads the instance URL,
 * task id, instance id and type from the arguments and registers on EventBus, and
 * onActivityCreated then calls loadContent. Each request is an ApproveEvent post that carries an
 * empty response object of a private class, and the @Subscribe methods taking those classes handle
 * the replies on the main thread. The step list is built in two stages: procinsResp seeds
 * processModels and requests the tasks, and processTaskListResp appends them and publishes the
 * result.
 */
package com.velmemex.ehome.approval.detail;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.velmemex.ehome.databinding.NewapproveFragmentApproveDetailBinding;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.i.a.DateUtils2;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ProcessTask;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.view.dialog.BottomPopupWindow;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApprovalProcessTaskAgreementBottomDialogViewModel;
import com.velmemex.ehome.viewmodel.approve.ApprovalProcessTaskDisagreeBottomDialogViewModel;
import com.velmemex.ehome.viewmodel.approve.ApprovalProcessViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalDetailFragment extends ViewModelAdapter {
    private String processInstanceUrl;
    private String processInstanceTaskId;
    private String processInstanceId;
    /**
     * Page mode. The argument default is 0, and -1 means the mode must be fetched by
     * requestProcessInstanceType. When it is 2, onPageFinished shows the agree/disagree bar, and
     * processInstanceUrlTypeResp sets 3 for the other listed states.
     */
    private int type;
    private ListViewModel listViewModel;
    /**
     * Set only after a successful agree or disagree reply, just before the hosting activity
     * finishes with RESULT_OK.
     */
    private boolean actionDone = false;
    private NewapproveFragmentApproveDetailBinding binding;
    /**
     * The list bound to the RecyclerView through listViewModel. It is replaced in one
     * clear-then-addAll step, so the view never sees a partly built list.
     */
    ObservableArrayList<Observable> processItems = new ObservableArrayList<>();
    /**
     * Staging list for the step rows. procinsResp clears it and adds the launch row, then
     * processTaskListResp appends the task rows and the optional trailing row.
     */
    private List<ApprovalProcessViewModel> processModels = new ArrayList<>();
    private ProgressDialog progressDialog;
    /**
     * Holds whichever bottom popup was opened last. The cancel and submit cases in actionViewModel
     * dismiss this one instance.
     */
    BottomPopupWindow popupDialog = null;
    ApprovalProcessTaskAgreementBottomDialogViewModel agreementViewModel = null;
    ApprovalProcessTaskDisagreeBottomDialogViewModel disagreeViewModel = null;

    /**
     * Lets the host tell whether an approval was submitted successfully in this screen.
     */
    public boolean isActionDone() {
        return actionDone;
    }

    /**
     * Offline, the content is hidden and a retry view is shown; the retry handler repeats the
     * online path below. In both paths the bottom bar starts hidden and is shown only by
     * onPageFinished once type is 2.
     */
    private void loadContent() {
        if (!NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            binding.contentRelativeLayout.setVisibility(View.GONE);
            binding.networkLayout.setVisibility(View.VISIBLE);
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View v) {
                    binding.contentRelativeLayout.setVisibility(View.VISIBLE);
                    binding.networkLayout.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility(View.GONE);
                    // The mode is unknown here, so the page load is left to
                    // processInstanceUrlTypeResp, which sets type and loads the form URL when none
                    // was passed in.
                    if (type == -1) {
                        requestProcessInstanceType(processInstanceId);
                    } else {
                        loadWebPage(processInstanceUrl);
                    }
                    // Runs in both branches, because the step list depends only on the instance id
                    // and not on the page mode.
                    requestProcinsInfo(processInstanceId);
                }
            };
            binding.networkLayout.setNetworkNotAvailableImpl(retryListener);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
            if (type == -1) {
                requestProcessInstanceType(processInstanceId);
            } else {
                loadWebPage(processInstanceUrl);
            }


            requestProcinsInfo(processInstanceId);
        }
    }

    /**
     * Both buttons forward to actionViewModel, which chooses the action from the clicked view's
     * id. The actionType argument is passed the same way for both.
     */
    private void bindClickListeners() {
        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null view model is allowed because the button cases in actionViewModel build
                // their own popup view models.
                actionViewModel(v, null, 1);
            }
        });
        binding.disagreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    /**
     * Posts the agree request for the current task id with the typed reason, which may be empty.
     * The ApprovalAgreeResp object marks approvalAgreeResp as the handler meant for the reply.
     */
    private void submitAgreement(String reason) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setTaskId(processInstanceTaskId);
        approveEvent.setReason(reason);
        approveEvent.setOrganization(new ApprovalAgreeResp());
        approveEvent.setCode(6);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }

    /**
     * Same as submitAgreement, with a different code and with ApprovalDisAgreeResp, so the reply
     * is meant for approvalDisAgreeResp. actionViewModel only calls it with a non-empty reason.
     */
    private void submitDisagreement(String reason) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setTaskId(processInstanceTaskId);
        approveEvent.setReason(reason);
        approveEvent.setOrganization(new ApprovalDisAgreeResp());
        approveEvent.setCode(7);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }

    /**
     * Asks for the instance record that procinsResp uses to build the launch and revocation rows.
     * The instance id travels in the event's start-time field.
     */
    private void requestProcinsInfo(String processInstanceId) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setOrganization(new ProcinsResp());
        approveEvent.setStartTime(processInstanceId);
        approveEvent.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }

    /**
     * Uses the same code and id as requestProcinsInfo. Only the response class differs, and it
     * marks processInstanceUrlTypeResp as the intended handler.
     */
    private void requestProcessInstanceType(String processInstanceId) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setOrganization(new ProcessInstanceUrlResp());
        approveEvent.setStartTime(processInstanceId);
        approveEvent.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }

    /**
     * Loads the form page with JavaScript on, and installs a client that shows a progress dialog
     * while loading and keeps same-site links inside the WebView.
     */
    private void loadWebPage(String url) {
        WebSettings webSettings = binding.webView.getSettings();

        Logger.log("url:" + url);

        webSettings.setJavaScriptEnabled(true);

        // Session values from MyApp are joined with '&', which assumes the url already carries a
        // query string.
        binding.webView.loadUrl(url + "&ak=" + MyApp.deviceToken + "&token=" + MyApp.loginName + "&sysId=" + MyApp.token + "&userId=" + MyApp.userId + "&clientId=YOUR_CLIENT_ID");

        // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even if it has expired,
        // and goes to the network only when none is cached.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is nulled after dismissal, so the next onPageStarted, for example
                // after an in-page link, creates and shows a new one.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                    binding.webView.setEnabled(true);
                }

                // Type can change after the page starts loading, because
                // processInstanceUrlTypeResp may set it to 2 or 3, so the check runs each time a
                // page finishes.
                if (type == 2) {//显示底部操作栏
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                } else {//否则，隐藏底部操作栏
                    binding.bottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The null check keeps redirects, which fire onPageStarted again before
                // onPageFinished, from stacking several dialogs.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("正在加载，请稍候。。。");
                    progressDialog.show();
                    binding.webView.setEnabled(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 表单所在站点的链接在本页打开，其他站点的链接交给系统
                Uri link = Uri.parse(url), form = Uri.parse(processInstanceUrl);
                // Both scheme and authority must match the form URL. With a form at https on host
                // h, a link to https on host h with another path stays in the WebView, while a
                // link on another host or with another scheme, such as tel:, goes to the system.
                if (TextUtils.equals(link.getScheme(), form.getScheme()) && TextUtils.equals(link.getAuthority(), form.getAuthority())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // When no app can handle the link, the exception is only logged and the
                        // click does nothing.
                        startActivity(new Intent(Intent.ACTION_VIEW, link));
                    } catch (ActivityNotFoundException e) {
                        Logger.log("shouldOverrideUrlLoading:" + e.getMessage());
                    }
                }
                // Returning true in both branches means the WebView never navigates by itself:
                // in-site links load through the explicit loadUrl above, and the rest leave the
                // WebView.
                return true;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because loadContent, loadWebPage and the WebView
        // callbacks all reach the views through it.
        binding = (NewapproveFragmentApproveDetailBinding) DataBindingUtil.inflate(
                inflater, R.layout.newapproval_fragment_approve_detail, container, false);
        // Each item in processItems is rendered with the approval-process item layout in a
        // vertical linear list.
        listViewModel = new ListViewModel(processItems, R.layout.approve_item_approval_process, new LinearLayoutManager(getActivity().getApplicationContext()));
        binding.setViewModel(listViewModel);
        // Listeners are bound here, after the binding exists, and before loadContent runs from
        // onActivityCreated.
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to come before loadContent posts any request, so that the replies
        // delivered to this fragment's subscriber methods are not missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Registers this fragment with ViewListenerManager. The popup view models below name this
        // class as their listener, which is how their cancel and submit ids reach actionViewModel.
        ViewListenerManager.getInstance().reigester(this);

        processInstanceUrl = getArguments().getString("intent_key_process_instance_url");
        processInstanceTaskId = getArguments().getString("intent_key_process_instance_task_id");
        processInstanceId = getArguments().getString("intent_key_process_instance_id");
        type = getArguments().getInt("intent_key_type", 0);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int actionType) {
        super.actionViewModel(view, viewModel, actionType);
        switch (view.getId()) {

            case R.id.newapprove_fragment_approve_detail_btn_disagree://不同意
                // A new view model is made on each open, so a reason typed earlier does not carry
                // over.
                disagreeViewModel = new ApprovalProcessTaskDisagreeBottomDialogViewModel();
                disagreeViewModel.setTaskId(processInstanceTaskId);
                disagreeViewModel.setViewModelListenerClazz(ApprovalDetailFragment.class);
                // Asks the popup to raise the soft keyboard so the reason can be typed right away.
                disagreeViewModel.setPopupSoftKeyboard(true);
                popupDialog = new BottomPopupWindow<>(getActivity(), R.layout.approve_dialog_process_task_disagree_bottom_popup_window, disagreeViewModel);
                popupDialog.show();
                break;
            case R.id.newapprove_fragment_approve_detail_btn_agreement://同意
                agreementViewModel = new ApprovalProcessTaskAgreementBottomDialogViewModel();
                agreementViewModel.setTaskId(processInstanceTaskId);
                agreementViewModel.setViewModelListenerClazz(ApprovalDetailFragment.class);
                agreementViewModel.setPopupSoftKeyboard(true);
                popupDialog = new BottomPopupWindow<>(getActivity(), R.layout.approve_dialog_process_task_agreement_bottom_popup_window, agreementViewModel);
                popupDialog.show();

                break;
            case R.id.approve_dialog_process_task_agreement_bottom_popup_window_tv_cancel:
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                break;
            case R.id.approve_dialog_process_task_agreement_bottom_popup_window_tv_submit:
                // The agreement submit accepts an empty reason. It needs agreementViewModel, which
                // the agree-button case sets before this popup can exist.
                submitAgreement(agreementViewModel.getReason());
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                break;
            case R.id.approve_dialog_process_task_disagree_bottom_popup_window_tv_cancel:
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                break;
            case R.id.approve_dialog_process_task_disagree_bottom_popup_window_tv_submit:
                // A disagreement needs a reason. The early return leaves the popup open so the
                // user can fill it in, and nothing is posted.
                if (TextUtils.isEmpty(disagreeViewModel.getReason())) {
                    Toast.makeText(getActivity().getApplicationContext(), "请您填写不同意理由", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitDisagreement(disagreeViewModel.getReason());
                if (popupDialog != null) {
                    popupDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Reply to submitAgreement. On error, a shared network-error notice is shown and the screen
     * stays. On success, the activity finishes with RESULT_OK so the caller can refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalAgreeResp(ApprovalAgreeResp approvalAgreeResp) {
        if (approvalAgreeResp.getError() != null) {
            NetworkErrorHandler.getInstance(getActivity().getApplicationContext()).show();
        } else {
            actionDone = true;
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Reply to submitDisagreement, with the same error and success handling as approvalAgreeResp.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalDisAgreeResp(ApprovalDisAgreeResp approvalDisAgreeResp) {
        if (approvalDisAgreeResp.getError() != null) {
            NetworkErrorHandler.getInstance(getActivity().getApplicationContext()).show();
        } else {
            actionDone = true;
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts here, after onCreateView has built the binding that loadContent needs.
        loadContent();
    }

    /**
     * Reply to requestProcessInstanceType. It sets the page mode from the instance state and loads
     * the form page when no URL came in the arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processInstanceUrlTypeResp(ProcessInstanceUrlResp processInstanceUrlResp) {
        final Procins procins = processInstanceUrlResp.getData();
        if (procins != null) {
            switch (procins.getApprove()) {
                // "N" gives type 2 only when a task id was passed, so the agree/disagree bar
                // appears only if there is a task to act on. Otherwise type keeps its value.
                case "N":
                    if (!TextUtils.isEmpty(processInstanceTaskId)) {
                        type = 2;
                    }
                    break;
                case "C":
                case "B":
                case "A":
                case "D":
                    // These four states all set type 3, so onPageFinished keeps the bottom bar
                    // hidden.
                    type = 3;
                    break;
            }

            if (TextUtils.isEmpty(processInstanceUrl)) {
                // The URL is stored in the field as well as loaded, because
                // shouldOverrideUrlLoading compares links against processInstanceUrl.
                processInstanceUrl = procins.getFormInfoUrl();

                loadWebPage(processInstanceUrl);
            }
        }
    }

    private static class ProcessInstanceUrlResp extends ApiResult<Procins> {

    }

    private static class ApprovalAgreeResp extends ApiResult<Object> {

    }

    private static class ApprovalDisAgreeResp extends ApiResult<Object> {

    }

    /**
     * Reply type for the task list. lastItem carries an optional row, built in procinsResp,
     * through the request so that processTaskListResp can append it after the tasks.
     */
    private static class ProcessTaskListResp extends ApiResult<List<ProcessTask>> {
        ApprovalProcessViewModel lastItem;

        public ApprovalProcessViewModel getLastItem() {
            return lastItem;
        }

        public void setLastItem(ApprovalProcessViewModel lastItem) {
            this.lastItem = lastItem;
        }
    }

    private static class ProcinsResp extends ApiResult<Procins> {

    }

    /**
     * Reply to revokeApproval. It sorts the tasks, turns each into a step row, fixes the last-row
     * flags and replaces the bound list. It appends to processModels, so procinsResp must have
     * seeded it first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processTaskListResp(ProcessTaskListResp processTaskListResp) {
        List<ProcessTask> processTaskList = processTaskListResp.getData();
        if (processTaskList != null && processTaskList.size() != 0) {
            // Finished tasks come first in end-time order, and any task with an empty end time,
            // such as one still pending, sorts after all of them. Two empty end times compare
            // equal.
            Collections.sort(processTaskList, new Comparator<ProcessTask>() {

                @Override
                public int compare(ProcessTask t1, ProcessTask t2) {
                    String left = t1.getEndTime();
                    String right = t2.getEndTime();
                    if (TextUtils.isEmpty(left)) {
                        return TextUtils.isEmpty(right) ? 0 : 1;
                    } else {
                        if (TextUtils.isEmpty(right)) {
                            return -1;
                        } else {
                            // Both times are parsed with this pattern, so the end times must use
                            // the same layout for the order to hold.
                            return DateUtils2.compareDate(left, right, "yyyy-MM-dd HH:mm:ss");
                        }
                    }
                }

            });

            for (int i = 0; i < processTaskList.size(); i++) {
                ProcessTask processTask = processTaskList.get(i);
                ApprovalProcessViewModel approvalProcessViewModel = new ApprovalProcessViewModel();
                // "A", "B" and "D" show a finished step with its operator, time and optional
                // comment in brackets, and "N" shows a pending step. Any other code adds a row
                // with default values.
                switch (processTask.getApprove()) {
                    case "A":
                        approvalProcessViewModel.setOperationResId(R.drawable.ic_approval_tick_state);
                        approvalProcessViewModel.setOperationContentResId(R.drawable.bg_approval_tick_state);
                        approvalProcessViewModel.setOperator(processTask.getApproveUserName());
                        approvalProcessViewModel.setOperatorId(processTask.getApproveUserId());
                        approvalProcessViewModel.setOperatingTime(processTask.getEndTime());
                        String approvalReason = processTask.getComment();

                        if (TextUtils.isEmpty(approvalReason)) {
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 同意");
                        } else {
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 同意(" + approvalReason + ")");
                        }

                        approvalProcessViewModel.setOperationActionsColor(Color.parseColor("#7c7c7c"));
                        break;
                    case "B":
                        approvalProcessViewModel.setOperationResId(R.drawable.ic_approval_cross_state);
                        approvalProcessViewModel.setOperationContentResId(R.drawable.bg_approval_cross_state);
                        approvalProcessViewModel.setOperator(processTask.getApproveUserName());
                        approvalProcessViewModel.setOperatorId(processTask.getApproveUserId());
                        approvalProcessViewModel.setOperatingTime(processTask.getEndTime());
                        String approvalReason1 = processTask.getComment();
                        if (TextUtils.isEmpty(approvalReason1)) {
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 驳回");
                        } else {
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 驳回(" + approvalReason1 + ")");
                        }
                        approvalProcessViewModel.setOperationActionsColor(Color.parseColor("#7c7c7c"));
                        break;
                    case "D":
                        approvalProcessViewModel.setOperationResId(R.drawable.ic_approval_cross_state);
                        approvalProcessViewModel.setOperationContentResId(R.drawable.bg_approval_cross_state);
                        approvalProcessViewModel.setOperator(processTask.getApproveUserName());
                        approvalProcessViewModel.setOperatorId(processTask.getApproveUserId());
                        approvalProcessViewModel.setOperatingTime(processTask.getEndTime());
                        String approvalReason2 = processTask.getComment();
                        if (TextUtils.isEmpty(approvalReason2)) {
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 拒绝");
                        } else {
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 拒绝(" + approvalReason2 + ")");
                        }
                        approvalProcessViewModel.setOperationActionsColor(Color.parseColor("#7c7c7c"));
                        break;
                    case "N":
                        List<ProcessTask.CandidateUser> candidateUsers = processTask.getCandidateUsers();
                        // A pending task with no candidate users shows a notice to contact the
                        // administrator in place of an operator.
                        if (candidateUsers == null || candidateUsers.size() == 0) {
                            approvalProcessViewModel.setOperationResId(R.drawable.ic_approval_doing_state);
                            approvalProcessViewModel.setOperationContentResId(R.drawable.bg_approval_doing_state);
                            approvalProcessViewModel.setOperatingActions("未选定【" + processTask.getTaskName() + "】，请联系管理员。");
                            approvalProcessViewModel.setOperationActionsColor(Color.parseColor("#01aef0"));
                        } else {
                            // Candidate names are joined with commas and no trailing separator, so
                            // two candidates give "first,second".
                            StringBuilder sb = new StringBuilder();
                            for (int j = 0; j < candidateUsers.size(); j++) {
                                sb.append(candidateUsers.get(j).getCandidateUserName());
                                if (j != candidateUsers.size() - 1) {
                                    sb.append(",");
                                }
                            }

                            approvalProcessViewModel.setOperationResId(R.drawable.ic_approval_doing_state);
                            approvalProcessViewModel.setOperationContentResId(R.drawable.bg_approval_doing_state);
                            approvalProcessViewModel.setOperator(sb.toString());
                            approvalProcessViewModel.setOperatingActions(processTask.getTaskName() + " 审批中");
                            approvalProcessViewModel.setOperationActionsColor(Color.parseColor("#378af8"));
                        }
                        break;
                }

                // Only the final row carries the last-item flag. With three tasks and no trailing
                // row, the third is flagged. With a trailing row, all three are unflagged, and the
                // trailing row's own flag is set to true in procinsResp.
                if (i == processTaskList.size() - 1) {
                    if (processTaskListResp.getLastItem() != null) {
                        approvalProcessViewModel.setOperationLastItem(false);
                    } else {
                        approvalProcessViewModel.setOperationLastItem(true);
                    }
                } else {
                    approvalProcessViewModel.setOperationLastItem(false);
                }

                processModels.add(approvalProcessViewModel);
            }
        }

        // This runs even when the task list is null or empty, so a revoked instance still shows
        // its launch and revocation rows.
        if (processTaskListResp.getLastItem() != null) {
            processModels.add(processTaskListResp.getLastItem());
        }

        // Clearing and refilling the observable list from processModels keeps the shown rows in
        // the staging order: launch, tasks, then the trailing row.
        processItems.clear();
        processItems.addAll(processModels);
    }

    /**
     * Reply to requestProcinsInfo. It restarts processModels with the launch row, and for state
     * "C" it also prepares a revocation row dated at the instance end time. Either way it then
     * asks for the task list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsResp(ProcinsResp procinsResp) {
        Procins procins = procinsResp.getData();
        if (procins != null) {
            processModels.clear();
            ApprovalProcessViewModel launch = new ApprovalProcessViewModel();
            launch.setOperationResId(R.drawable.ic_approval_tick_state);
            // The launch row is never the last one, since at least the request for the tasks
            // follows it.
            launch.setOperationLastItem(false);
            launch.setOperationContentResId(R.drawable.bg_approval_tick_state);
            launch.setOperator(procins.getStartUserName());
            launch.setOperatorId(procins.getStartUserId());
            launch.setOperatingTime(procins.getStartTime());
            launch.setOperatingActions("发起审批");
            launch.setOperationActionsColor(Color.parseColor("#7c7c7c"));
            processModels.add(launch);

            if ("C".equals(procins.getApprove())) {
                ApprovalProcessViewModel revocation = new ApprovalProcessViewModel();
                revocation.setOperationResId(R.drawable.ic_approval_undo_state);
                revocation.setOperationLastItem(true);
                revocation.setOperationContentResId(R.drawable.bg_approval_undo_state);
                revocation.setOperator(procins.getStartUserName());
                revocation.setOperatorId(procins.getStartUserId());
                revocation.setOperatingTime(procins.getEndTime());
                revocation.setOperatingActions("撤销审批");
                revocation.setOperationActionsColor(Color.parseColor("#7c7c7c"));
                // The revocation row is not added here. It travels with the task request, so it
                // lands after the task rows rather than before them.
                revokeApproval(processInstanceId, revocation);
            } else {
                revokeApproval(processInstanceId, null);
            }
        }
    }

    // Requests the task list; the given item, if any, is appended after the tasks.
    private void revokeApproval(String procinsId, ApprovalProcessViewModel approvalProcessViewModel) {
        ApproveEvent approveEvent = new ApproveEvent();
        approveEvent.setType(MyApp.token);
        approveEvent.setStartTime(procinsId);
        ProcessTaskListResp processTaskListResp = new ProcessTaskListResp();
        processTaskListResp.setLastItem(approvalProcessViewModel);
        approveEvent.setOrganization(processTaskListResp);
        approveEvent.setCode(3);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from both buses so that replies arriving after destruction do not reach this
        // fragment, whose activity may be gone.
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

}
