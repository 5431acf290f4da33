/*
 * Pairs a processInstanceId with a sysId, both @Expose strings for Gson, on top of BaseRequest,
 * which receives the ApiResult. Neither value is checked, so one left unset stays null.
 */
package com.velmemex.ehome.request.workflow.approve.his_task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovalRecordRequest extends BaseRequest
{
  @Expose
  private String processInstanceId;
  @Expose
  private String sysId;

  public ApprovalRecordRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getProcessInstanceId()
  {
    return this.processInstanceId;
  }

  public String getSysId()
  {
    return this.sysId;
  }

  public void setProcessInstanceId(String processInstanceId) {
    this.processInstanceId = processInstanceId;
  }

  public void setSysId(String sysId) {
    this.sysId = sysId;
  }
}
