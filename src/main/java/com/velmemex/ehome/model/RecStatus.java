/*
 * Reports the result of a voice recording: the recorded file, a numeric status and a volume level.
 */
package com.velmemex.ehome.model;

import java.io.File;

/**
 * Class Description:录音的状态
 */
public class RecStatus {
    /**
     * The only status constant defined here; other status values have no name in this class.
     */
    public static final int SUCCESS = 1;//获取语音成功
    private int status;//录音状态
    private int volume;//音量
    private File file;//录制的文件

    /**
     * Sets only file and status; volume stays 0 until setVolume is called.
     */
    public RecStatus(File file, int status) {
        this.file = file;
        this.status = status;
    }

    public File getFile() {
        return file;
    }

    public int getStatus() {
        return status;
    }

    public int getVolume() {
        return volume;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
