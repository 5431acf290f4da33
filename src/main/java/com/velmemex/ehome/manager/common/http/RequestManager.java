/*
 * Runs the network requests carried by RequestEvents and reports each outcome on the default
 * EventBus. Three handlers are registered under integer keys, and each subscribes to the event's
 * observable on the io scheduler. One delivers decoded API responses; the other two write the
 * response body to a file under /sdcard and post its path. Results, errors and file paths are all
 * set on the ApiResult taken from the event's request, which is then posted. The object handler
 * also posts a ListenerHolder with the FinishListener found for that ApiResult once the request
 * completes or fails.
 */
package com.velmemex.ehome.manager.common.http;

import android.content.Context;

import com.common.network.NetworkUtils;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.listener.FinishListener;
import com.velmemex.ehome.model.Error;
import com.velmemex.ehome.model.FileDown;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.result.ApiResponse;
import com.velmemex.ehome.result.ListenerHolder;
import com.logging.core.Logger;
import com.then.manager.core.BaseManager;
import com.then.manager.core.IEventProcess;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class RequestManager extends BaseManager<RequestEvent> {
    /**
     * Maps cache keys to readable descriptions, used only to label the response log in
     * RequestProcess.onNext.
     */
    private Map<String, String> urlCnDesc = new HashMap<>();

    protected RequestManager(Context context) {
        super(context);
        eventProcessContainer.put(1, new RequestProcess());
        eventProcessContainer.put(2, new RequestStreamProcess());
        eventProcessContainer.put(3, new RequestImgStreamProcess());
        initUrlCnDesc();
    }

    /**
     * Both paths are made canonical, which resolves ".", ".." and symlinks, and the target must
     * lie strictly below the base. Example: base /sdcard/ehome/file/7 with name a.pdf gives
     * .../7/a.pdf and passes. The name ../x.pdf resolves to /sdcard/ehome/file/x.pdf and throws.
     * An empty name resolves to the base itself and also throws, because the trailing separator is
     * required.
     */
    private static File resolveInside(String baseDir, String name) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!target.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    //这行代码供调试用，不用删除
    private void initUrlCnDesc() {
        urlCnDesc.put("ehome.workflow.job.get", "获取任务详情");
        urlCnDesc.put("ehome.ac.login.get", "登陆信息");
    }

    /** 下载图片流 */
    private class RequestImgStreamProcess implements IEventProcess<RequestEvent> {

        @Override
        public void processEvent(final RequestEvent evnet) {
            final String tag = evnet.getResponseTag();
            evnet.getTarget()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {}

                    // A failed download is only logged; no ApiResult is posted, so subscribers
                    // hear nothing.
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody o) {
                        try {
                            byte[] bytes = o.bytes();

                            Logger.d("bytes.length:" + bytes.length);
                            // The file name joins the token and the response tag with a hyphen;
                            // this literal path string is what subscribers receive, while the
                            // bytes are written to its canonical form.
                            String path = "/sdcard" + MyApp.headDir + "/" + MyApp.token + "-" + tag;
                            File downloadFile = resolveInside("/sdcard" + MyApp.headDir, MyApp.token + "-" + tag);
                            // Commons IO creates any missing parent directories and overwrites an
                            // existing file.
                            org.apache.commons.io.FileUtils.writeByteArrayToFile(downloadFile, bytes);
                            BaseRequest request = evnet.getRequest();
                            Object listener = request.getTag();
                            FileDown data = new FileDown();
                            data.setTag(listener);
                            data.setFilePath(path);
                            ApiResult returnInfo = request.getResponse();
                            // The posted ApiResult carries a FileDown holding the request's tag
                            // and the file path.
                            returnInfo.setData(data);
                            EventBus.getDefault().post(returnInfo);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }

    /** 根据请求返回字节流类型的进程 */
    private class RequestStreamProcess implements IEventProcess<RequestEvent> {

        @Override
        public void processEvent(final RequestEvent evnet) {
            // The file name comes from the request tag, whereas RequestImgStreamProcess uses the
            // response tag.
            final String fileName = evnet.getRequestTag();
            evnet.getTarget()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseBody o) {
                        try {
                            byte[] file_bytes = o.bytes();
                            BaseRequest request = evnet.getRequest();
                            Logger.d("bytes.length:" + file_bytes.length);
                            // Files go into a per-user folder; a name that would escape that
                            // folder is rejected by resolveInside before anything is written.
                            String path = "/sdcard/ehome/file/" + MyApp.userId + "/" + fileName;
                            File downloadFile = resolveInside("/sdcard/ehome/file/" + MyApp.userId, fileName);
                            org.apache.commons.io.FileUtils.writeByteArrayToFile(downloadFile, file_bytes);

                            Object listener = request.getTag();
                            FileDown data = new FileDown();
                            data.setTag(listener);
                            data.setFilePath(path);
                            ApiResult returnInfo = request.getResponse();
                            returnInfo.setData(data);
                            EventBus.getDefault().post(returnInfo);
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }
    }

    /** 根据请求返回对象类型的进程 */
    private class RequestProcess implements IEventProcess<RequestEvent> {

        @Override
        public void processEvent(final RequestEvent evnet) {
            evnet.getTarget()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ApiResponse<?>>() {

                    @Override
                    public void onCompleted() {
                        // The FinishListener registered in MyApp.activityCallbacks for this
                        // ApiResult is wrapped in a ListenerHolder and posted, even when the
                        // lookup finds none.
                        ApiResult returnInfo = evnet.getRequest().getResponse();
                        FinishListener listener = MyApp.activityCallbacks.get(returnInfo);
                        ListenerHolder holder = new ListenerHolder();
                        holder.setListener(listener);
                        EventBus.getDefault().post(holder);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiResult returnInfo = evnet.getRequest().getResponse();

                        // Each exception type maps to its own error code and message, but the
                        // error is posted only when the event forces a refresh; otherwise the
                        // caller gets only the ListenerHolder below.
                        if (e instanceof SocketTimeoutException) { //请求超时
                            if (evnet.isForceRefresh()) {
                                Error error = new Error();
                                error.setCode("REQUEST_TIME_OUT");
                                error.setMsg("请求超时");
                                returnInfo.setError(error);
                                EventBus.getDefault().post(returnInfo);
                            }
                        } else if (e instanceof ConnectException) { //连接超时
                            if (evnet.isForceRefresh()) {
                                Error error = new Error();
                                error.setCode("REQUEST_TIME_OUT");
                                error.setMsg("连接超时");
                                returnInfo.setError(error);
                                EventBus.getDefault().post(returnInfo);
                            }
                        } else if (e instanceof UnknownHostException) { //未知主机
                            if (evnet.isForceRefresh()) {
                                Error error = new Error();
                                error.setCode("UNKOWN_HOST");
                                error.setMsg("未知主机");
                                returnInfo.setError(error);
                                EventBus.getDefault().post(returnInfo);
                            }
                        } else {
                            if (evnet.isForceRefresh()) {
                                Error error = new Error();
                                // For any other exception, whether the network is available at the
                                // moment of failure decides between SER_EXEC_FAIL_UNKNOWN_ERROR
                                // and SER_NETWORK_IS_NOT_AVAILABLE.
                                boolean netWorkState = NetworkUtils.isNetworkAvailable(MyApp.appContext);
                                if (netWorkState) {
                                    error.setCode("SER_EXEC_FAIL_UNKNOWN_ERROR");
                                    error.setMsg("未知错误");
                                } else {
                                    error.setCode("SER_NETWORK_IS_NOT_AVAILABLE");
                                    error.setMsg("当前网络不可用");
                                }
                                returnInfo.setError(error);
                                EventBus.getDefault().post(returnInfo);
                            }
                        }
                        // Runs for every error, whether or not an error was posted, matching what
                        // onCompleted does.
                        FinishListener listener = MyApp.activityCallbacks.get(returnInfo);
                        ListenerHolder holder = new ListenerHolder();
                        holder.setListener(listener);
                        EventBus.getDefault().post(holder);

                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ApiResponse<?> data) {
                        // Logs the readable name when the cache key is one of those put in
                        // initUrlCnDesc, otherwise the raw key, followed in both cases by the
                        // response detail.
                        if (RequestManager.this.urlCnDesc.containsKey(evnet.getCacheKey())) {
                            Logger.d(
                                "请求地址为:"
                                    + RequestManager.this.urlCnDesc.get(evnet.getCacheKey())
                                    + "====对应接口："
                                    + evnet.getCacheKey());
                            Logger.d(data.getDetail());
                        } else {
                            Logger.d("url  is:" + evnet.getCacheKey());
                            Logger.d(data.getDetail());
                        }

                        ApiResult returnInfo = evnet.getRequest().getResponse();
                        // The remote message is stored on the ApiResult in every branch, even when
                        // nothing is posted.
                        returnInfo.setRemoteContent(data.getMessage());
                        if (data.getError() != null) {
                            if ("-5".equals(data.getError().getCode()) && evnet.isCacheable()) { //兼容一些返回异常但是需要使用缓存的情况
                                EventBus.getDefault().post(returnInfo);
                            } else {
                                // Without a forced refresh, a server error is dropped here and
                                // nothing is posted.
                                if (evnet.isForceRefresh()) {
                                    returnInfo.setError(data.getError());
                                    EventBus.getDefault().post(returnInfo);
                                }
                            }
                        } else {
                            Object temp = data.getData();
                            Object listener = evnet.getRequest().getTag();
                            // The callback, if present, converts the payload with the request's
                            // tag as its second argument; otherwise the payload is set unchanged.
                            returnInfo.setData(evnet.getCallback() != null ? evnet.getCallback().convert(data.getData(), listener) : temp);
                            EventBus.getDefault().post(returnInfo);
                            // The interceptor gets the raw payload, not the converted value,
                            // together with the event's cache parameter, and it runs after the
                            // result has already been posted.
                            if (evnet.getCacheIntercept() != null) {
                                Object param = evnet.getCacheParam();
                                evnet.getCacheIntercept().changeCache(temp, param);
                            }
                        }
                    }
                });
        }
    }
}
