/*
 * Carries what one image upload or download needs for ImageDownAndUploadManager: local file,
 * thumbnail and compressed paths, the remote URL and upload URL, and storage fields such as token,
 * region, bucket, key and upload id. It also holds an md5 and the wanted width and height. Every
 * field is a plain string stored as given, and nothing here checks which ones are filled before
 * the event is handled. An ApiResult is kept in the user field.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.ImageDownAndUploadManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class ImageTransferEvent extends BaseEvent {
    /**
     * user is written by both setUser and setResultEvent, so getUser returns whichever ran last.
     */
    private ApiResult user;
    private String filePath;
    private String thumbPath;
    private String url;
    /**
     * Stored as given; this class neither computes nor checks the hash.
     */
    private String md5;
    private String token;
    private String region;
    private String bucket;
    private String key;
    /**
     * uploadId and key are independent strings; nothing here ties them together or clears one when
     * the other changes.
     */
    private String uploadId;
    private String fileName;
    public String getFileName() {
        return fileName;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public ApiResult getUser() {
        return user;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getBucket() {
        return bucket;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }

    // What JsBridge hands the transfer manager: the upload URL, the picture size wanted and the
    // reply to post (kept in the user slot).
    private String uploadUrl;
    private String compressedPath;
    /**
     * Width and height are stored as strings, with no parsing or range check in this class.
     */
    private String width;
    private String height;
    private String fileKey;

    /**
     * Alias of setUser: it writes the same user field.
     */
    public void setResultEvent(ApiResult resultEvent) {
        this.user = resultEvent;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getCompressedPath() {
        return compressedPath;
    }

    public void setCompressedPath(String compressedPath) {
        this.compressedPath = compressedPath;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return ImageDownAndUploadManager.class;
    }

}
