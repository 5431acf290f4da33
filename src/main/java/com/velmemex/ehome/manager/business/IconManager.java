/*
 * Handles icon events by posting signed requests to the org icon endpoints, and downloads icon
 * images to local files. The constructor registers the manager on the default EventBus, so
 * iconResp receives IconUrlResponse posts, and maps codes 1 to 3 to the three handlers. For code 1
 * the event's result object is wrapped in an IconUrlResponse. When such a response arrives,
 * iconResp passes its image URL, id and name to getPic. getPic downloads the image on a worker
 * thread, saves it under MyApp.headDir, and posts the original result object with an IconViewModel
 * that points at the saved file.
 */
package com.velmemex.ehome.manager.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velmemex.ehome.api.req.HttpService;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.IconEvent;
import com.velmemex.ehome.event2.RequestEvent;
import com.velmemex.ehome.util.FileUtils;
import com.velmemex.ehome.util.SecureBodyFactory;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.model.Icon;
import com.velmemex.ehome.model.IconSort;
import com.velmemex.ehome.request.cpf.oc.icon.IconGetRequest;
import com.velmemex.ehome.request.cpf.oc.icon.IconSortListGetRequest;
import com.velmemex.ehome.request.cpf.oc.icon.IconSortUpdateRequest;
import com.velmemex.ehome.viewmodel.common.IconViewModel;
import com.logging.core.Logger;
import com.then.manager.core.BaseManager;
import com.then.manager.core.GEvent;
import com.then.manager.core.IEventProcess;

