package com.velmemex.ehome.model;

/**
 * Reply of the download URL calls (ehome.workflow.attachment.download.url.get, ehome.org.file.download.url.get):
 * the URL the file is fetched from.
 */
public class ApprovalProcessInstanceDownloadURL {
    private String url;

    public String getUrl() {
        return url;
    }
}
