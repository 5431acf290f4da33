/*
 * Shows one approval instance: a web form loaded from the instance's form URL, a list of approval
 * records, and bottom buttons chosen by the entry type read from the Intent. onCreate registers on
 * the EventBus and then posts request events. Each is an ApproveEvent carrying a fresh instance of
 * one private ApiResult subclass, and the @Subscribe method taking that subclass handles the
 * answer on the main thread. Agree, disagree and cancel each go through a dialog before their
 * request is posted, and each success handler sets RESULT_OK and finishes. The subscription lasts
 * until onDestroy unregisters it.
 */
package com.velmemex.ehome.activity.approve;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ApproveDetailBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter.approve.ApproveRecordConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.model.LastApprove;
import com.velmemex.ehome.model.Procins;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveRecordViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApprovalDetailActivity extends BaseActivity {

    /**
     * Read from the Intent in onCreate and null if that extra is absent; it is sent by the form,
     * record, last-approval and cancel requests.
     */
    private String processInstanceId;
    /**
     * Task identifier from the Intent; only the agree and disagree requests send it, as the event
     * content.
     */
    private String taskId;
    ApproveDetailBinding binding;
    /**
     * Created in onCreate as an ObservableArrayList and wrapped by recordListViewModel;
     * approvalRecordListResp appends to it.
     */
    ObservableList records;
    ListViewModel recordListViewModel;
    //进入的类型 1-申请人查看(可撤销)  2-审批人审核(同意或者拒绝)  3-副本抄送人查看(不可操作)
    private int type;
    /**
     * Non-null only between onPageStarted and onPageFinished; the null check in onPageStarted
     * keeps a second page start from opening a second dialog.
     */
    private ProgressDialog loadingDialog;

    /**
     * Posts the request for the process instance details; procinsResp handles the answer and loads
     * the form URL from it.
     */
    private void requestProcins(String procesInstanceId) {
        ApproveEvent event = new ApproveEvent();
        event.setOrganization(new ProcinsResp());
        event.setStartTime(procesInstanceId);
        event.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts the record-list request with ApproveRecordConverter attached and MyApp.token as the
     * type; approvalRecordListResp handles the answer.
     */
    private void requestApprovalRecords(String processInstanceId) {
        ApproveEvent event = new ApproveEvent();
        event.setOrganization(new ApprovalRecordListResp());
        event.setCode(5);
        event.setConverter(new ApproveRecordConverter());
        event.setStartTime(processInstanceId);
        event.setType(MyApp.token);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Sends the task id and the entered reason; it is only called from the disagree dialog after
     * the reason passed the emptiness check.
     */
    private void requestDisAgree(String opinion) {
        ApproveEvent event = new ApproveEvent();
        event.setContent(taskId);
        event.setReason(opinion);
        event.setOrganization(new DisAgreeResp());
        event.setCode(7);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void loadFormUrl(String formUrl) {
        WebSettings settings = binding.webview.getSettings();
        // 只记录表单地址，不记录登录凭据
        com.logging.core.Logger.d((Object) ("url:"+formUrl));
        settings.setJavaScriptEnabled(true);
        // The extra parameters are joined with "&", so they become query parameters only when
        // formUrl already carries a "?" query part.
        binding.webview.loadUrl(formUrl+"&ak="+MyApp.deviceToken+"&token="+MyApp.loginName+"&sysId="+MyApp.token+"&userId="+MyApp.userId+"&clientId=YOUR_CLIENT_ID");
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        binding.webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 表单所在站点的链接在本页打开，其他站点的链接交给系统
                Uri link = Uri.parse(url), form = Uri.parse(formUrl);
                // Only scheme and authority are compared. With an https form, an https link to the
                // same host and port stays in the WebView, while an http link to that host, or a
                // link to any other host, goes to ACTION_VIEW.
                if (TextUtils.equals(link.getScheme(), form.getScheme()) && TextUtils.equals(link.getAuthority(), form.getAuthority())) {
                    view.loadUrl(url);
                } else {
                    try {
                        // If no installed app handles the link, the exception is only logged and
                        // the page stays where it was.
                        startActivity(new Intent(Intent.ACTION_VIEW, link));
                    } catch (ActivityNotFoundException e) {
                        com.logging.core.Logger.d((Object) ("shouldOverrideUrlLoading:" + e.getMessage()));
                    }
                }
                // Returning true for every URL means the WebView never navigates on its own;
                // same-site links load only through the explicit loadUrl above.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Disabling the WebView while the dialog shows blocks input on the half-loaded
                // page; onPageFinished re-enables it and dismisses the dialog.
                if(null==loadingDialog){
                    loadingDialog=new ProgressDialog(ApprovalDetailActivity.this);
                    loadingDialog.setMessage("正在加载，请稍候。。。");
                    loadingDialog.show();
                    binding.webview.setEnabled(false);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nulling the field after dismissal lets the next onPageStarted create a fresh
                // dialog.
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                    loadingDialog=null;
                    binding.webview.setEnabled(true);
                }

            }
        });
    }

    /**
     * Despite its name, this only attaches click listeners, each forwarding to actionViewModel,
     * which picks the action from the view id. It must run after binding is set, since it reads
     * the bound views.
     */
    private void setTranslucentStatus() {
        binding.applyNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.applyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.reviewReturnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void requestAgree() {
        ApproveEvent event = new ApproveEvent();
        event.setContent(taskId);
        event.setOrganization(new AgreeResp());
        event.setCode(6);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void requestCancel() {
        ApproveEvent event = new ApproveEvent();
        event.setStartTime(processInstanceId);
        event.setOrganization(new CancelApprovalResp());
        event.setCode(8);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void showDisAgreeDialog() {
        final com.o.a.d_2 dialog = new com.o.a.d_2(this);
        dialog.b("请填写不同意理由");
        dialog.a(Color.parseColor("#ffffff"));
        dialog.b(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color));

        dialog.a("确定", new com.o.a.d_2.b_2() {
            @Override
            public void a(String content) {
                // TextUtils.isEmpty rejects both null and an empty string, so no disagree request
                // is posted without a reason.
                if (!TextUtils.isEmpty(content)) {
                    requestDisAgree(content);
                } else {
                    Toast.makeText(ApprovalDetailActivity.this, "不同意理由不为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.a(true);
        dialog.b();
    }

    /**
     * requestAgree is posted only from the positive button; the negative button's listener does
     * nothing itself.
     */
    private void showAgreeDialog() {
        final com.widget.dialog.ConfirmDialog dialog = new com.widget.dialog.ConfirmDialog(this)
                .setMessage("是否同意审批,确认提交?")
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setTitleBackgroundColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestAgree();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }

    //审批撤销确认提醒
    private void showCancelDialog() {
        // Same shape as showAgreeDialog, but it posts requestCancel and uses the status bar
        // primary colour for the title background.
        final com.widget.dialog.ConfirmDialog dialog = new com.widget.dialog.ConfirmDialog(this)
                .setMessage("是否取消审批申请?")
                .setTitleTextColor(Color.parseColor("#ffffff"))
                .setTitleBackgroundColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_status_bar_colorPrimary))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCancel();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void actionViewModel(View v, ModelAdapter model, int position) {
        super.actionViewModel(v, model, position);
        // Back finishes without setResult, so the caller sees the default RESULT_CANCELED; the
        // review-return close icon only hides that panel.
        switch (v.getId()) {
            case R.id.activity_approval_detail_toolbar_back:
                finish();
                break;
            case R.id.activity_approval_detail_iv_review_return_cancel:
                binding.reviewReturn.setVisibility(View.GONE);
                break;
            case R.id.acivity_approval_detail_apply_not_ok://审批者点击不同意
                showDisAgreeDialog();
                break;
            case R.id.acivity_approval_detail_apply_ok://审批者点击同意
                showAgreeDialog();
                break;
            case R.id.acivity_approval_detail_cancel:
                //审批申请确认撤销提醒
                showCancelDialog();
                break;
        }
    }

    //点击确定审批同意后返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalAgreeResp(AgreeResp response) {
        Toast.makeText(this, "同意", Toast.LENGTH_SHORT).show();
        // RESULT_OK with an empty Intent tells the starting activity that the action completed; no
        // data is returned.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    //审核人点击不同意后返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalDisAgreeResp(DisAgreeResp response) {
        Toast.makeText(this, "不同意", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    //申请人撤销审批后返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalCancelResp(CancelApprovalResp response) {
        Toast.makeText(this, "取消审批", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void procinsResp(ProcinsResp response) {
        Procins procins = response.getData();

        // A null payload leaves the WebView unloaded and shows no message.
        if (procins != null) {
            loadFormUrl(procins.getFormInfoUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalRecordListResp(ApprovalRecordListResp response) {
        List<ApproveRecordViewModel> lists = response.getData();

        // Appends without clearing, so each response adds its records after those already shown; a
        // repeated response would list them twice.
        for (ApproveRecordViewModel record : lists) {
            records.add(record);
        }
    }

    /**
     * Posted only for type 3 in onCreate; its answer decides whether the returned-review panel
     * shows.
     */
    private void requestLastApprove(String processInstanceId) {
        ApproveEvent event = new ApproveEvent();
        event.setType(MyApp.token);
        event.setOrganization(new LastApproveResp());
        event.setStartTime(processInstanceId);
        event.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    //审核后的返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLastApproveResp(LastApproveResp response) {
        LastApprove lastApprove = response.getData();

        // Only an approve value of exactly "D" shows the panel with the comment; any other value,
        // null included, hides it.
        if ("D".equals(lastApprove.getApprove())) {
            binding.reviewReturn.setVisibility(View.VISIBLE);
            binding.reviewReturnReason.setText(lastApprove.getComment());
        } else {
            binding.reviewReturn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before any request is posted, so the responses find their
        // subscribers.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.approve_activity_approve_detail);
        setTranslucentStatus();
        records = new ObservableArrayList<>();
        processInstanceId = getIntent().getStringExtra("INTENT_KEY_PROCESSINSTANCE_ID");
        // A missing type yields 0, which matches no branch below, so both button containers keep
        // their layout visibility.
        type = getIntent().getIntExtra("INTENT_KEY_TYPE", 0);
        taskId = getIntent().getStringExtra("INTENT_KEY_TASK_ID");
        // records must exist before ListViewModel wraps it; later additions go to that same list
        // object.
        recordListViewModel = new ListViewModel(records, R.layout.approve_item_approval_record, (LinearLayoutManager) k.a().b(getApplicationContext()));
        binding.setViewModel(recordListViewModel);
        // Hidden until finishLastApproveResp decides otherwise, and that request is only posted
        // for type 3.
        binding.reviewReturn.setVisibility(View.GONE);

        //初始化底部按钮，传递过来的type不同显示不同
        if (type == 1) {
            binding.applyContainer.setVisibility(View.GONE);
            binding.cancelContainer.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            binding.applyContainer.setVisibility(View.VISIBLE);
            binding.cancelContainer.setVisibility(View.GONE);
        } else if (type == 3) {
            binding.applyContainer.setVisibility(View.GONE);
            binding.cancelContainer.setVisibility(View.GONE);
            requestLastApprove(processInstanceId);
        }

        // The form and record requests are posted for every type.
        requestProcins(processInstanceId);
        requestApprovalRecords(processInstanceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, responses still outstanding no longer reach this finished activity.
        EventBus.getDefault().unregister(this);
    }

    //各请求的返回类型
    private static class ProcinsResp extends ApiResult<Procins> {
    }

    private static class ApprovalRecordListResp extends ApiResult<List<ApproveRecordViewModel>> {
    }

    private static class LastApproveResp extends ApiResult<LastApprove> {
    }

    private static class AgreeResp extends ApiResult<Object> {
    }

    private static class DisAgreeResp extends ApiResult<Object> {
    }

    private static class CancelApprovalResp extends ApiResult<Object> {
    }
}
