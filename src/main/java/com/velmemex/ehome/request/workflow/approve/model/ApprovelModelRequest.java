/*
 * Wraps a single id string, marked @Expose, over BaseRequest. The constructor passes the ApiResult
 * up, and the id stays null until setId runs.
 */
package com.velmemex.ehome.request.workflow.approve.model;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class ApprovelModelRequest extends BaseRequest
{
  @Expose
  private String id;

  public ApprovelModelRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getId()
  {
    return this.id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
