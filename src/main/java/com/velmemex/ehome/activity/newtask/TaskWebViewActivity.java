/*
 * Hosts a WebView that loads a page from the bundled web assets. The page is chosen by an intent
 * type code and parameters that buildUrl turns into a redirect fragment. onCreate reads the
 * extras, builds url and posts an organization-list request. The page is loaded only when
 * selfOrgListResp receives a non-empty list; it then calls setTranslucentStatus, which creates the
 * JsBridge exposed to scripts as "terminal". The back key is driven by the static
 * JsBridge.switchState, and activity results are forwarded to the bridge.
 */
package com.velmemex.ehome.activity.newtask;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.logging.core.Logger;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.databinding.ActivityNewtaskBinding;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskWebViewActivity extends BaseActivity {
    private ActivityNewtaskBinding binding;
    private List<Org> orgList;
    private Org selectedOrg;
    private JsBridge jsBridge;
    private int urlType;
    private ProgressDialog progressDialog;
    private String orgId;
    //传递参数
    private String taskId;
    private String processInstanceId;
    private String meetingId;
    private String meetingCode;
    private String workDate;
    private String userId;
    private String approvalUserId;
    private String processDefinitionKey;
    private String sysId;
    private String fromPhone;
    private String attndReportId;
    private String attendanceDate;
    /**
     * When the extra is true, RESULT_OK is set at creation, so a later plain finish returns OK to
     * the caller.
     */
    private boolean resultOk;

    //web路径
    private String baseUrl = "file:///android_asset/web/";
    /**
     * Not read anywhere in the shown code.
     */
    private String debugBaseUrl = "http://192.168.254.66:9030/";
    private String htmlPath = "";
    private String url = "";

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newtask);
        urlType = getIntent().getIntExtra("intent_key_url",0);
        htmlPath = getIntent().getStringExtra("targer_html");
        taskId = getIntent().getStringExtra("intent_key_task_id");
        processInstanceId = getIntent().getStringExtra("intent_key_processInstanceId");
        meetingId = getIntent().getStringExtra("intent_key_meeting_id");
        meetingCode = getIntent().getStringExtra("intent_key_meeting_code");
        workDate = getIntent().getStringExtra("intent_key_work_date");
        userId = getIntent().getStringExtra("intent_key_userid");
        approvalUserId = getIntent().getStringExtra("intent_key_approval_userid");
        processDefinitionKey = getIntent().getStringExtra("intent_key_approval_progress_key");
        sysId = getIntent().getStringExtra("intent_key_sysid");
        fromPhone = getIntent().getStringExtra("intent_key_work_notify");
        attndReportId = getIntent().getStringExtra("intent_key_attndReportId");
        attendanceDate = getIntent().getStringExtra("intent_key_attendance_date");
        resultOk = getIntent().getBooleanExtra("intent_key_result_ok",false);
        // Set before the page loads, so any exit, including the back key, already carries
        // RESULT_OK.
        if (resultOk) {
            setResult(RESULT_OK);
        }

        //组装url
        url = buildUrl(urlType);
        //请求组织列表
        sendOrgListRequest();
    }

    /**
     * 按类型拼接web路径
     */
    private String buildUrl(int path) {
        // Type codes missing from the switch, such as 8, keep "0". Example: type 14 with task id A
        // gives "9&id=A", and the final URL ends in "#/redirect?type=9&id=A".
        String finalPath = "0";
        switch (path) {
            case 0:
                finalPath = "0";
                break;
            case 1:
                finalPath = "1";
                break;
            case 2:
                finalPath = "2";
                break;
            case 3:
                finalPath = "3";
                break;
            case 4:
                finalPath = "4";
                break;
            case 5:
                finalPath = "5";
                break;
            case 6:
                finalPath = "6";
                break;
            case 7:
                finalPath = "7";
                break;
            case 9:
                finalPath = "1";
                break;
            case 10:
                finalPath = "2";
                break;
            case 11:
                finalPath = "0";
                break;
            case 12:
                finalPath = "1";
                break;
            case 13:
                finalPath = "0";
                break;
            case 14:
                finalPath = "9&id="+taskId;
                break;
            case 15:
                finalPath = "9&meetingId="+meetingId;
                Logger.i("MeetingCode:"+meetingCode);
                //会议代码
                if(!TextUtils.isEmpty(meetingCode)) {
                    finalPath += "&code="+meetingCode;
                }
                Logger.i("path:"+finalPath);
                break;
            case 16:
                finalPath = "0";
                break;
            case 17:
                finalPath = "1";
                break;
            case 18:
                finalPath = "2";
                break;
            case 19:
                finalPath = "date="+workDate;
                break;
            case 20:
                finalPath = "date="+workDate+"&userId="+userId;
                break;
            case 21:
                finalPath = "3&processDefinitionKey="+processDefinitionKey
                +"&sysId="+sysId
                +"&userId="+approvalUserId
                +"&fromPhone="+fromPhone;
                break;
            case 22:
                finalPath = "4&processInstanceId="+processInstanceId
                        +"&userId="+userId
                        +"&fromPhone="+fromPhone;
                break;
            case 23:
                finalPath = "2&attndReportId="+attndReportId;
                break;
            case 24:
                finalPath = "9&attndReportId="+attndReportId
                        +"&userId="+userId;
                break;
        }

        String wholePath = "";
        // The extra page path is kept only when it resolves inside the asset web root. Otherwise
        // the fragment is appended directly to baseUrl.
        String page = isInsideBaseUrl(baseUrl + htmlPath) ? htmlPath : "";
        // Types 19 and 20 supply their own query pairs, so the "type=" key is left out for them.
        if(path == 19 || path == 20) {
            wholePath = baseUrl + page + "#/redirect?" + finalPath;
        }else {
            wholePath = baseUrl + page + "#/redirect?type=" + finalPath;
        }

        Logger.i("Web路径："+wholePath);
        return wholePath;
    }

    /**
     * 判断地址是否位于web根目录内
     */
    private boolean isInsideBaseUrl(String target) {
        // Needs a string prefix match, then a path prefix match after parsing. Then it walks the
        // remaining segments, split on either slash, keeping a depth count: ".." lowers it, "."
        // and empty segments are ignored, and any other segment raises it. Example: "a/../b.html"
        // goes 1, 0, 1 and is accepted, while "../x.html" drops to -1 and is rejected.
        if (target == null || !target.startsWith(baseUrl)) {
            return false;
        }
        String base = Uri.parse(baseUrl).getPath();
        String targetPath = Uri.parse(target).getPath();
        if (base == null || targetPath == null || !targetPath.startsWith(base)) {
            return false;
        }
        int depth = 0;
        for (String segment : targetPath.substring(base.length()).split("[/\\\\]")) {
            if ("..".equals(segment)) {
                if (--depth < 0) {
                    return false;
                }
            } else if (!segment.isEmpty() && !".".equals(segment)) {
                depth++;
            }
        }
        return true;
    }

    /**
     * 请求组织列表
     */
    private void sendOrgListRequest() {
        OrgEvent orgEvent = new OrgEvent();
        // Results are picked up by selfOrgListResp, which subscribes to the OrgListEvent type
        // attached here.
        orgEvent.setCode(2);
        orgEvent.setOrganization(new OrgListEvent());
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The bridge exists only once the page has been shown, hence the null check.
        if (jsBridge != null) {
            jsBridge.unregister();
        }
        if(binding.webView != null){
            binding.webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Other keys fall through to the default handling.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:    //返回键
                    handleBackKey();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理返回键
     */
    private void handleBackKey() {
        // Before the org list has arrived there is no bridge, so back does nothing. "0" ignores
        // back, "-1" steps back through WebView history and finishes when there is none, "1"
        // finishes, and "2" passes back handling to the page's backAction script.
        if(jsBridge != null) {
            String switchState = JsBridge.switchState;
            Logger.i("按了返回："+switchState);
            switch (switchState) {
                case "0":
                    break;
                case "-1":
                    if(binding.webView.canGoBack())
                        binding.webView.goBack();
                    else
                        finish();
                    break;
                case "1":
                    finish();
                    break;
                case "2":
                    jsBridge.callJs("", "backAction");
                    break;
            }

        }
    }

    @Override
    public void actionViewModel(final View as, final ModelAdapter model, final int position) {
        as.getId();
    }

    /**
     * 请求返回组织列表
     * @param orgListEvent 组织列表返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgListResp(OrgListEvent orgListEvent) {
        List<Org> orgs = orgListEvent.getData();
        // An empty list leaves the WebView unloaded.
        if (orgs.size() > 0) {
            orgList = orgs;
            orgs.get(0).getOrgShort();
            // The first organization is always used, and its id is passed to the bridge.
            selectedOrg = orgs.get(0);
            orgId = orgs.get(0).getOrgId();

            //显示webview
            setTranslucentStatus();
        }
    }

    /**
     * 显示web页面
     */
    public void setTranslucentStatus() {
        // 设置web视图基本属性
        WebSettings webSettings = binding.webView.getSettings();
        // Caching is off, and JavaScript, DOM storage and database storage are on for the web app.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String URL = url;

        webSettings.setDefaultTextEncodingName("utf-8");
        // A repeated call replaces the previous bridge instead of adding a second one.
        if (jsBridge != null) {
            jsBridge.unregister();
        }
        jsBridge = new JsBridge(this, binding.webView,selectedOrg.getOrgId());

        binding.webView.addJavascriptInterface(jsBridge, "terminal");
        binding.webView.loadUrl(URL);
        // Resets back handling so that back finishes the activity until the page changes the
        // state.
        JsBridge.switchState = "1";

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.i("onPageStarted");
                // Only one dialog exists at a time. The WebView is disabled until onPageFinished.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(TaskWebViewActivity.this);
                    progressDialog.setMessage("正在加载，请稍候。。。");
                    progressDialog.show();
                    binding.webView.setEnabled(false);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.i("shouldOverrideUrlLoading");
                // Links that stay under the asset web root load in this WebView. Anything else
                // goes to an ACTION_VIEW intent, and when no app can handle it the failure is only
                // logged. Returning true means WebView never loads the URL itself.
                if (isInsideBaseUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Logger.i("shouldOverrideUrlLoading:" + e.getMessage());
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.getTitle();
                binding.webView.setEnabled(true);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    // Cleared so the next onPageStarted creates a new dialog.
                    progressDialog = null;
                    binding.webView.setEnabled(true);
                }
            }
        });
    }

    /**
     * 请求组织列表返回事件
     */
    private static class OrgListEvent extends ApiResult<List<Org>> {
    }

    public void finishWithResult() {
        // The date is returned only when one was supplied. Otherwise the result stays whatever was
        // set before, which is RESULT_OK when resultOk was true.
        if (!TextUtils.isEmpty(attendanceDate)) {
            Intent intent = new Intent();
            intent.putExtra("intent_key_attendance_date",attendanceDate);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results are passed to the bridge, which must already exist when a result arrives.
        jsBridge.onActivityResult(requestCode, resultCode, data);
    }

}
