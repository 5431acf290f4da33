package com.velmemex.ehome.model;

/**
 * Reply of a file upload: the id the file service gave the file.
 */
public class CommonUploadFile {

    private String fileId;

    public String getFileId() {
        return fileId;
    }
}
