/*
 * Holds orgId, processInstanceId and sysId as @Expose strings over BaseRequest, to which the
 * constructor forwards the ApiResult. The setters store values as given with no checks, so each
 * getter returns null until its setter has run.
 */
package com.velmemex.ehome.request.workflow.approve.his_task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class LastApproveRequest extends BaseRequest
{
  @Expose
  private String orgId;
  @Expose
  private String processInstanceId;
  @Expose
  private String sysId;

  public LastApproveRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getOrgId()
  {
    return this.orgId;
  }

  public String getProcessInstanceId() {
    return this.processInstanceId;
  }

  public String getSysId() {
    return this.sysId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public void setProcessInstanceId(String processInstanceId) {
    this.processInstanceId = processInstanceId;
  }

  public void setSysId(String sysId) {
    this.sysId = sysId;
  }
}
