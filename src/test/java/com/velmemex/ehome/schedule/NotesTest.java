/*
 * Drives the schedule tab by touch to add one voice note and one picture note to today's day card,
 * then counts the note views shown on that card. Both tests sign in, open today's cards through
 * the shared `today` helper, open the add screen from the card, and hand that screen's result back
 * to the main screen with `back` before waiting on the card. The voice test replaces the
 * microphone's samples with a fixed tone through a static `ShadowAudioRecord` source, which
 * `quietMicrophone` clears after every test. The picture test also checks the local database and
 * file for the downloaded copy.
 */
package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.back;
import static com.velmemex.ehome.schedule.ScheduleScreens.card;
import static com.velmemex.ehome.schedule.ScheduleScreens.today;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.fjxhx.ehome.R;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.velmemex.ehome.Pictures;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.SpeechActivity;
import com.velmemex.ehome.model.db.ScheduleFile;
import com.velmemex.ehome.util.DbHelper;
import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Voice and picture agenda notes from the schedule tab, by touch, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Runs after each test so the static audio source installed by the voice test cannot feed
     * recordings in later tests.
     */
    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * Voice: recorded on the speech screen opened from today's card (the microphone gives a
     * tone; the encoder stand-in writes WAV), uploaded and added: one recording, one voice note.
     */
    @Test
    public void oneRecordingGivesOneVoiceNote() {
        // Counts how many buffers the recorder has pulled, so the test can stop only after audio
        // has really been captured.
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every requested sample gets the same non-zero value, so the recording is never
                // silent.
                Arrays.fill(data, offset, offset + size, (short) 1200);
                reads.incrementAndGet();
                try {
                    // Pacing each read at 10 ms means the wait for more than five reads below
                    // lasts at least about 50 ms.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so whatever stops the recording thread still
                    // sees the interrupt.
                    Thread.currentThread().interrupt();
                }
                // Reporting the full size tells the recorder that every requested sample was
                // filled.
                return size;
            }
        });
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        today(main);
        TestSupport.tap(main.findViewById(R.id.schedule_item_agenda_to_add_voice));
        SpeechActivity speech = TestSupport.next(main, SpeechActivity.class);
        TestSupport.tap(speech.findViewById(R.id.schedule_activity_speech_start));
        // Stopping before any reads would give an empty recording, so the test waits for six or
        // more buffers first.
        TestSupport.waitUntil(() -> reads.get() > 5);
        TestSupport.tap(speech.findViewById(R.id.schedule_activity_speech_over));
        // The speech screen must finish first; its result then reaches the main screen as the
        // system would deliver it.
        back(main, speech);
        // Waiting for the first voice view alone would not catch a second copy added by a later
        // reply.
        TestSupport.waitUntil(() -> notes(card(main, 0), R.id.schedule_item_agenda_voice_container) > 0);
        // Waiting on the clock until this deadline acts as a three-second pause before the count
        // is checked.
        long settle = System.currentTimeMillis() + 3000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > settle); // later upload replies add nothing
        // Exactly one: a duplicate added by a late upload reply would make this 2.
        assertEquals(1, notes(card(main, 0), R.id.schedule_item_agenda_voice_container));
    }

    /**
     * Picture: picked in the photo picker opened by today's 图片 tile, uploaded and added: the
     * card shows it; tapping today again loads it from the server into the local file index with
     * the same bytes.
     */
    @Test
    public void pictureNoteIsUploadedThenDownloadedOnReload() throws Exception {
        // The nanosecond suffix gives each run its own file, so a leftover file from an earlier
        // run cannot be picked by mistake.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        // These known bytes are compared with the downloaded copy at the end.
        byte[] bytes = "picture of the whiteboard".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        // The picker row is found below by this same path.
        Pictures.offer(photo.getPath());
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        today(main);
        TestSupport.tap(main.findViewById(R.id.schedule_item_agenda_to_add_image));
        PhotoPickerActivity picker = TestSupport.next(main, PhotoPickerActivity.class);
        // The photo is ticked first, then confirmed with OK.
        TestSupport.tap(TestSupport.shown(picker.getWindow().getDecorView(), photo.getPath()));
        TestSupport.tap(TestSupport.shown(picker.getWindow().getDecorView(), "OK"));
        back(main, picker);
        TestSupport.waitUntil(() -> notes(card(main, 0), R.id.schedule_item_agenda_image_container) > 0);

        // An array lets the lambda move the deadline; starting at 0 makes the first poll tap the
        // day at once.
        long[] nextTap = {0}; // the day is tapped again each second until the upload has landed on the server
        TestSupport.waitUntil(() -> {
            if (System.currentTimeMillis() > nextTap[0]) {
                today(main);
                nextTap[0] = System.currentTimeMillis() + 1000;
            }
            // The loop ends only once a picture row with a server file id exists locally.
            return !localPictures().isEmpty();
        });
        // The first local picture's file must hold exactly the bytes written before the upload.
        assertArrayEquals(bytes, Files.readAllBytes(new File(localPictures().get(0).getFilePath()).toPath()));
        // Reloading the day several times must still leave only one picture view on the card.
        assertEquals(1, notes(card(main, 0), R.id.schedule_item_agenda_image_container));
    }

    /**
     * Picture rows (type "P") that carry a file id; the list stays empty until the reload has
     * stored the server's copy.
     */
    private static List<ScheduleFile> localPictures() {
        return DbHelper.query(new QueryBuilder<>(ScheduleFile.class).where("type = ? AND fileId IS NOT NULL", "P"));
    }

    /**
     * Counts shown views with the id in the subtree, the root included. For example, a card with
     * two visible voice views and one hidden voice view gives 2.
     */
    private static int notes(View view, int id) {
        int n = view.getId() == id && view.isShown() ? 1 : 0;
        // The instanceof test in the condition makes leaf views end the loop with nothing added.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += notes(((ViewGroup) view).getChildAt(i), id);
        }
        return n;
    }
}
