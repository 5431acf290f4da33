/*
 * Lets the user pick files, either through a type-specific picker screen or from a list of
 * previously chosen files, and returns the paths as a string list under "intnet_key_choose_file".
 * Storage goes through DbEvent requests posted on the EventBus. Each request carries a private
 * ApiResult subclass, and that type routes the reply to one @Subscribe method on the main thread.
 * On creation it reads the doc_file table and then asks for the row count. A count above 20 first
 * triggers a paged request, and both paths end in setTranslucentStatus, whose list reply fills the
 * RecyclerView adapter.
 */
package com.velmemex.ehome.activity;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velmemex.ehome.databinding.ActivityFilechooseMainBinding;
import com.i.a.FileTypeUtils;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.data.DocDatabaseHelper;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.util.ChatUtils;
import com.velmemex.ehome.view.CommonDialog;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.filechoose.OftenFileViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;
import com.vincent.filepicker.activity.AudioPickActivity;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.activity.VideoPickActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FileChooseActivity extends BaseActivity {
    /**
     * Suffix filter handed to the document picker.
     */
    public static final String[] documentSuffixes = new String[]{"xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf", "txt"};
    /**
     * Filled by loadFilesFromDb: names ending in .apk, .txt, .rar or .zip go here, and all other
     * names go to documentFiles.
     */
    private List<com.vincent.filepicker.c.b.e_2> archiveFiles;
    private List<com.vincent.filepicker.c.b.e_2> documentFiles;
    private ActivityFilechooseMainBinding binding;
    /**
     * Backing list of the ListViewModel; every list reply appends to it.
     */
    private ObservableArrayList<Observable> adapter;

    /**
     * These private types exist only so that each reply reaches the matching subscriber method
     * below.
     */
    private static class OftenFileListEvent extends ApiResult<List<OftenFileViewModel>> {
    }

    private static class OftenDeleteEvent extends ApiResult<Void> {
    }

    private static class OftenFileCountEvent extends ApiResult<Long> {
    }

    /**
     * Called only with the row count above 20: with 25 rows it posts offset 1 and limit 5.
     */
    private void requestOftenFilesPage(long offset, long limit) {
        DbEvent event = new DbEvent(OftenFileViewModel.class);
        event.setCode(15);
        event.setOffset(offset);
        event.setLimit(limit);
        event.setData(Integer.valueOf(android.R.attr.data));
        // The reply comes back as OftenDeleteEvent, and oftenDeleteResponse then reloads the list.
        event.setListener(new OftenDeleteEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void showConfirmDialog(OftenFileViewModel model) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitleText("确认选择 " + model.getName() + "？")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        // Uses the same extra key and string-list form as the picker path in
                        // onActivityResult, so the caller reads both results in the same way.
                        ArrayList<String> pathList = new ArrayList<>();
                        pathList.add(model.getPath());
                        Intent dat = new Intent();
                        dat.putStringArrayListExtra("intnet_key_choose_file", pathList);
                        setResult(RESULT_OK, dat);
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private void loadFilesFromDb() {
        documentFiles = new ArrayList<>();
        archiveFiles = new ArrayList<>();
        try {
			DocDatabaseHelper doc = new DocDatabaseHelper(this);
            SQLiteDatabase db = doc.getReadableDatabase();
            Cursor cursor = db.query("doc_file", null, null, null, null, null, null);
            try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    com.vincent.filepicker.c.b.e_2 f = new com.vincent.filepicker.c.b.e_2();
                    String path = cursor.getString(cursor.getColumnIndex("path"));
                    // Rows whose file is no longer on disk are skipped.
                    if (!new File(path).exists()) continue;
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    long size = cursor.getLong(cursor.getColumnIndex("size"));
                    f.b(path);
                    f.c(size);
                    f.a(name);
                    // The test uses the lower-cased name, so "Notes.TXT" goes to archiveFiles.
                    if (name.toLowerCase().endsWith(".apk") ||
                            name.toLowerCase().endsWith(".txt") ||
                            name.toLowerCase().endsWith(".rar") ||
                            name.toLowerCase().endsWith(".zip")) {
                        archiveFiles.add(f);
                    } else {
                        documentFiles.add(f);
                    }
                }
            }
            } finally {
                cursor.close();
                doc.close();
            }
        } catch (Exception e) {

        }
        requestOftenFileCount();
    }

    private void requestOftenFileCount() {
        DbEvent event = new DbEvent(OftenFileViewModel.class);
        // The builder has no conditions, so the count covers every stored row.
        QueryBuilder qb = new QueryBuilder(OftenFileViewModel.class);
        event.setCode(8);
        event.setQueryBuilder(qb);
        event.setListener(new OftenFileCountEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void initAdapter() {
        adapter = new ObservableArrayList<>();
        ListViewModel listViewModel = new ListViewModel(adapter, R.layout.item_filechoose_often, new LinearLayoutManager(this));
        binding.setViewModel(listViewModel);
    }


    /**
     * 点击事件回调
     */
    private void bindClickListeners() {
        binding.fileTypeDoc.setOnClickListener(v -> actionViewModel(v, null, 1));
        binding.fileTypeImg.setOnClickListener(v -> actionViewModel(v, null, 1));
        binding.fileTypeMusic.setOnClickListener(v -> actionViewModel(v, null, 1));
        binding.fileTypeOther.setOnClickListener(v -> actionViewModel(v, null, 1));
        binding.fileTypeVideo.setOnClickListener(v -> actionViewModel(v, null, 1));
        binding.toolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        // The base handling runs first, and then this activity handles its own view ids.
        super.actionViewModel(view, viewModel, position);
        switch (view.getId()) {
            case R.id.activity_fileChoose_file_type_video: {
                Intent intent = new Intent(this, VideoPickActivity.class);
                intent.putExtra("MaxNumber", 20);
                intent.putExtra("IsNeedCamera", false);
                // Each picker uses its own request code (video 512, image 256, audio 768, and 1024
                // for both normal-file choices), but onActivityResult does not check the code.
                startActivityForResult(intent, 512);
            }
            break;
            case R.id.activity_fileChoose_file_type_img: {
                Intent intent = new Intent(this, ImagePickActivity.class);
                intent.putExtra("MaxNumber", 20);
                intent.putExtra("IsNeedCamera", false);
                startActivityForResult(intent, 256);
            }
            break;
            case R.id.activity_fileChoose_file_type_music: {
                Intent intent = new Intent(this, AudioPickActivity.class);
                // The audio picker also offers recording.
                intent.putExtra("IsNeedRecorder", true);
                intent.putExtra("MaxNumber", 20);
                startActivityForResult(intent, 768);
            }
            break;
            case R.id.activity_fileChoose_file_type_doc: {
                Intent intent = new Intent(this, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 20);
                intent.putExtra("Suffix", documentSuffixes);
                intent.putExtra("intent_key_title", "文档");
                intent.putExtra("intent_key_data_type", "intent_data_type_normal");
                startActivityForResult(intent, 1024);
            }
            break;
            case R.id.activity_fileChoose_file_type_other: {
                Intent intent = new Intent(this, NormalFilePickActivity.class);
                intent.putExtra("MaxNumber", 20);
                intent.putExtra("Suffix", new String[]{"rar", "zip", "apk"});
                intent.putExtra("intent_key_title", "其他");
                // Same picker as the document entry; the title, suffix list and data-type extra
                // are what tell the two apart.
                intent.putExtra("intent_key_data_type", "intent_data_type_other");
                startActivityForResult(intent, 1024);
            }
            break;
            case R.id.item_often_content:
                // Row clicks from the list pass the row's view model, which is confirmed before it
                // is returned.
                showConfirmDialog((OftenFileViewModel) viewModel);
                break;

        }
    }

    /**
     * Requests the stored rows; the reply is handled by oftenFileListResponse.
     */
    public void setTranslucentStatus() {
        DbEvent event = new DbEvent(OftenFileViewModel.class);
        event.setCode(6);
        event.setListener(new OftenFileListEvent());
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oftenDeleteResponse(FileChooseActivity.OftenDeleteEvent e) {
        setTranslucentStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oftenFileCountResponse(FileChooseActivity.OftenFileCountEvent e) {
        Long count = e.getData();
        // With 20 or fewer rows the list loads at once. With 25 rows, requestOftenFilesPage(1, 5)
        // runs first, and its reply leads to the same load.
        if (count > 20) {
            requestOftenFilesPage(1, count - 20);
        } else {
            setTranslucentStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void oftenFileListResponse(FileChooseActivity.OftenFileListEvent e) {
        List<OftenFileViewModel> models = e.getData();
        // The lower-cased path is used only for the type test. An image row shows its own path, a
        // video row shows its thumbnail, and any other row gets a head value built from its path.
        for (OftenFileViewModel file : models) {
            Logger.d(JSON.toJSONString(file));
            if (!TextUtils.isEmpty(file.getPath())) {
                String location = file.getPath().toLowerCase();
                if (FileTypeUtils.isImageFile(location)) {
                    file.setUrl(file.getPath());
                } else if (FileTypeUtils.isVideoFile(location)) {
                    file.setUrl(file.getThumbnail());
                } else {
                    file.setHead(com.vincent.filepicker.f_2.c(file.getPath()));
                }
            }
            file.setFileSize(com.vincent.filepicker.f_2.b(file.getSize()));
        }
        // The list is appended to and never cleared, so each list reply adds rows.
        adapter.addAll(models);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker returns no Intent, nothing is stored and this screen stays open.
        if (null != data) {
            List<com.vincent.filepicker.c.b.b_2> files = data.getParcelableArrayListExtra("intnet_key_choose_file");
            Logger.i(JSON.toJSONString(files));
            List dats = new ArrayList<>();
            for (com.vincent.filepicker.c.b.b_2 f : files) {
                OftenFileViewModel fl = new OftenFileViewModel();
                // Only when the path is a video file is the item cast to f_2 and its j() value
                // stored as the thumbnail.
                if (ChatUtils.isVideoFile(f.d())) {
                    fl.setThumbnail(((com.vincent.filepicker.c.b.f_2) f).j());
                }
                fl.setPath(f.d());
                fl.setSize(f.e());
                fl.setName(f.c());
                dats.add(fl);
            }
            DbEvent event = new DbEvent(OftenFileViewModel.class);
            event.setData(dats);
            event.setCode(2);
            // No listener is set, so this activity handles no reply to the insert.
            EventBus.getDefault().post(GEvent.Builder(event));

            ArrayList<String> pathList = new ArrayList<>();
            for (com.vincent.filepicker.c.b.b_2 f : files) {
                pathList.add(f.d());
            }
            // The received Intent is reused, and its extra is overwritten with plain path strings
            // in place of the picked items.
            data.putStringArrayListExtra("intnet_key_choose_file", pathList);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filechoose_main);
        // The adapter must exist before loadFilesFromDb starts the request chain, because the list
        // reply appends to it.
        initAdapter();
        loadFilesFromDb();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops any late reply from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
