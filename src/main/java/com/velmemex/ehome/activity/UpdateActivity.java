/*
 * Shows the app's version history and downloads the new APK through the system DownloadManager.
 * onCreate registers on EventBus first and then posts an UpdateEvent; appVersionResp fills the
 * observable dataList that drives the list once an AppVersionEvent arrives. The intent extra held
 * in updateFlag selects the mode. With "0" the download is enqueued and the screen closes at once
 * with result 410. With "1" the screen stays open while a ContentObserver follows progress, and it
 * closes with 400 on success. Leaving mode "1" by the close icon, the back key or the "later"
 * button removes the download and unregisters the observer.
 */
package com.velmemex.ehome.activity;

import android.databinding.Observable;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.UpdateBinding;
import com.common.network.NetworkUtils;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event2.UpdateEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.AppVersion;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.update.UpdateViewModel;
import com.permission.helper.PermissionChecker;
import com.then.manager.core.GEvent;
import me.b.a.k;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateActivity extends BaseActivity {
    /**
     * Set in initNetworkTip to the app name plus ".apk". startDownload uses it as the file name
     * under the public Downloads folder, and deleteExistingApk removes that same path, so it must
     * be set before a download starts.
     */
    public static String apkFileName = "";
    /**
     * Registered with descendants, so a change to any row under this URI triggers
     * queryDownloadProgress, which then narrows the query to downloadId.
     */
    private static final Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
    private UpdateBinding binding;
    private ListViewModel listViewModel;
    /**
     * Backs listViewModel. appVersionResp appends to it, and the bound list updates from its
     * change events.
     */
    private ObservableArrayList<Observable> dataList = new ObservableArrayList<>();
    /**
     * Id returned by enqueue. queryDownloadProgress and cancelDownload use it, so it only has
     * meaning after startDownload.
     */
    private long downloadId;
    /**
     * Non-null only after startDownload. cancelDownload resets it, so a second cancel removes
     * nothing.
     */
    private DownloadManager downloadManager = null;
    private DownloadObserver downloadObserver;
    /**
     * Holds the "intent_key_is_update" extra. "0" and "1" choose the mode; any other value,
     * including null from a missing extra, matches none of the branches in the click, close and
     * back handlers.
     */
    private String updateFlag = "";
    private String tipMessage = "";

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int action) {
        super.actionViewModel(view, viewModel, action);
        // Both listeners call in with a null model and action 1, so dispatch depends only on the
        // view id.
        switch (view.getId()) {
            case R.id.activity_update_tv_update_or_later:
                // 点击手动更新
                PermissionChecker mPermissionChecker = new PermissionChecker(this);
                // Writing into the public Downloads folder needs storage permission. Without it,
                // only the request in the else branch is made, so the user has to tap again after
                // granting.
                if (mPermissionChecker.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if ("0".equals(updateFlag)) {
                        Toast.makeText(this, "开始下载...", Toast.LENGTH_LONG).show();
                        startDownload(HttpApiManager.DOWNLOAD_ADDRESS_URL);
                        // In mode "0" the activity closes while DownloadManager keeps downloading.
                        // No observer is registered, so progress shows only in the system
                        // notification set up in startDownload.
                        setResult(410);
                        finish();
                    } else if ("1".equals(updateFlag)) {
                        // Only the first four characters are compared because appVersionResp
                        // appends the size in parentheses after "立即更新". Once the download starts,
                        // the label becomes "稍后再说", so a second tap cancels instead.
                        if ("立即更新".equals(binding.tvUpdateOrLater.getText().toString().substring(0,4))) {
                            binding.tvUpdateOrLater.setText("稍后再说");
                            startDownload(HttpApiManager.DOWNLOAD_ADDRESS_URL);
                        } else if ("稍后再说".equals(binding.tvUpdateOrLater.getText().toString())) {
                            cancelDownload();
                            setResult(400);
                            finish();
                        }
                    }
                } else {
                    mPermissionChecker.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                }
                break;
            case R.id.activity_update_iv_close:
                if ("0".equals(updateFlag)) {
                    setResult(410);
                    finish();
                } else if ("1".equals(updateFlag)) {
                    cancelDownload();
                    setResult(400);
                    finish();
                }
                break;
        }
    }

    private void initNetworkTip() {
        apkFileName = getString(R.string.app_name) + ".apk";
        setTitle("");
        // Touches outside the window do not close it, so the buttons and the back key are the only
        // ways out.
        setFinishOnTouchOutside(false);
        int networkType = NetworkUtils.getNetworkType(getApplicationContext());
        // This local is filled according to the network type and copied to the field at the end.
        // Wi-Fi and unlisted types leave it empty, and mobile data sets the data-usage warning.
        String tipMessage = "";
        if (networkType == NetworkUtils.NETWORK_TYPE_WIFI) {
            ;
        } else if (networkType == NetworkUtils.NETWORK_TYPE_MOBILE) {
            tipMessage = "当前处于移动数据网络，下载需要耗费流量。";
        } else if (networkType == NetworkUtils.NETWORK_TYPE_NONE) {
            // finish() only schedules closing; onCreate still runs the remaining setup and the
            // version request.
            finish();
        }
        this.tipMessage = tipMessage;
    }

    private void bindListeners() {
        binding.tvUpdateOrLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void applySkinAndTip() {
        if (!TextUtils.isEmpty(MyApp.skinUrl)) {
            if ("unicom.skin".equals(MyApp.skinUrl)) {
                binding.pbDownload.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_unicom));
            } else if ("court.skin".equals(MyApp.skinUrl)) {
                binding.pbDownload.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_horizontal_court));
            }
        }
        // Relies on initNetworkTip having already set tipMessage, which is why onCreate calls that
        // method first.
        binding.tvMessage.setText(tipMessage);
    }

    private void readIntentExtras() {
        this.updateFlag = getIntent().getStringExtra("intent_key_is_update");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update);
        // Registered before requestAppVersions posts, so an AppVersionEvent delivered in reply
        // finds a subscriber.
        EventBus.getDefault().register(this);
        readIntentExtras();
        initNetworkTip();
        applySkinAndTip();
        bindListeners();
        // The row layout follows the skin: the default layout when there is no skin, otherwise the
        // unicom or court variant.
        if (TextUtils.isEmpty(MyApp.skinUrl)) {
            listViewModel = new ListViewModel(dataList, R.layout.item_update);
        } else {
            if ("unicom.skin".equals(MyApp.skinUrl)) {
                listViewModel = new ListViewModel(dataList, R.layout.item_update_unicom);
            } else if ("court.skin".equals(MyApp.skinUrl)) {
                listViewModel = new ListViewModel(dataList, R.layout.item_update_court);
            }
        }
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        binding.setViewModel(listViewModel);
        binding.executePendingBindings();
        requestAppVersions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Covers closing while mode "1" is still observing. unregisterObserver does nothing when
        // no observer is registered.
        unregisterObserver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void appVersionResp(AppVersionEvent event) {
        List<AppVersion> appVersionList = event.getData();
        List<UpdateViewModel> updateVMList = new ArrayList<>();
        for (AppVersion appVersion : appVersionList) {
            UpdateViewModel updateVM = new UpdateViewModel();
            updateVM.setVersionNumber(appVersion.getVersion());
            updateVM.setVersionSize(appVersion.getSize());
            updateVM.setVersionInfo(appVersion.getImprint());
            updateVMList.add(updateVM);
        }
        Collections.reverse(updateVMList);
        dataList.addAll(updateVMList);
        if (!updateVMList.isEmpty()) {
            binding.tvUpdateOrLater.setText("立即更新(" + updateVMList.get(0).getVersionSize() + ")");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the screen only through these branches. In mode "1"
        // it also cancels the download.
        if ("0".equals(updateFlag)) {
            setResult(410);
            finish();
        } else if ("1".equals(updateFlag)) {
            cancelDownload();
            setResult(400);
            finish();
        }
    }

    private void requestAppVersions() {
        // Carries the running versionCode as a string, code 2, and an AppVersionEvent instance,
        // the same type that appVersionResp subscribes to.
        UpdateEvent updateEvent = new UpdateEvent();
        updateEvent.setUser(new AppVersionEvent());
        updateEvent.setVersion(getVersionCode());
        updateEvent.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(updateEvent));
    }

    /**
     * Empty subclass that gives the list result a class of its own, which is what the EventBus
     * subscription matches on.
     */
    private static class AppVersionEvent extends ApiResult<List<AppVersion>> {
    }

    private void startDownload(String destUrl) {
        downloadManager = (DownloadManager) getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(destUrl));
        // Mobile data, Wi-Fi and roaming are all allowed; initNetworkTip only warns about mobile
        // data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(true);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        //先在公共目录中删除已经存在的apk文件
        deleteExistingApk();
        request.setTitle(getString(R.string.app_name));
        // 下载的存放到公共目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkFileName);
        downloadId = downloadManager.enqueue(request);
        if ("1".equals(updateFlag)) {
            // A null handler makes onChange arrive on a binder thread, which is why
            // queryDownloadProgress posts its UI changes with runOnUiThread. Only mode "1" watches
            // progress.
            downloadObserver = new DownloadObserver(null);
            getContentResolver().registerContentObserver(downloadsUri, true, downloadObserver);
        }
    }

    private void deleteExistingApk() {
        File deleteFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String filePath = deleteFile.getAbsolutePath() + File.separator + UpdateActivity.apkFileName;
        File needDeleteFile = new File(filePath);
        // Removes any earlier APK at the destination path before the new request is enqueued.
        if (needDeleteFile.exists()) {
            needDeleteFile.delete();
        }
    }

    private void queryDownloadProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // If there is no row for downloadId, for example after remove, nothing is updated. The
        // cursor is closed in either case.
        if (cursor != null && cursor.moveToFirst()) {
            // STATUS_SUCCESSFUL, STATUS_FAILED, STATUS_PAUSED, STATUS_PENDING, STATUS_RUNNING
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
            int columnTitle = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int columnTotalSize = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int columnDownloadedBytes = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            String title = cursor.getString(columnTitle);
            int size = cursor.getInt(columnTotalSize);
            int downloadedBytes = cursor.getInt(columnDownloadedBytes);
            int reason = cursor.getInt(columnReason);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(title).append("\n");
            stringBuilder.append("Downloaded ").append(downloadedBytes).append("/").append(size);

            final int progress;
            // PAUSED and PENDING fall through to RUNNING, so all three refresh the bar.
            switch (downloadStatus) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.v(UpdateActivity.class.getSimpleName(), "STATUS_SUCCESSFUL");
                    // On success the screen closes with 400 and the observer is released.
                    setResult(400);
                    finish();
                    unregisterObserver();
                    break;
                // 暂停、等待中的状态继续往下执行，同样刷新进度
                case DownloadManager.STATUS_PAUSED:
                    Log.v(UpdateActivity.class.getSimpleName(), "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v(UpdateActivity.class.getSimpleName(), "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Log.v(UpdateActivity.class.getSimpleName(), "STATUS_RUNNING");
                    // DownloadManager reports -1 while the total is unknown, which gives 0 here.
                    // For example, 5,000,000 of 20,000,000 bytes gives 0.25 × 100 = 25. The int
                    // cast truncates, so 999 of 1000 shows 99.
                    if (size > 0 && downloadedBytes >= 0) {
                        progress = (int) (((double) downloadedBytes / size) * 100);
                    } else {
                        progress = 0;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.pbDownload.setProgress(progress);
                            String progressStr = String.valueOf(progress) + "%";
                            binding.tvProgress.setText(progressStr);
                        }
                    });
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.v(UpdateActivity.class.getSimpleName(), "STATUS_FAILED");
                    // A failed download is removed from DownloadManager and observing stops, but
                    // the screen stays open.
                    downloadManager.remove(downloadId);
                    unregisterObserver();
                    break;
                default:
                    break;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Reads this package's installed versionCode and returns it as a decimal string; for example,
     * 57 becomes "57".
     */
    private String getVersionCode() {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(packageInfo.versionCode);
    }

    /**
     * An inner class so onChange can reach queryDownloadProgress. Each notification re-queries the
     * whole row instead of using the change details.
     */
    class DownloadObserver extends ContentObserver {

        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            queryDownloadProgress();
        }
    }

    private void unregisterObserver() {
        // The null check and the reset make repeated calls harmless. It is reached from success,
        // failure, cancel and onDestroy.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    private void cancelDownload() {
        // remove() cancels an ongoing download and deletes its file. If startDownload never ran,
        // only the observer step applies.
        if (downloadManager != null) {
            downloadManager.remove(downloadId);
            downloadManager = null;
        }
        unregisterObserver();
    }

}
