/*
 * Holds orgId, startUserId and sysId as @Expose strings for a list request built on BaseRequest,
 * which gets the ApiResult from the constructor. The fields start null and can be filled by the
 * setters in any order.
 */
package com.velmemex.ehome.request.workflow.approve.his_task;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class FinishApproveListRequest extends BaseRequest
{
  @Expose
  private String orgId;
  @Expose
  private String startUserId;
  @Expose
  private String sysId;

  public FinishApproveListRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getOrgId()
  {
    return this.orgId;
  }

  public String getStartUserId()
  {
    return this.startUserId;
  }

  public String getSysId()
  {
    return this.sysId;
  }

  public void setOrgId(String orgId) {
    this.orgId = orgId;
  }

  public void setStartUserId(String startUserId) {
    this.startUserId = startUserId;
  }

  public void setSysId(String sysId) {
    this.sysId = sysId;
  }
}
