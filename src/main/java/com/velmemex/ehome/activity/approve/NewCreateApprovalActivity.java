/*
 * Shows an approval form loaded from a URL in a WebView and adds native controls for copy
 * recipients and file attachments, which are passed into the page before it is submitted. A chosen
 * file flows through onActivityResult (size check), requestUploadUrl,
 * approvalProcessInstanceUploadURLResp (upload URL) and addAttachment2, which creates the row,
 * starts the upload and saves a local record; addAttachmentResp then reports progress, success or
 * failure. Three collections share the attachment state: attachmentList drives the visible rows,
 * attachmentViewModelMap finds a row by local id, and attachmentModels holds only successful
 * uploads for submission. All requests and replies travel over EventBus, so onCreate registers the
 * activity before any request is posted.
 */
package com.velmemex.ehome.activity.approve;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.velmemex.ehome.databinding.ActivityApproveNewCreateBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.activity.contacts.ChooseMembersActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.ApprovalProcessInstanceUploadURL;
import com.velmemex.ehome.model.ApproveAttachmentModel;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.ApproveAttachment;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.util.FileOpenUtil;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.approve.ApproveAttachmentViewModel;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCreateApprovalActivity extends BaseActivity {
    /**
     * Rows shown by listViewModel's recycler; they are the same view model objects stored as
     * values in attachmentViewModelMap, and removal code takes them out of both.
     */
    private ObservableArrayList<Observable> attachmentList = new ObservableArrayList<>();
    // Attachment view models keyed by local id
    private Map<String, ApproveAttachmentViewModel> attachmentViewModelMap = new HashMap<>();

    /**
     * Set in onCreate before any other method touches a view, so every view access below assumes
     * onCreate has run.
     */
    ActivityApproveNewCreateBinding binding;
    private ListViewModel listViewModel;

    private ActionPopup optionBarPopup;

    //uploader
    private String uploaderName = "";
    // Keywords in the page url that mark a failed or successful submit
    private String[] urlResultKeywords;

    /**
     * Non-null only while a page load is showing the dialog; onPageStarted creates it, and
     * onPageFinished or onDestroy dismisses it and sets it back to null.
     */
    private ProgressDialog progressDialog;
    /**
     * Read only by setupWebView; while these stay false, the WebView keeps its default scale and
     * zoom settings.
     */
    private boolean useInitialScale = false;
    private boolean zoomEnabled = false;

    /**
     * Filled by readIntentUrl from the launching intent and loaded by setupWebView, so
     * readIntentUrl must run first.
     */
    String url="";

    /**
     * Replaced as a whole on each OK result from the member chooser, handed back to the chooser as
     * the current choice, and sent to the page one member at a time on save.
     */
    private ArrayList<ChooseMemberViewModel> copyMembers = new ArrayList<>();

    // Attachments that finished uploading
    private List<ApproveAttachmentModel> attachmentModels=new ArrayList<ApproveAttachmentModel>();


    /**
     * Posts the new record as a DbEvent with code 1; nothing here waits for or checks the outcome.
     */
    private void saveAttachmentRecord(ApproveAttachment attachment) {
        DbEvent event = new DbEvent(ApproveAttachment.class);
        event.setData(attachment);
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * userInfoResp subscribes to UserInfoResponse, so an instance of that type is attached to the
     * request; until a reply with data arrives, uploaderName stays empty and attachments added
     * earlier carry an empty uploader.
     */
    private void requestUserInfo(String userId) {
        UserEvent event = new UserEvent();
        event.setUserId(userId);
        event.setUserDetail(new UserInfoResponse());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * approvalProcessInstanceUploadURLResp reads the file name and path from the UploadUrlResponse
     * it receives, so both are set on the object sent with this code 15 event.
     */
    private void requestUploadUrl(String fileName, String filePath) {
        ApproveEvent event = new ApproveEvent();
        event.setCode(15);
        UploadUrlResponse r = new UploadUrlResponse();
        r.setFileName(fileName);
        r.setFilePath(filePath);
        event.setOrganization(r);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Matches the record by attachmentLocalId alone and sets the server id and upload time on it;
     * deleteAttachmentRecord also matches on selfId and switchService.
     */
    private void updateAttachmentRecord(String attachmentLocalId, String attachmentServiceId, long uploadTime) {
        Map<String, Object> map = new HashMap();
        map.put("attachmentId", attachmentServiceId);
        map.put("uploadTime", uploadTime);

        DbEvent event = new DbEvent(ApproveAttachment.class);
        WhereBuilder whereBuilder = new WhereBuilder(ApproveAttachment.class);
        whereBuilder.equals("attachmentLocalId", attachmentLocalId);
        event.setWhereBuilder(whereBuilder);
        event.setValues(map);
        event.setCode(12);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Runs only after an upload URL has been obtained: it builds the row, shows the list,
     * registers the row by local id, posts the upload request and saves a local record, all keyed
     * by one new local id.
     */
    private void addAttachment2(String attachmentName, String attachmentPath, String uploadUrl) {
        ApproveAttachmentViewModel attachmentViewModel = new ApproveAttachmentViewModel();
        // A random UUID links the row, the map entry, the upload event and the database record,
        // and each upload reply is matched back to its row by this value.
        String id = java.util.UUID.randomUUID().toString();
        attachmentViewModel.setLocalId(id);
        attachmentViewModel.setFileTypeRes(ChatUtils.getFileIconRes(attachmentName));
        attachmentViewModel.setAttachmentName(attachmentName);

        File file = new File(attachmentPath);
        // File.length() returns 0 for a missing file, so such a file still gets a row with a zero
        // size. The raw byte count is stored as text because addAttachmentResp parses it and
        // divides it for the chosen unit.
        String attachmentSize = RequestSignUtils.formatSize(file.length());
        attachmentViewModel.setAttachmentSizeUnit(RequestSignUtils.sizeUnit(file.length()));
        // The progress text starts at zero in the file's own unit, as "0" + unit + "/" + formatted
        // total; addAttachmentResp later overwrites it with the same form.
        attachmentViewModel.setTransferSize("0" + attachmentViewModel.getAttachmentSizeUnit() + "/" + attachmentSize);
        attachmentViewModel.setAttachmentSize(String.valueOf(file.length()));

        attachmentViewModel.setUploader(uploaderName);
        attachmentViewModel.setUploaderId(MyApp.userId);
        // Sets the in-progress status text; addAttachmentResp replaces it with a success or
        // failure text.
        attachmentViewModel.setTransferStatus("\u6b63\u5728\u4e0a\u4f20");
        // Marks the row as a local file, so a tap on it opens the file at its local path rather
        // than showing the transfer-status toasts.
        attachmentViewModel.setAttachmentMachine(true);
        attachmentViewModel.setDeleteAttachment(true);
        attachmentViewModel.setAttachmentLocalPath(attachmentPath);
        attachmentViewModel.setRightIconRes(R.drawable.ic_delete_attachment);

        // Swaps the empty placeholder for the list; the removal branches swap them back when
        // attachmentList becomes empty.
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.rlApplyToAddAttachments.setVisibility(View.GONE);

        attachmentList.add(attachmentViewModel);
        // The view model must be in attachmentViewModelMap before the upload event below is
        // posted. The progress, success and failure handlers look it up by local id and ignore a
        // reply whose row is no longer there.
        attachmentViewModelMap.put(attachmentViewModel.getLocalId(),attachmentViewModel);

        // Start the upload
        ApproveEvent approveEvent = new ApproveEvent();
        // The generic ApproveEvent fields carry the upload arguments: nextNode holds the file
        // name, ownerId the path, reason the upload URL and creator the local id.
        approveEvent.setCode(18);
        approveEvent.setNextNode(attachmentName);
        approveEvent.setOwnerId(attachmentPath);
        approveEvent.setReason(uploadUrl);
        approveEvent.setCreator(attachmentViewModel.getLocalId());

        // Carries the local id, byte size, unit and name that addAttachmentResp reads back from
        // the replies it receives to find the row and format progress.
        AttachmentUploadResponse attUploadResponse=new AttachmentUploadResponse();
        attUploadResponse.setSize(attachmentViewModel.getAttachmentSize());
        attUploadResponse.setLocalId(attachmentViewModel.getLocalId());
        attUploadResponse.setSizeUnit(attachmentViewModel.getAttachmentSizeUnit());
        attUploadResponse.setName(attachmentViewModel.getAttachmentName());

        approveEvent.setOrganization(attUploadResponse);
        EventBus.getDefault().post(GEvent.Builder(approveEvent));

        // Store the attachment locally
        ApproveAttachment attachmentRecord = new ApproveAttachment();
        // selfId, switchService and attachmentLocalId are the three fields deleteAttachmentRecord
        // matches on, so this record can be found again for deletion.
        attachmentRecord.setSelfId(MyApp.userId);
        attachmentRecord.setSwitchService(MyApp.serviceSide);
        attachmentRecord.setAttachmentLocalId(attachmentViewModel.getLocalId());
        attachmentRecord.setAttachmentSize(attachmentViewModel.getAttachmentSize());
        attachmentRecord.setAttachmentName(attachmentName);
        attachmentRecord.setAttachmentPath(attachmentPath);
        attachmentRecord.setUploader(uploaderName);
        attachmentRecord.setUploaderId(MyApp.userId);
        saveAttachmentRecord(attachmentRecord);
    }

    private void deleteAttachmentRecord(String attachmentLocalId) {
        // Scopes the delete to the current user and server side as well as the local id; the
        // request is posted as a DbEvent with code 9.
        WhereBuilder whereBuilder = WhereBuilder
                .create(ApproveAttachment.class)
                .equals("selfId", MyApp.userId)
                .andEquals("switchService", MyApp.serviceSide)
                .andEquals("attachmentLocalId", attachmentLocalId);

        DbEvent event = new DbEvent(ApproveAttachment.class);
        event.setCode(9);
        event.setWhereBuilder(whereBuilder);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Opens a preview of all local png/jpg attachments, starting at the given image.
     *
     * @param imagePath path of the image to show first
     */
    private void previewImage(String imagePath) {
        // Builds the image list from attachmentViewModelMap, so the order follows HashMap
        // iteration rather than the order of rows on screen.
        ArrayList<String> paths = new ArrayList<>();
        for (Map.Entry<String, ApproveAttachmentViewModel> entry : attachmentViewModelMap.entrySet()) {
            ApproveAttachmentViewModel approveAttachmentViewModel = entry.getValue();
            if (!TextUtils.isEmpty(approveAttachmentViewModel.getAttachmentLocalPath())) {
                // The type is whatever follows the last dot and is compared case-sensitively, so
                // "a.PNG" is skipped. A name with no dot gives lastIndexOf -1, so the whole name
                // becomes the type and does not match.
                String type = approveAttachmentViewModel.getAttachmentName().substring(approveAttachmentViewModel.getAttachmentName().lastIndexOf(".") + 1);
                if ("png".equals(type) || "jpg".equals(type)) {
                    File file = new File(approveAttachmentViewModel.getAttachmentLocalPath());
                    if (file.exists()) {
                        paths.add(approveAttachmentViewModel.getAttachmentLocalPath());
                    }
                }
            }
        }
        // Stays 0 when imagePath is not in the list. With duplicate paths, the last match wins:
        // for paths [x, y, x] and imagePath x, index ends at 2.
        int index = 0;
        for (int i = 0; i < paths.size(); i++) {
            if (imagePath.equals(paths.get(i))) {
                index = i;
            }
        }
        me.iwf.photopicker.b_2.a()
                .a(paths)
                .a(index)
                .a(false)
                .a(NewCreateApprovalActivity.this);
    }

    /**
     * Sends the back, save, copy-recipient and add-attachment clicks to actionViewModel, which
     * chooses the action by view id, then keeps the keyboard spacer sized as the window's visible
     * area changes.
     */
    private void setTranslucentStatus() {

        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });

        binding.tvTitleSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });

        binding.rlCopySendPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });

        binding.ivAddAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });

        // Resizes the spacer view so the submit bar stays above the soft keyboard
        binding.relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                Rect r = new Rect();
                binding.relativeLayout.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.relativeLayout.getRootView().getHeight();
                // Root height minus visible frame height. Example: root 1920, frame top 63 and
                // bottom 1920 give 63; with an 800 px keyboard, bottom 1120 gives 1920 - 1057 =
                // 863.
                int heightDifference = screenHeight - (r.bottom - r.top);
                // Status bar height read from the internal dimension resource
                int statusBarHeight = 0;
                // If the lookup throws, statusBarHeight stays 0 and the subtraction below removes
                // nothing.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusBarHeight = getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Continuing the example, 63 - 63 = 0 with no keyboard and 863 - 63 = 800 with it.
                heightDifference = heightDifference - statusBarHeight;

                int tvSubmitHeight=binding.llSubmit.getHeight();
                ViewGroup.LayoutParams linearParams = binding.vSoftKeyboard.getLayoutParams();
                int oldHeight = linearParams.height;
                linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // A zero difference collapses the spacer. Otherwise the keyboard height is reduced
                // by the submit bar and the line above it, e.g. 800 - 120 - 2 = 678 with a 120 px
                // bar and a 2 px line.
                if(heightDifference==0){
                    linearParams.height=0;
                }else{
                    linearParams.height = heightDifference-tvSubmitHeight-binding.vLine70.getHeight();
                }
                // Only a changed height is applied: setting it again would request another layout,
                // and this listener would run after every layout without end.
                if (linearParams.height != oldHeight) {
                    binding.vSoftKeyboard.setLayoutParams(linearParams);
                }
            }
        });

    }

    /**
     * getStringExtra returns null when the launching intent has no such extra.
     */
    private void readIntentUrl(){
        url = getIntent().getStringExtra("intent_key_url");
    }

    /**
     * Loads the form if the network is available, otherwise shows the retry layout.
     */
    private void checkNetworkAndLoad(){

        // These controls stay hidden until onPageFinished shows them, so the user cannot attach,
        // choose recipients or save before the form has loaded.
        binding.rlAttachment.setVisibility(View.GONE);
        binding.rlCopySendPeople.setVisibility(View.GONE);
        binding.llSubmit.setVisibility(View.GONE);

        binding.vLine1.setVisibility(View.GONE);
        binding.vLine2.setVisibility(View.GONE);

        if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
            binding.scrollView.setVisibility(View.GONE);
            binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
            // Retry does not check the network again itself; it shows the form area, loads the
            // page and requests user info, just as the connected branch below does.
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View view) {
                    binding.scrollView.setVisibility(View.VISIBLE);
                    binding.networkNotAvailableLayout.setVisibility(View.GONE);
                    setupWebView();
                    requestUserInfo(MyApp.userId);
                }
            };
            binding.networkNotAvailableLayout.setNetworkNotAvailableImpl(retryListener);
        }else{
            setupWebView();
            requestUserInfo(MyApp.userId);
        }
    }

    /**
     * Turns on JavaScript and DOM storage, turns off the cache, exposes JsBridge to the page and
     * loads url. The client set afterwards drives the loading dialog, the reveal of the controls
     * and the check of the submit result.
     */
    private void setupWebView(){

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setDomStorageEnabled(true);


        // The page reaches JsBridge as window.java_obj; only its @JavascriptInterface methods are
        // callable from script.
        binding.webView.addJavascriptInterface(new JsBridge(), "java_obj");
        binding.webView.requestFocusFromTouch();

        if (useInitialScale) {
            binding.webView.setInitialScale(100);
        }

        if (zoomEnabled) {
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
        }

        settings.setDefaultTextEncodingName("utf-8");
        binding.webView.loadUrl(url);

        binding.webView.setWebViewClient(new WebViewClient() {
            // Runs for every page that finishes, including pages loaded through
            // shouldOverrideUrlLoading, and shows the controls that checkNetworkAndLoad hid each
            // time.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressDialog != null && !isFinishing()) {
                    if (NewCreateApprovalActivity.this != null && !isFinishing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                        binding.webView.setEnabled(true);
                    }
                }
                binding.rlAttachment.setVisibility(View.VISIBLE);
                binding.rlCopySendPeople.setVisibility(View.VISIBLE);
                binding.llSubmit.setVisibility(View.VISIBLE);
                binding.vLine1.setVisibility(View.VISIBLE);
                binding.vLine2.setVisibility(View.VISIBLE);
            }

            // A dialog is created only when none exists, so starts that follow one another share
            // one dialog; the WebView stays disabled until onPageFinished enables it.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressDialog == null && !isFinishing()) {
                    progressDialog = new ProgressDialog(NewCreateApprovalActivity.this);
                    progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u5019\u3002\u3002\u3002");
                    if (progressDialog != null && !isFinishing()) {
                        progressDialog.show();
                    }
                    binding.webView.setEnabled(false);
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                if (url.contains(urlResultKeywords[0])) {
                    Toast.makeText(NewCreateApprovalActivity.this, "\u63d0\u4ea4\u5931\u8d25", Toast.LENGTH_SHORT).show();
                } else if (url.contains(urlResultKeywords[1])) {
                    Toast.makeText(NewCreateApprovalActivity.this, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
                    finish();
                }
                return true;
            }
        });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the escapes added after them are not doubled again.
        // Example: it's becomes it\'s. String.valueOf turns null into the text "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Passes the chosen copy recipients to the page.
     */
    private void injectNotifyUsers(){
        // Calls the page's addNotifyUser once per chosen member, passing id and name as escaped
        // string literals.
        for(ChooseMemberViewModel chooseMemberViewModel : copyMembers){
            String userId=chooseMemberViewModel.getUserId();
            String userName=chooseMemberViewModel.getUserName();
            binding.webView.loadUrl("javascript:addNotifyUser('"+escapeJs(userId)+"','"+escapeJs(userName)+"')");
        }
    }

    /**
     * Passes the uploaded attachments to the page.
     */
    private void injectAttachments(){
        // Only attachments whose upload succeeded are in attachmentModels, so rows still uploading
        // or failed are not passed to the page.
        for(ApproveAttachmentModel approveAttachmentModel : attachmentModels){
            String id=approveAttachmentModel.getAttachmentId();
            String attName=approveAttachmentModel.getAttachmentName();
            String attSize=approveAttachmentModel.getAttachmentSize();
            binding.webView.loadUrl("javascript:addAttachment('"+escapeJs(id)+"','"+escapeJs(attName)+"','"+escapeJs(attSize)+"')");
        }
    }

    /**
     * Any navigation that follows is checked for the result keywords in shouldOverrideUrlLoading.
     */
    private void submitForm2(){
        binding.webView.loadUrl("javascript:submitForm()");
    }


    @Override
    public void actionViewModel(View view, ModelAdapter adapter, int actionId) {

        switch (view.getId()) {

            case R.id.approve_activity_new_create_approve_ll_back: {
                finish();
            }
            break;

            case R.id.approve_activity_new_create_approve_tv_title_save: {
                // Without a network connection, save only shows the network error; nothing is sent
                // to the page.
                if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
                    NetworkErrorHandler.getInstance(getApplicationContext()).show();
                    return;
                }
                // Recipients and attachments are sent to the page before submitForm runs, since
                // the page's submit happens in that call.
                injectNotifyUsers();
                injectAttachments();
                submitForm2();

            }
            break;

            case R.id.approve_activity_new_create_approve_rl_copy_send_people: {
                ArrayList<String> members = new ArrayList<>();
                members.add(MyApp.userId);
                Intent intent = new Intent(getApplicationContext(), ChooseMembersActivity.class);
                // The current copyMembers go to the chooser; request code 1 brings the result back
                // to case 1 of onActivityResult.
                intent.putParcelableArrayListExtra("INTENT_KEY_EXTERNAL_CHOOSED_MEMBERS", copyMembers);
                startActivityForResult(intent, 1);
            }
            break;

            case R.id.approve_activity_new_create_approve_tv_add_attachment:{
                Intent intent = new Intent(getApplicationContext(), FileChooseActivity.class);
                // Request code 155 is handled in onActivityResult, where each chosen file is
                // checked for size and then uploaded.
                startActivityForResult(intent, 155);
            }
            break;

            case R.id.approve_item_attachment_add_rl_attachment: {
                ApproveAttachmentViewModel attachmentViewModel = (ApproveAttachmentViewModel) adapter;
                // Local rows open their file: png and jpg go to previewImage and all other types
                // to FileOpenUtil's intent. Other rows show a toast for status 2 or 1 and do
                // nothing for any other status.
                if (attachmentViewModel.isAttachmentMachine()) {
                    String path = attachmentViewModel.getAttachmentLocalPath();
                    if (TextUtils.isEmpty(path)) {
                        Toast.makeText(getApplicationContext(), "\u8be5\u6587\u4ef6\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    File file = new File(path);
                    if (file.exists()) {
                        String type = attachmentViewModel.getAttachmentName().substring(attachmentViewModel.getAttachmentName().lastIndexOf(".") + 1);
                        if ("png".equals(type) || "jpg".equals(type)) {
                            previewImage(path);
                        } else {
                            Intent openIntent = FileOpenUtil.getOpenIntent(attachmentViewModel.getAttachmentLocalPath());
                            startActivity(openIntent);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "\u8be5\u6587\u4ef6\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (attachmentViewModel.getAttachmentStatus() == 2) {
                        Toast.makeText(getApplicationContext(), "\u6b63\u5728\u4e0b\u8f7d,\u8bf7\u7a0d\u7b49...", Toast.LENGTH_SHORT).show();
                    } else if (attachmentViewModel.getAttachmentStatus() == 1) {
                        Toast.makeText(getApplicationContext(), "\u6b63\u5728\u4e0a\u4f20,\u8bf7\u7a0d\u7b49...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;

            case R.id.approve_item_attachment_add_iv_more: {
                ApproveAttachmentViewModel removeAttachmentViewModel = (ApproveAttachmentViewModel) adapter;
                // Removes the row from the list and the map, so later upload replies for it are
                // dropped, and deletes its local record.
                attachmentList.remove(removeAttachmentViewModel);
                attachmentViewModelMap.remove(removeAttachmentViewModel.getLocalId());
                deleteAttachmentRecord(removeAttachmentViewModel.getLocalId());
                // The file at the attachment's local path, the one the user picked, is left in
                // place.
                ApproveAttachmentModel approveAttachmentModel = null;

                for(ApproveAttachmentModel att:attachmentModels){
                    String id=att.getAttachmentId();
                    if(id.equals(removeAttachmentViewModel.getAttachmentId())){
                        approveAttachmentModel=att;
                    }
                }
                // A model exists only after a successful upload; before that, no id matches,
                // approveAttachmentModel stays null, and remove(null) leaves the list as it is.
                attachmentModels.remove(approveAttachmentModel);

                // The placeholder returns when no row remains in attachmentList.
                if(attachmentList.size()==0){
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.rlApplyToAddAttachments.setVisibility(View.VISIBLE);
                }
            }
            break;

            case R.id.item_option_menu_btn: {
                // Menu id 8 opens the attachment's local file and id 11 removes it with the same
                // steps as the delete icon branch; the popup is dismissed after any id.
                OptionBarViewModel optionViewModel = (OptionBarViewModel) adapter;
                // Only menu ids 8 (open) and 11 (delete) are handled here
                if (optionViewModel.getMeunId() == 1) {

                } else if (optionViewModel.getMeunId() == 2) {

                } else if (optionViewModel.getMeunId() == 3) {

                } else if (optionViewModel.getMeunId() == 4) {

                } else if (optionViewModel.getMeunId() == 5) {

                } else if (optionViewModel.getMeunId() == 6) {

                } else if (optionViewModel.getMeunId() == 7) {

                }
                else if (optionViewModel.getMeunId() == 8) {
                    Intent openIntent = FileOpenUtil.getOpenIntent(((ApproveAttachmentViewModel) optionViewModel.getObject()).getAttachmentLocalPath());
                    startActivity(openIntent);
                }
                else if (optionViewModel.getMeunId() == 9) {

                }
                else if (optionViewModel.getMeunId() == 10) {

                }
                else if (optionViewModel.getMeunId() == 11) {
                    ApproveAttachmentViewModel removeAttachmentViewModel = (ApproveAttachmentViewModel) optionViewModel.getObject();
                    attachmentList.remove(removeAttachmentViewModel);
                    attachmentViewModelMap.remove(removeAttachmentViewModel.getLocalId());
                    deleteAttachmentRecord(removeAttachmentViewModel.getLocalId());

                    ApproveAttachmentModel approveAttachmentModel = null;

                    for(ApproveAttachmentModel att:attachmentModels){
                        String id=att.getAttachmentId();
                        if(id.equals(removeAttachmentViewModel.getAttachmentId())){
                            approveAttachmentModel=att;
                        }
                    }
                    attachmentModels.remove(approveAttachmentModel);


                    if(attachmentList.size()==0){
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.rlApplyToAddAttachments.setVisibility(View.VISIBLE);
                    }
                }

                if (optionBarPopup != null) {
                    optionBarPopup.dismiss();
                }
            }
            break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttachmentResp(AttachmentUploadResponse addAttachmentResponse) {
        // There are three cases. Neither data nor error means progress, data means success, and
        // error means failure.
        // A reply for a row the user has removed is ignored.
        if (attachmentViewModelMap.get(addAttachmentResponse.getLocalId()) == null) {
            return;
        }
        if (addAttachmentResponse.getData() == null && addAttachmentResponse.getError() == null) {
            // Upload progress
            long increaseSize = addAttachmentResponse.getUploadedBytes();
            // The pattern always gives two decimals. Example: unit KB, uploadedBytes 1536 and size
            // "3072" give "1.50KB/3.00KB".
            DecimalFormat df = new DecimalFormat("######0.00");
            String increaseSizeUploadedStr = "";
            String totalSizeUploadedStr = "";
            String sizeUnit = addAttachmentResponse.getSizeUnit();
            // The unit comes from the upload request, so it matches the unit shown in the row's
            // starting "0" text; any other unit leaves both strings empty.
            if ("bytes".equals(sizeUnit)) {
                increaseSizeUploadedStr = df.format(Double.valueOf(increaseSize)) + "bytes";
                totalSizeUploadedStr = df.format(Double.valueOf(addAttachmentResponse.getSize())) + "bytes";
            } else if ("KB".equals(sizeUnit)) {
                double size2 = Double.valueOf(increaseSize) / 1024.0;
                double sizeTotal2 = Double.valueOf(addAttachmentResponse.getSize()) / 1024.0;
                increaseSizeUploadedStr = df.format(size2) + "KB";
                totalSizeUploadedStr = df.format(sizeTotal2) + "KB";
            } else if ("MB".equals(sizeUnit)) {
                double size2 = Double.valueOf(increaseSize) / 1024.0 / 1024.0;
                double sizeTotal2 = Double.valueOf(addAttachmentResponse.getSize()) / 1024.0 / 1024.0;
                increaseSizeUploadedStr = df.format(size2) + "MB";
                totalSizeUploadedStr = df.format(sizeTotal2) + "MB";
            } else if ("GB".equals(sizeUnit)) {
                double size2 = Double.valueOf(increaseSize) / 1024.0 / 1024.0 / 1024.0;
                double sizeTotal2 = Double.valueOf(addAttachmentResponse.getSize()) / 1024.0 / 1024.0 / 1024.0;
                increaseSizeUploadedStr = df.format(size2) + "GB";
                totalSizeUploadedStr = df.format(sizeTotal2) + "GB";
            }
            ApproveAttachmentViewModel attachmentViewModel = attachmentViewModelMap.get(addAttachmentResponse.getLocalId());
            String transferSize = increaseSizeUploadedStr + "/" + totalSizeUploadedStr;
            attachmentViewModel.setTransferSize(transferSize);
        } else if (addAttachmentResponse.getData() != null) {
            // Upload succeeded
            ApproveAttachmentViewModel attachmentViewModel = attachmentViewModelMap.get(addAttachmentResponse.getLocalId());
            attachmentViewModel.setTransferStatus("\u4e0a\u4f20\u6210\u529f");
            CommonUploadFile data = addAttachmentResponse.getData();
            ApproveAttachmentViewModel approveAttachmentViewModel = attachmentViewModelMap.get(addAttachmentResponse.getLocalId());
            approveAttachmentViewModel.setAttachmentId(data.getFileId());
            // Stores the server file id and the current time on the local record matched by local
            // id.
            updateAttachmentRecord(addAttachmentResponse.getLocalId(), data.getFileId(), System.currentTimeMillis());

            // Added to attachmentModels so the next save passes this attachment to the page; the
            // size is the raw byte count as text.
            ApproveAttachmentModel att = new ApproveAttachmentModel();
            att.setAttachmentId(data.getFileId());
            att.setAttachmentName(addAttachmentResponse.getName());
            att.setAttachmentSize(addAttachmentResponse.getSize());

            attachmentModels.add(att);

        } else if (addAttachmentResponse.getError() != null) {
            // Upload failed
            ApproveAttachmentViewModel attachmentViewModel = attachmentViewModelMap.get(addAttachmentResponse.getLocalId());
            attachmentViewModel.setTransferStatus("\u4e0a\u4f20\u5931\u8d25");
            // On failure, the local record is deleted but the row stays in the list with the
            // failure status until the user removes it.
            deleteAttachmentRecord(addAttachmentResponse.getLocalId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalProcessInstanceUploadURLResp(UploadUrlResponse uploadUrlResponse) {
        // A reply without data creates no row, so that file is dropped with no message.
        if (uploadUrlResponse.getData() != null) {
            String url = uploadUrlResponse.getData().getUrl();
            addAttachment2(uploadUrlResponse.getFileName(), uploadUrlResponse.getFilePath(), url);
        }
    }

    /**
     * EventBus routes events by parameter type, so this private subtype keeps userInfoResp from
     * receiving other ApiResult replies.
     */
    private static class UserInfoResponse extends ApiResult<UserInfo> {
    }

    /**
     * Adds the chosen file's name and path to the upload-URL reply so
     * approvalProcessInstanceUploadURLResp can start the upload without other state.
     */
    private static class UploadUrlResponse extends ApiResult<ApprovalProcessInstanceUploadURL> {
        private String fileName;
        private String filePath;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }

    /**
     * Progress, success and failure all arrive as this type. setFileSize is overridden to store
     * its value as uploadedBytes, which addAttachmentResp reads as bytes sent so far, while size
     * holds the total byte count as text.
     */
    public static class AttachmentUploadResponse extends com.velmemex.ehome.activity.JsBridge.AttachmentUploadEvent {
        private String localId;
        private String size;
        private String sizeUnit;
        private String name;

        private long uploadedBytes;

        @Override
        public void setFileSize(long fileSize) {
            this.uploadedBytes = fileSize;
        }

        public long getUploadedBytes() {
            return uploadedBytes;
        }

        public void setLocalId(String localId) {
            this.localId = localId;
        }

        public String getLocalId() {
            return this.localId;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getSize() {
            return this.size;
        }

        public void setSizeUnit(String sizeUnit) {
            this.sizeUnit = sizeUnit;
        }

        public String getSizeUnit() {
            return this.sizeUnit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous choice of recipients and
        // attachments stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1: {
                    ArrayList<ChooseMemberViewModel> chooseMemberViewModels = data.getParcelableArrayListExtra("choosed_members");
                    // Replaces the previous recipients as a whole rather than merging. The label
                    // shows the count, and the names are joined with a comma between each and none
                    // after the last, e.g. three members give "name1,name2,name3".
                    copyMembers.clear();
                    copyMembers.addAll(chooseMemberViewModels);

                    binding.tvCopySendPeople.setText("\u6284\u9001\u4eba(" + copyMembers.size() + ")");
                    StringBuilder copySendPeople=new StringBuilder();
                    for(int i=0;i<copyMembers.size();i++){
                        copySendPeople.append(chooseMemberViewModels.get(i).getUserName());
                        if(i!=chooseMemberViewModels.size()-1){
                            copySendPeople.append(",");
                        }
                    }
                    binding.tvCopySendPeopleName.setText(copySendPeople.toString());
                }
                break;
                case 155: {
                    ArrayList<String> chooseFiles = data.getStringArrayListExtra("intnet_key_choose_file");
                    for (String path : chooseFiles) {
                        // The file name is the last path segment, e.g. "/sdcard/doc/a.pdf" gives
                        // "a.pdf". "/" splits into an empty array and is skipped by the check
                        // below.
                        String[] s = path.split("/");
                        if (s.length > 0) {
                            // Files larger than 50MB are rejected
                            if (new File(path).length() > 50 * 1024 * 1024) {
                                Toast.makeText(this, "\u4e0a\u4f20\u6587\u4ef6\u4e0d\u80fd\u8d85\u8fc750MB", Toast.LENGTH_SHORT).show();
                            } else {
                                requestUploadUrl(s[s.length - 1], path);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers before checkNetworkAndLoad posts the user info request, so userInfoResp can
        // receive the reply.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        // The binding must exist before setTranslucentStatus and checkNetworkAndLoad use its
        // views.
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.approve_activity_new_create_approve);

        readIntentUrl();
        setTranslucentStatus();

        // Binds attachmentList to the row layout, so adding or removing view models in the list
        // updates the recycler.
        listViewModel = new ListViewModel(attachmentList, R.layout.approve_item_attachment_add);
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();

        // Must be set before the page loads, since shouldOverrideUrlLoading reads both entries on
        // every navigation.
        urlResultKeywords = new String[]{"fail", "success"};
        checkNetworkAndLoad();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering further replies to a destroyed
        // activity; a dialog still open from a load is dismissed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResponse userInfoResponse) {
        UserInfo data = userInfoResponse.getData();
        if (data != null) {
            uploaderName = data.getUserName();
        }
    }

    // Exposed to the page's script as java_obj
    final class JsBridge {
        @JavascriptInterface
        public String getTheme() {
            return TextUtils.isEmpty(MyApp.skinUrl)?"0":("unicom.skin".equals(MyApp.skinUrl)?"1":("court.skin".equals(MyApp.skinUrl)?"1":"1"));
        }

        @JavascriptInterface
        public void getSource(String source) {
            System.out.print(source);
        }

    }

}
