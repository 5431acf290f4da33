/*
 * Carries out the transfers asked for by an ImageTransferEvent, choosing a process by the event's
 * code. No process does HTTP itself. Each one builds an Observable from HttpService, wraps the
 * event's reply object in a request, and posts the pair as a RequestEvent inside a GEvent on the
 * event bus. The upload process also splits the upload URL into a base address, a service path and
 * a query map. It reports progress by posting the same reply object again as each chunk goes out.
 */
package com.velmemex.ehome.manager;

import android.content.Context;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.api.req.progress.ProgressRequestBody;
import com.velmemex.ehome.event2.ImageTransferEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.CommonUploadFile;
import com.velmemex.ehome.model.ImageInfo;
import com.velmemex.ehome.request.file.ImageDownAndUploadRequest;
import com.velmemex.ehome.request.file.ImageInfoRequest;
import com.velmemex.ehome.request.file.UploadFileRequest;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.ResultExtras;
import com.velmemex.ehome.util.DigestUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * The web pages' image and file transfers (JsBridge). The reply object travels in the event's
 * user slot. Code 1 downloads the image getRegion from the image service (img/{id}); RequestManager
 * (code 3) saves it as token + "-" + getBucket under headDir and posts a FileDown. Code 2 uploads
 * the file getFilePath to getUploadUrl ("base/service?k1=v1&k2=v2", as the upload URL replies give
 * it) under the name getBucket, posting the reply's ResultExtras on every chunk (startOffset =
 * bytes sent, totalCount = length) and at the end with the CommonUploadFile. Code 3 asks for the
 * image's size information (img/{id}/meta, ImageInfo).
 */
public class ImageDownAndUploadManager extends BaseManager<ImageTransferEvent> {

    protected ImageDownAndUploadManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new ImageDownloadProcess());
        eventProcessContainer.put(2, new FileUploadProcess());
        eventProcessContainer.put(3, new ImageInfoProcess());
    }

    private class ImageDownloadProcess implements IEventProcess<ImageTransferEvent> {

        @Override
        public void processEvent(ImageTransferEvent event) {
            ImageDownAndUploadRequest request = new ImageDownAndUploadRequest(event.getUser());
            Observable<ResponseBody> call = HttpApiManager.getInstance().getFileService(HttpService.class)
                    .imageDownload(event.getRegion(), new HashMap<String, String>());
            RequestEvent requestEvent = new RequestEvent(call, request, null);
            // The bucket travels as the response tag so the saving step can name the file, and
            // code 3 selects that saving step instead of a plain reply.
            requestEvent.setResponseTag(event.getBucket());
            requestEvent.setCode(3);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    private class FileUploadProcess implements IEventProcess<ImageTransferEvent> {

        @Override
        public void processEvent(final ImageTransferEvent event) {
            File file = new File(event.getFilePath());
            UploadFileRequest params = new UploadFileRequest(event.getUser());
            params.setFileName(event.getBucket());
            try {
                // If hashing fails, the stack trace is printed and the upload goes on with no hash
                // set.
                params.setFileHash(DigestUtils.fileMd5(event.getFilePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody filePart = SecureBodyFactory.buildMultipartBody(file, params, event.getBucket());
            ProgressRequestBody.UploadProgressListener listener = new ProgressRequestBody.UploadProgressListener() {
                @Override
                public void onProgress(long currentBytes, long contentLength, int percentage, String tag) {
                    // The one reply object is reused for every chunk, with its offset and total
                    // overwritten each time. A reply that is not a ResultExtras gets no progress
                    // posts.
                    ApiResult reply = event.getUser();
                    if (reply instanceof ResultExtras) {
                        ((ResultExtras) reply).setStartOffset(currentBytes);
                        ((ResultExtras) reply).setTotalCount(contentLength);
                        EventBus.getDefault().post(reply);
                    }
                }
            };
            ProgressRequestBody body = new ProgressRequestBody(filePart, listener, event.getUploadId());
            String url = event.getUploadUrl();
            int query = url.indexOf('?');
            String actionUrl = url.substring(0, url.lastIndexOf('/', query < 0 ? url.length() : query) + 1);
            String service = url.substring(actionUrl.length(), query < 0 ? url.length() : query);
            Map<String, String> map = new HashMap<>();
            if (query >= 0) {
                for (String pair : url.substring(query + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    // Pairs with no '=' or an empty key are dropped. Only the first '=' splits, so
                    // "a=b=c" maps a to "b=c", and the text is kept as written.
                    if (eq > 0) {
                        map.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
            // The same params that named and hashed the file are encrypted and sent beside the
            // body.
            String secure = SecureBodyFactory.encryptJson(null, params);
            Observable<CommonUploadFile> call = HttpApiManager.getInstance().getFileService(HttpService.class, actionUrl)
                    .imageUpload(service, map, secure, body);
            // Unlike the download, no response tag or code is set, so the reply goes back through
            // the request's own reply object.
            EventBus.getDefault().post(GEvent.Builder(new RequestEvent(call, params)));
        }
    }

    private class ImageInfoProcess implements IEventProcess<ImageTransferEvent> {

        @Override
        public void processEvent(ImageTransferEvent event) {
            ImageInfoRequest request = new ImageInfoRequest(event.getUser());
            Observable<ImageInfo> call = HttpApiManager.getInstance().getFileService(HttpService.class)
                    .imageInfo(event.getRegion(), new HashMap<String, String>());
            // This has the same shape as the download, but the reply is the ImageInfo itself, with
            // no tag or code.
            EventBus.getDefault().post(GEvent.Builder(new RequestEvent(call, request, null)));
        }
    }
}
