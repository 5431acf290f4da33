package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.attachment.upload.url.get: the URL an approval attachment is posted to.
 */
public class ApprovalProcessInstanceUploadURL extends UploadURL {
}
