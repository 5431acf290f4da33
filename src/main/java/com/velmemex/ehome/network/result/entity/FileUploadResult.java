/*
 * Tracks one file upload. The file is fixed at construction, while progress, total and an upload
 * token are set later. The FileUpload result and any error come from ApiResult.
 */
package com.velmemex.ehome.network.result.entity;

import com.velmemex.ehome.model.FileUpload;
import com.velmemex.ehome.response.ApiResult;

import java.io.File;

public class FileUploadResult extends ApiResult<FileUpload> {
    private int progress;
    private int total;
    private File file;
    /**
     * Null until setUploadToken is called.
     */
    private String uploadToken;

    public FileUploadResult(File file) {
        this.file = file;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getUploadToken() {
        return uploadToken;
    }
}