import rx.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class IconManager extends BaseManager<IconEvent> {

    protected IconManager(Context context) {
        super(context);

        // Registration is what lets EventBus deliver IconUrlResponse posts to iconResp. It runs
        // before the handlers are registered, so subscription is already active when the first
        // event is handled.
        EventBus.getDefault().register(this);

        this.eventProcessContainer.put(1, new IconGetProcess());
        this.eventProcessContainer.put(2, new IconSortListGetProcess());
        this.eventProcessContainer.put(3, new IconSortUpdateProcess());

    }

    /**
     * Downloads imageUrl on a new thread and saves it as MyApp.headDir/<token>-<iconId>; for
     * example, token abc and icon id 42 give headDir/abc-42. On success it fills the passed
     * response with an IconViewModel holding that path, id and name, and posts it. When the copy
     * fails, or the request throws IOException, only a log line or stack trace is written and
     * nothing is posted.
     */
    public void getPic(String imageUrl,String iconId,String iconName,ApiResult response){
        Logger.log("获取图片:");
        final String url = imageUrl;
        new Thread() {
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    //Create request
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    // execute() blocks until the server answers, which is why this runs on a
                    // separate thread. iconResp runs on the main thread, where Android rejects
                    // network calls.
                    final Response httpResponse = client.newCall(request).execute();
                    final InputStream in = httpResponse.body().byteStream();
                    // Save the stream from a looper on this worker thread
                    Looper.prepare();
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The file name joins the global token and the icon id. The same icon
                            // fetched under the same token maps to the same path.
                            final String path = MyApp.headDir+"/"+MyApp.token+"-"+iconId;
                            Logger.log("路径:"+path);
                            String dirPath = MyApp.headDir+"/";
                            FileUtils.copyStream(path, in, new FileUtils.FileCallback() {
                                @Override
                                public void onFail(String error) {
                                    Logger.log("下载失败" + error);
                                }

                                public void onProgress(int rate) {
                                    Logger.log("下载成功");
                                }

                                @Override
                                public void onSuccess() {
                                    Logger.log("下载成功");
                                    IconViewModel iconViewModel = new IconViewModel();
                                    iconViewModel.setImage(path);
                                    iconViewModel.setIconId(iconId);
                                    iconViewModel.setIconName(iconName);
                                    response.setData(iconViewModel);
                                    EventBus.getDefault().post(response);
                                }
                            });
                            // Runs after copyStream returns. Quitting the looper lets
                            // Looper.loop() below return, so the worker thread can end instead of
                            // waiting forever.
                            httpResponse.close();
                            Looper.myLooper().quit();
                        }
                    });
                    // Blocks here and runs the posted runnable on this thread, until that runnable
                    // quits the looper.
                    Looper.loop();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Called on the main thread for each IconUrlResponse posted to EventBus. Its data supplies the
     * image URL, id and name, and its inner response is the object getPic will fill and post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void iconResp(IconUrlResponse response){
        IconViewModel viewModel = response.getData();
        getPic(viewModel.getImage(),viewModel.getIconId(),viewModel.getIconName(),response.getResponse());

    }

    private class IconGetProcess implements IEventProcess<IconEvent> {
        @Override
        public void processEvent(IconEvent event) {
            // The event's result object is wrapped so it travels with the request and can be
            // recovered through getResponse() in iconResp.
            IconGetRequest request = new IconGetRequest(new IconUrlResponse(event.getUser()));
            String iconName = event.getIconName();
            String iconCode = event.getIconCode();
            // Both the icon id and the tag are set from the event's iconName, and the org id from
            // its iconCode.
            request.setIconId(iconName);
            request.setOrgId(iconCode);
            request.setTag(iconName);
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.org.icon.get", request);
            Observable<Icon> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestIconGet(signo, body);
            RequestEvent requestEvent = new RequestEvent<>(call, request, "ehome.org.icon.get");
            requestEvent.setCallback(event.getOrganization());
            requestEvent.setCacheable(true);
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Fetches icon sort entries for one org and module. The org id comes from iconCode and the
     * module name from the event's iconUrl field.
     */
    private class IconSortListGetProcess implements IEventProcess<IconEvent> {
        @Override
        public void processEvent(IconEvent event) {
            String iconCode = event.getIconCode();
            String moduleName = event.getIconUrl();
            IconSortListGetRequest request = new IconSortListGetRequest(event.getUser());
            request.setOrgId(iconCode);
            request.setModule(moduleName);
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.org.icon.sort.list.get", request);
            Observable<List<IconSort>> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestIconSortListGet(signo, body);
            RequestEvent requestEvent = new RequestEvent<>(call, request, "ehome.org.icon.sort.list.get");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }

    /**
     * Sends the event's whole IconSort list for one org and module. As in the list fetch, the org
     * id comes from iconCode and the module from iconUrl.
     */
    private class IconSortUpdateProcess implements IEventProcess<IconEvent> {
        @Override
        public void processEvent(IconEvent event) {
            IconSortUpdateRequest request = new IconSortUpdateRequest(event.getUser());
            String orgId = event.getIconCode();
            String moduleName = event.getIconUrl();
            List<IconSort> list = event.getIconSorts();
            request.setOrgId(orgId);
            request.setModule(moduleName);
            request.setIcons(list);
            RequestBody body = SecureBodyFactory.buildJsonBody(request);
            String signo = SecureBodyFactory.encryptJson("ehome.org.icon.sort.update", request);
            Observable<Object> call = HttpApiManager.getInstance().getCPFService(HttpService.class).requestIconSortUpdate(signo, body);
            RequestEvent requestEvent = new RequestEvent<>(call, request, "ehome.org.icon.sort.update");
            requestEvent.setCallback(event.getOrganization());
            EventBus.getDefault().post(GEvent.Builder(requestEvent));
        }
    }
    /**
     * An ApiResult whose data is an IconViewModel and which also carries a second ApiResult. The
     * carried one is what getPic fills and posts after download, so this outer object only links
     * the icon request to the download step.
     */
    private static class IconUrlResponse extends ApiResult<IconViewModel>{
        private ApiResult response;
        public IconUrlResponse(ApiResult response) {
            super();
            this.response = response;
        }

        public ApiResult getResponse() {
            return response;
        }

        public void setResponse(ApiResult response) {
            this.response = response;
        }
    }
}
