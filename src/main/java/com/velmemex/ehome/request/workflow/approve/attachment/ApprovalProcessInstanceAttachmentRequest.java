/*
 * Carries one processInstanceId string, marked @Expose, for an attachment request. The constructor
 * only forwards the ApiResult to BaseRequest, and the id stays null until it is set.
 */
package com.velmemex.ehome.request.workflow.approve.attachment;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovalProcessInstanceAttachmentRequest extends BaseRequest
{
  @Expose
  private String processInstanceId;

  public ApprovalProcessInstanceAttachmentRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getProcessInstanceId()
  {
    return this.processInstanceId;
  }

  public void setProcessInstanceId(String processInstanceId) {
    this.processInstanceId = processInstanceId;
  }
}
