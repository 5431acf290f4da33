/*
 * Collects filter values for a model list request as @Expose strings: deployed, nameLike, orgId,
 * subspended and sysId. They sit on top of BaseRequest, which takes the ApiResult from the
 * constructor.
 */
package com.velmemex.ehome.request.workflow.approve.model;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovalModelListRequest extends BaseRequest
{
  /**
   * deployed and subspended are held as strings rather than booleans, so any text the caller sets
   * is passed on unchanged and nothing is parsed or checked here.
   */
  @Expose
  private String deployed;
  @Expose
  private String nameLike;
  @Expose
  private String orgId;
  @Expose
  private String subspended;
  @Expose
  private String sysId;

  public ApprovalModelListRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getDeployed()
  {
    return this.deployed;
  }

  public String getNameLike()
  {
    return this.nameLike;
  }

  public String getOrgId()
  {
    return this.orgId;
  }

  public String getSubspended()
  {
    return this.subspended;
  }

  public String getSysId()
  {
    return this.sysId;
  }

  public void setDeployed(String deployed)
  {
    this.deployed = deployed;
  }

  public void setNameLike(String nameLike)
  {
    this.nameLike = nameLike;
  }

  public void setOrgId(String orgId)
  {
    this.orgId = orgId;
  }

  public void setSubspended(String subspended)
  {
    this.subspended = subspended;
  }

  public void setSysId(String sysId)
  {
    this.sysId = sysId;
  }
}
