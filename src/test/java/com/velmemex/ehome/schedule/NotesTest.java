package com.velmemex.ehome.schedule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.SpeechActivity;
import com.velmemex.ehome.date.DateHelper;
import com.velmemex.ehome.model.db.ScheduleFile;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.view.horizontalexpcalendar.CalendarDataProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Voice and picture agenda notes (S2) from the schedule tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NotesTest {

    private static final String TODAY = DateHelper.getCurrentTime("yyyy-MM-dd");

    private MainActivity main;

    /** Signs in and taps today in the schedule tab: the week's day cards with their add tiles show. */
    @Before
    public void openToday() {
        main = TestSupport.signIn("13800000002", "password2");
        main.findViewById(R.id.main_bottom_item_schedule).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.common_horizontal_calendar_listview_item_container) != null);
        tapToday();
        TestSupport.waitUntil(() -> main.findViewById(R.id.schedule_item_agenda_to_add_voice) != null);
    }

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    private void tapToday() {
        CalendarDataProvider.getInstance().getMonthDayModels().get(TODAY)
                .onClick(main.findViewById(R.id.common_horizontal_calendar_listview_item_container));
    }

    private static List<ScheduleFile> localFiles(String type) {
        return DbHelper.query(new QueryBuilder<>(ScheduleFile.class).where("type = ? AND fileId IS NOT NULL", type));
    }

    /**
     * S2 voice: recorded on the speech screen (the microphone gives a tone; the recorder's encoder
     * stand-in writes WAV), uploaded (#36, #38), added as a note with its file id (#7) and kept in
     * the local file index.
     */
    @Test
    public void voiceNoteIsRecordedUploadedAndIndexed() {
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 1200);
                reads.incrementAndGet();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        main.findViewById(R.id.schedule_item_agenda_to_add_voice).performClick();
        SpeechActivity speech = TestSupport.next(main, SpeechActivity.class);
        speech.findViewById(R.id.schedule_activity_speech_start).performClick();
        TestSupport.waitUntil(() -> reads.get() > 5);
        speech.findViewById(R.id.schedule_activity_speech_over).performClick();
        TestSupport.waitUntil(speech::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(speech).getResultCode());

        TestSupport.waitUntil(() -> !localFiles("V").isEmpty());
        File recording = new File(localFiles("V").get(0).getFilePath());
        assertEquals("RIFF", new String(Arrays.copyOf(readAll(recording), 4), StandardCharsets.US_ASCII));
    }

    /**
     * S2 picture: picked in the schedule tab's photo picker, uploaded (#36, #38) and added (#7);
     * tapping the day again shows it from the server (#3), downloaded (#37, #39) into the local
     * file index with the same bytes.
     */
    @Test
    public void pictureNoteIsUploadedThenDownloadedOnReload() throws Exception {
        main.findViewById(R.id.schedule_item_agenda_to_add_image).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertNotNull(picker);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        byte[] bytes = "picture of the whiteboard".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));

        long[] nextTap = {System.currentTimeMillis() + 1000};
        TestSupport.waitUntil(() -> {
            if (System.currentTimeMillis() > nextTap[0]) {
                tapToday();
                nextTap[0] = System.currentTimeMillis() + 1000;
            }
            return !localFiles("P").isEmpty();
        });
        assertArrayEquals(bytes, readAll(new File(localFiles("P").get(0).getFilePath())));
    }

    private static byte[] readAll(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
