package com.velmemex.ehome.model;

import java.util.List;

/**
 * Reply of the IM file upload (ehome.im.file.add): one entry per receiver, each sent on as the
 * JSON content of an "x3" file message (read back by ChatUtils.parseFileInfo).
 */
public class FileUpload {
    private List<Receiver> receiversMsg;

    public List<Receiver> getReceiversMsg() {
        return receiversMsg;
    }

    public static class Receiver {
        private String receiver;
        private String fileId;
        private String fileName;
        private String fileSize;
    }
}
