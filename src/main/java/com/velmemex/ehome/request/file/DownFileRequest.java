/*
 * Names a file by fileId and a targetId, both @Expose strings set after construction, while the
 * constructor only forwards the ApiResult to BaseRequest.
 */
package com.velmemex.ehome.request.file;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class DownFileRequest extends BaseRequest
{
  /**
   * Both ids stay null until their setters run, since the constructor does not touch them.
   */
  @Expose
  private String fileId;
  @Expose
  private String targetId;

  public DownFileRequest(ApiResult apiResult)
  {
    super(apiResult);
  }

  public String getFileId()
  {
    return this.fileId;
  }

  public String getTargetId()
  {
    return this.targetId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public void setTargetId(String targetId) {
    this.targetId = targetId;
  }
}
