/*
 * Records microphone audio at 8000 Hz mono 16-bit into a file, then converts it and reports the
 * output file. Code 1 starts recording and loops writing samples on its handling thread until
 * isRecording turns false. Code 2 stops and deletes both files. Code 3 stops, waits on the
 * writeDone latch until the writer has flushed and closed the file, runs LameUtils, deletes the
 * raw file and posts RecStatus. Events arrive on EventBus ASYNC threads, so the start thread and a
 * stop or convert thread run at once, sharing mRecorder, isRecording and writeDone.
 */
package com.velmemex.ehome.manager.common;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.velmemex.ehome.event2.AudioRecordEvent;
import com.velmemex.ehome.model.RecStatus;
import com.litesuits.common.utils.FileUtil;
import com.then.manager.core.BaseManager;
import com.then.manager.core.IEventProcess;
import com.yonyouup.utils.LameUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *      desc   : AudioRecorderManager录音管理器
 * </pre>
 */
public class AudioRecorderManager extends BaseManager<AudioRecordEvent> {

    /**
     * Used both for the buffer size and for the AudioRecord; the LameUtils instance below is given
     * the same 8000.
     */
    private static final int SAMPLE_RATE = 8000;

    private AudioRecord mRecorder;
    /**
     * volatile because the write loop reads it on one thread while the stop and convert handlers
     * clear it on another.
     */
    private volatile boolean isRecording = false;
    /**
     * Assigned before isRecording is set, so a convert handler that sees isRecording true finds
     * the latch of the current recording.
     */
    private volatile CountDownLatch writeDone;
    private int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private short[] recBuffer = new short[bufferSize];

    protected AudioRecorderManager(Context context) {
        super(context);
        // The field is still null here in a new instance, so one AudioRecord is made per manager
        // and reused for each recording.
        if (null == mRecorder) {
            mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }

        eventProcessContainer.put(1, new StartRecProcess());
        eventProcessContainer.put(2, new StopRecProcess());
        eventProcessContainer.put(3, new ConverseProcess());
    }

    /** Each event on its own thread: a recording holds its thread until the stop or convert event arrives. */
    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onGEvent(com.then.manager.core.GEvent gEvent) {
        super.onGEvent(gEvent);
    }

    private class StartRecProcess implements IEventProcess<AudioRecordEvent> {

        @Override
        public void processEvent(AudioRecordEvent event) {
            // A start event that arrives while already recording is ignored.
            if (!isRecording) {
                File file = event.getRecordFile();
                mRecorder.startRecording();
                // The latch is counted down in finally, so convert's await also returns when the
                // write loop ends with an exception.
                CountDownLatch done = new CountDownLatch(1);
                writeDone = done;
                isRecording = true;
                try {
                    // Blocks this handler's thread until isRecording becomes false.
                    startBufferedWrite(file);
                } finally {
                    done.countDown();
                }
            }
        }
    }


    private class StopRecProcess implements IEventProcess<AudioRecordEvent> {

        @Override
        public void processEvent(AudioRecordEvent event) {
            if (isRecording) {
                // Stop deletes the raw and output files without waiting on writeDone, unlike
                // convert.
                mRecorder.stop();
                isRecording = false;
                try {
                    FileUtil.deleteFile(event.getRecordFile());
                    FileUtil.deleteFile(event.getOutputFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class ConverseProcess implements IEventProcess<AudioRecordEvent> {

        @Override
        public void processEvent(AudioRecordEvent event) {
            if (isRecording) {
                // The latch is read before isRecording is cleared, so it belongs to the recording
                // being ended even if a new start replaces writeDone afterwards.
                CountDownLatch done = writeDone;
                mRecorder.stop();
                isRecording = false;
                try {
                    // Waiting makes sure the writer's finally has flushed and closed the raw file
                    // before it is read; on interrupt the flag is restored and conversion still
                    // runs.
                    done.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }

                File file = event.getRecordFile();
                File recFile = event.getOutputFile();

                LameUtils lameUtils = new LameUtils(1, 8000, 96);
                // The raw file is deleted only after LameUtils.a returns, and RecStatus then
                // carries the output file with status 1.
                lameUtils.a(file.getAbsolutePath(), recFile.getAbsolutePath());
                try {
                    FileUtil.deleteFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new RecStatus(recFile, 1));
            }
        }
    }

    /**
     * 计算分贝
     */
    private int calculateDecibel(byte[] buffer) {
        int v = 0;
        for (int i = 0; i < bufferSize; i++) {
            v += Math.abs(buffer[i]);
        }
        return v / bufferSize;
    }

    /**
     * 将缓存中的PCM数据写入文件
     */
    private void startBufferedWrite(File file) {
        DataOutputStream output = null;
        try {
            output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            // Each read fills up to recBuffer.length samples; a negative count writes nothing and
            // the loop reads again for as long as recording lasts.
            while (isRecording) {
                // 从录音硬件中读取数据到recBuffer，返回读取的数量，负数表示不成功
                int bufferRead = mRecorder.read(recBuffer, 0, recBuffer.length);
                for (int i = 0; i < bufferRead; i++) {
                    // DataOutputStream.writeShort stores each sample high byte first.
                    output.writeShort(recBuffer[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure ends the recording here, so later stop and convert handlers see
            // isRecording false.
            isRecording = false;
            mRecorder.stop();
        } finally {
            if (output != null) {
                try {
                    // Flush and close sit in nested finally blocks, so close still runs when flush
                    // throws.
                    output.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
