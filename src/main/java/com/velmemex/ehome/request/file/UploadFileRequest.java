/*
 * Describes an upload by fileHash, fileName and an array of receivers, each marked @Expose for
 * Gson, with the ApiResult handed to BaseRequest on construction.
 */
package com.velmemex.ehome.request.file;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

public class UploadFileRequest extends BaseRequest
{
    @Expose
    private String fileHash;
    @Expose
    private String fileName;
    /**
     * setReceivers keeps the array reference it is passed and getReceivers returns it unchanged,
     * so editing that array after setting it alters this request.
     */
    @Expose
    private String[] receivers;

    public UploadFileRequest(ApiResult apiResult)
    {
        super(apiResult);
    }

    public String getFileHash()
    {
        return this.fileHash;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public String[] getReceivers()
    {
        return this.receivers;
    }

    public void setFileHash(String fileHash)
    {
        this.fileHash = fileHash;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public void setReceivers(String[] receivers)
    {
        this.receivers = receivers;
    }
}
