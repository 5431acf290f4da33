/*
 * Loads a member avatar in two stages and reports it through an ApiResult supplied by the caller.
 * For event code 1 it first asks the ImageIntercept stored under that code; if there is none or it
 * declines, a secure avatar request is posted with an AvatarFileResponse that keeps the caller's
 * result. The manager registers itself on EventBus, so an AvatarFileResponse arriving on the main
 * thread triggers getPic. getPic downloads the image URL on a new thread, saves it under
 * MyApp.headDir and checks that it decodes. It then posts the caller's result holding an
 * AvatarViewModel with the tag and local path, or an empty path on failure.
 */
package com.velmemex.ehome.manager.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.AvatarConverter;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.intercept.ImageIntercept;
import com.velmemex.ehome.intercept.impl.DefaultImageIntercept;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Avatar;
import com.velmemex.ehome.request.cpf.osys.member_avatar.AvatarRequest;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.FileUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.logging.core.Logger;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class AvatarManager extends BaseManager<AvatarEvent> {

    /**
     * Maps event codes to intercepts; only code 1 has one, a DefaultImageIntercept.
     */
    protected Map<Integer, ImageIntercept> imageInterceptContainer;

    protected AvatarManager(Context context) {
        super(context);
        imageInterceptContainer = new HashMap();
        // This registration is what lets avatarResponse below receive AvatarFileResponse posts.
        EventBus.getDefault().register(this);
        eventProcessContainer.put(1, new AvatarLoadProcess());

        imageInterceptContainer.put(1, new DefaultImageIntercept());
    }

    private class AvatarLoadProcess implements IEventProcess<AvatarEvent> {

        @Override
        public void processEvent(AvatarEvent event) {
            ImageIntercept intercept = imageInterceptContainer.get(event.getCode());

            // An intercept that returns true handles the event itself, and no request is sent.
            if (intercept == null || !intercept.intercept(event.getPath(), event.getUser())) {

                AvatarRequest request = new AvatarRequest(new AvatarFileResponse(event.getUser()));

                // When the event url is empty, MyApp.token is used as the sys id; otherwise the
                // url itself is the sys id.
                if (TextUtils.isEmpty(event.getUrl())) {
                    request.setSysId(MyApp.token);
                } else {
                    request.setSysId(event.getUrl());
                }
                request.setUserId(event.getPath());
                request.setTag(event.getResult());

                RequestBody b = SecureBodyFactory.buildSecureJsonBody(request);
                String c = SecureBodyFactory.encryptSecureJson("ehome.osys.member.base.get", request);

                Observable<Avatar> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestAvatar(c, b);

                RequestEvent requestEvent = new RequestEvent(call, request, "ehome.osys.member.base.get");
                requestEvent.setCallback(new AvatarConverter());

                // Only events marked done make the request cacheable.
                if (event.isDone()) {
                    requestEvent.setCacheable(true);
                }

                EventBus.getDefault().post(GEvent.Builder(requestEvent));
            }
        }
    }

    /**
     * EventBus delivers events by class, so avatarResponse receives only this subtype; response
     * holds the caller's ApiResult that finally gets the model.
     */
    private static class AvatarFileResponse extends ApiResult<AvatarViewModel> {
        private ApiResult response;

        public AvatarFileResponse(ApiResult response) {
            this.response = response;
        }

        public ApiResult getResponse() {
            return response;
        }

        public void setResponse(ApiResult response) {
            this.response = response;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResponse(AvatarFileResponse msg) {
        // The data's url is the address that gets downloaded, and its tag becomes part of the
        // local file name.
        AvatarViewModel data = msg.getData();
        Logger.log("头像返回：" + data.getUrl());
        getPic(data.getUrl(), data.getTag(), msg.getResponse());
    }

    public void getPic(final String url, final String tag, final ApiResult response) {
        Logger.log("获取图片:");
        // A separate thread is needed because OkHttp's execute() blocks until the response
        // arrives.
        new Thread() {
            public void run() {

                ResponseBody body = null;
                try {
                    // A null body makes contentLength throw NullPointerException, which is caught
                    // below and posts an empty path.
                    body = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body();
                    // Zero-length bodies are skipped, and the caller's result is then never
                    // posted.
                    if (body.contentLength() != 0) {
                        Logger.log("body.contentLength():" + body.contentLength());
                        final InputStream in = body.byteStream();

                        // Looper.prepare gives this worker thread a message loop, so the Handler
                        // below posts to this same thread; Looper.loop then blocks until a
                        // callback calls quit, which keeps the stream and body open while copying
                        // runs.
                        Looper.prepare();
                        final Looper looper = Looper.myLooper();
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: headDir "/h", token "t" and tag "a1" give "/h/t-a1".
                                final String path = MyApp.headDir + "/" + MyApp.token + "-" + tag;
                                Logger.log("路径:" + path);
                                String folder = MyApp.headDir + "/";
                                // isFolderExists also creates the folder when it is missing, so
                                // this log call makes sure the directory exists before copyStream
                                // writes into it.
                                Logger.log("存在？" + isFolderExists(folder));
                                FileUtils.copyStream(path, in, new FileUtils.FileCallback() {
                                    @Override
                                    public void onSuccess() {
                                        String savePath = path;

                                        if (!TextUtils.isEmpty(savePath)) {
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            options.inJustDecodeBounds = true;
                                            // With inJustDecodeBounds set, only the image header
                                            // is read, and outWidth and outHeight stay -1 when the
                                            // file cannot be decoded.
                                            BitmapFactory.decodeFile(savePath, options);

                                            // the saved file is not a decodable image
                                            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                                                File f = new File(path);
                                                if (f != null) {
                                                    f.delete();
                                                    savePath = "";
                                                }
                                            }
                                            AvatarViewModel model = new AvatarViewModel();
                                            model.setTag(tag);
                                            model.setUrl(savePath);
                                            // The caller's own ApiResult is what gets posted, not
                                            // an AvatarFileResponse.
                                            response.setData(model);
                                            EventBus.getDefault().post(response);
                                        }
                                        // Quitting the looper lets Looper.loop return, so the
                                        // thread can close the body and finish.
                                        looper.quit();
                                    }

                                    public void onProgress(int progress) {
                                    }

                                    @Override
                                    public void onFail(String errMsg) {
                                        // A failed copy posts the same result with an empty url.
                                        postResult(response, tag, "");
                                        looper.quit();
                                    }
                                });
                            }
                        });
                        Looper.loop();
                    }
                } catch (IOException | IllegalArgumentException | NullPointerException e) {
                    // Errors during the download or setup post an empty url, so the caller still
                    // receives a result.
                    e.printStackTrace();
                    postResult(response, tag, "");
                } finally {
                    if (body != null) {
                        // Runs after Looper.loop has returned, by which point copying has finished
                        // or failed.
                        body.close();
                    }
                }
            }
        }.start();
    }

    private static void postResult(ApiResult response, String tag, String url) {
        AvatarViewModel model = new AvatarViewModel();
        model.setTag(tag);
        model.setUrl(url);
        response.setData(model);
        EventBus.getDefault().post(response);
    }

    /**
     * Returns true when the folder already exists; otherwise it returns whether mkdirs created it.
     */
    boolean isFolderExists(String strFolder) {
        File file = new File(strFolder);
        if (!file.exists()) {
            return file.mkdirs();
        }
        return true;
    }


}
