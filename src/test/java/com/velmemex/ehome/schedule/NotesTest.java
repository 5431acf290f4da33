package com.velmemex.ehome.schedule;

import static com.velmemex.ehome.schedule.ScheduleScreens.back;
import static com.velmemex.ehome.schedule.ScheduleScreens.card;
import static com.velmemex.ehome.schedule.ScheduleScreens.today;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.schedule.SpeechActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** Voice agenda notes (S2) from the schedule tab, by touch, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /**
     * S2 voice: recorded on the speech screen opened from today's card (the microphone gives a
     * tone; the encoder stand-in writes WAV), uploaded and added: one recording, one voice note.
     */
    @Test
    public void oneRecordingGivesOneVoiceNote() {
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
        MainActivity main = TestSupport.signIn("13800000002", "password2");
        today(main);
        TestSupport.tap(main.findViewById(R.id.schedule_item_agenda_to_add_voice));
        SpeechActivity speech = TestSupport.next(main, SpeechActivity.class);
        TestSupport.tap(speech.findViewById(R.id.schedule_activity_speech_start));
        TestSupport.waitUntil(() -> reads.get() > 5);
        TestSupport.tap(speech.findViewById(R.id.schedule_activity_speech_over));
        back(main, speech);
        TestSupport.waitUntil(() -> voiceNotes(card(main, 0)) > 0);
        long settle = System.currentTimeMillis() + 3000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > settle); // later upload replies add nothing
        assertEquals(1, voiceNotes(card(main, 0)));
    }

    private static int voiceNotes(View view) {
        int n = view.getId() == R.id.schedule_item_agenda_voice_container && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += voiceNotes(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }
}
