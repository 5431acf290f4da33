/*
 * Holds one file download's remote source and local target, both fixed at construction. It also
 * holds progress and total counters that callers update through the setters, while the FileDown
 * data and any error come from ApiResult.
 */
package com.velmemex.ehome.network.result.entity;

import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.response.ApiResult;

public class FileDownResult extends ApiResult<FileDown> {
    private String remotePath;
    private String localPath;
    /**
     * Both counters stay 0 until set.
     */
    private int progress;
    private int total;

    public FileDownResult(String remotePath, String localPath) {
        this.remotePath = remotePath;
        this.localPath = localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }
}
