/*
 * Carries the two files of an audio recording job, the file being recorded and the output file,
 * and names AudioRecorderManager as the manager class for the event. Both files read back null
 * until their setters run.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.manager.common.AudioRecorderManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.io.File;

public class AudioRecordEvent extends BaseEvent {
    private File recordFile;
    private File outputFile;
    public File getRecordFile() {
        return recordFile;
    }

    public void setRecordFile(File recordFile) {
        this.recordFile = recordFile;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return AudioRecorderManager.class;
    }


}
