/*
 * Wraps a single version string, marked @Expose, on top of BaseRequest, which receives the
 * ApiResult from the constructor.
 */
package com.velmemex.ehome.request.cpf.sync;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class SyncRequest extends BaseRequest
{
  @Expose
  private String version;

  public SyncRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getVersion()
  {
    return this.version;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }
}
