/*
 * Robolectric tests drive FileChooseActivity as a caller would: sign in, open it with a plain
 * intent, tap the document tile, and answer the picker it starts with real files from the app's
 * files directory. Paths come back through the finishing activity's result intent. A later opening
 * of the screen is checked for its recent files, read from its private binding and adapter fields
 * by reflection. TestSupport.destroyFinished runs before each reopening.
 */
package com.velmemex.ehome.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableList;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.FileChooseActivity;
import com.velmemex.ehome.databinding.ActivityFilechooseMainBinding;
import com.velmemex.ehome.viewmodel.filechoose.OftenFileViewModel;
import com.vincent.filepicker.activity.NormalFilePickActivity;
import com.vincent.filepicker.c.b.e_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The shared file picker (FileChooseActivity) as a caller opens it, signed in as 李四. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileChooseTest {

    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }

    /** Opens the screen as ChatActivity and the approval screens do (plain intent, request 155). */
    private FileChooseActivity open() {
        return TestSupport.start(FileChooseActivity.class, new Intent(RuntimeEnvironment.getApplication(), FileChooseActivity.class));
    }

    /** Taps the document tile and answers the vincent picker it starts with the given files. */
    private void pickDocuments(FileChooseActivity screen, File... files) {
        TestSupport.tap(screen.findViewById(R.id.activity_fileChoose_file_type_doc));
        // The tile tap should have started exactly this intent. containsAll only requires docx and
        // pptx among the suffixes, so the list may hold others.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(NormalFilePickActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(Arrays.asList(picker.getStringArrayExtra("Suffix")).containsAll(Arrays.asList("docx", "pptx")));
        ArrayList<e_2> picked = new ArrayList<>();
        for (File file : files) {
            // One e_2 per file, in argument order, given the file's name, path and length.
            e_2 item = new e_2();
            item.a(file.getName());
            item.b(file.getPath());
            item.c(file.length());
            picked.add(item);
        }
        // Delivers RESULT_OK to the screen as if the picker had returned, with the items under the
        // same key the screen later uses for its own result.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("intnet_key_choose_file", picked));
    }

    /**
     * Writes 2048 zero bytes, so the screen shows the size as 2048 / 1024 = "2.0KB", which the
     * first test expects.
     */
    private static File document(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        return file;
    }

    /**
     * Reading the result only means something once the screen has finished with RESULT_OK, so both
     * are asserted first. Paths come back as strings, not as the parcelable items sent in.
     */
    private static List<String> returnedPaths(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringArrayListExtra("intnet_key_choose_file");
    }

    /** A document picked through the picker goes back to the caller, then shows as recent and is picked again from there. */
    @Test
    public void pickedDocumentIsReturnedAndOfferedAsRecent() throws IOException {
        File doc = document("周报.docx");
        FileChooseActivity first = open();
        pickDocuments(first, doc);
        // singletonList demands exactly one path, the same one that was picked.
        assertEquals(Collections.singletonList(doc.getPath()), returnedPaths(first));
        TestSupport.destroyFinished();

        FileChooseActivity again = open();
        ActivityFilechooseMainBinding binding = ReflectionHelpers.getField(again, "binding");
        // The recent list fills after the screen opens, so the test polls until the row appears
        // before the screenshot.
        TestSupport.waitUntil(() -> TestSupport.shown(binding.fileList, "周报.docx") != null);
        List<String> texts = TestSupport.screenshot(again, "file-chooser");
        assertTrue(texts.containsAll(Arrays.asList("文档", "图片", "音乐", "视频", "其他", "周报.docx", "2.0KB")));
        TestSupport.tap(binding.fileList.getChildAt(0));
        // Tapping a recent row asks for confirmation in a dialog. Only its positive button returns
        // the file.
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals(Collections.singletonList(doc.getPath()), returnedPaths(again));
    }

    /** Rule: the recent list keeps at most 20 files; the newest pick stays in it. */
    @Test
    public void recentListKeepsTwentyFiles() throws IOException {
        File[] twenty = new File[20];
        for (int i = 0; i < 20; i++) twenty[i] = document("文档" + i + ".docx");
        // Twenty files in one pick, then one more from a second opening, gives 21 picks. Keeping
        // 20 with the newest among them means an earlier one was dropped.
        pickDocuments(open(), twenty);
        pickDocuments(open(), document("最新.docx"));
        TestSupport.destroyFinished();

        FileChooseActivity again = open();
        // The screen's "adapter" field is read as the observable list of OftenFileViewModel rows.
        ObservableList<?> recent = ReflectionHelpers.getField(again, "adapter");
        TestSupport.waitUntil(() -> !recent.isEmpty());
        assertEquals(20, recent.size());
        assertTrue(recent.stream().anyMatch(f -> "最新.docx".equals(((OftenFileViewModel) f).getName())));
    }
}
