/*
 * Holds the server endpoints for several deployments and hands out Retrofit service proxies wired
 * to them. setServiceSide copies one deployment's hosts, ports and web addresses into the public
 * static fields. The lazily created singleton reads the OAUTH, CPF, WFLOW and file host and port
 * once in its constructor, building its base URLs and two OkHttp clients: a short-timeout one for
 * ordinary calls and a long-read one for files. Each getService variant picks a base URL and
 * client, builds a Retrofit with the project's GsonConverterFactory and the RxJava call adapter,
 * and creates the proxy. setServiceSide must run before the first getInstance, and later switches
 * reach only the static fields, not the built singleton.
 */
package com.velmemex.ehome.manager.common.http;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.velmemex.ehome.api.req.progress.ProgressResponseBody;
import com.velmemex.ehome.api.req.progress.ProgressResponseBody.DownloadProgressListener;
import com.velmemex.ehome.network.gson.factory.GsonConverterFactory;
import com.logging.core.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 单例接口类
 */

public class HttpApiManager {
    /**
     * URL scheme for each HttpUrl the constructor builds, so these deployments are reached over
     * plain HTTP.
     */
    public static final String SCHEME="http";
    public static final String WEB_ORG_PORTAL = "http://www.vendor.example/";
    /**
     * _1 deployment: OAUTH, CPF and WFLOW share one host on ports 9200, 9000 and 9100, while the
     * file and image services share a second host on port 8001.
     */
    public static final String _1_OAUTH_URL = "192.168.254.1";
    public static final int _1_OAUTH_PORT = 9200;
    public static final String _1_CPF_URL = "192.168.254.1";
    public static final int _1_CPF_PORT = 9000;
    public static final String _1_WFLOW_URL = "192.168.254.1";
    public static final int _1_WFLOW_PORT = 9100;
    public static final String _1_FILE_SERVICE_URL = "192.168.254.188";
    public static final int _1_FILE_SERVICE_PORT = 8001;
    public static final String _1_IMAGE_SERVICE_URL = "192.168.254.188";
    public static final int _1_IMAGE_SERVICE_PORT = 8001;
    /**
     * The chat endpoints are complete URLs with scheme and port, not bare hosts, and
     * setServiceSide copies them straight into CHAT_URL and CHAT_RECEIVE_ROUTER_SERVER_URL.
     */
    public static final String _1_CHAT_URL = "http://192.168.254.2:5000";
    public static final String _1_CHAT_RECEIVE_ROUTER_SERVER_URL = "http://192.168.254.2:6666";
    /**
     * Built at class load from the OAUTH host, port 8888 and the ehome-org1.1 context path, so the
     * _1 web pages sit on the OAUTH machine.
     */
    public static final String _1_WEB_BASE_URL = "http://"+_1_OAUTH_URL+":8888/ehome-org1.1";
    /**
     * Action suffixes start with '/' and end with '?', so they join directly after a base URL and
     * whatever is appended next forms the query string; the same four suffixes recur in every
     * deployment.
     */
    public static final String _1_WEB_ENTERPRICE_ACTION = "/classification!getOrgTopClassificationList.action?";
    public static final String _1_WEB_INNOVATION_ACTION = "/orgNewsation!initNewIdeas.action?";
    public static final String _1_WEB_PROCLAMATION_ACTION = "/proclamation!initApp.action?";
    public static final String _1_WEB_NEW_BRIEFING_ACTION = "/orgNewsation!initNewsApp.action?";
    /**
     * The QR-code page uses port 8888 like the web base, while the report export below uses 8080
     * on the same host.
     */
    public static final String _1_WEB_MEETING_HD_QR_CODE = "http://"+_1_OAUTH_URL+":8888/ehome-org1.1/meeting!toShowQcode.action?";
    public static final String _1_WEB_MEETING_EXPORT_REPORT = "http://"+_1_OAUTH_URL+":8080/ehome-org1.1/meeting!downloadExcel.action?";

    /**
     * _COURT deployment: every service host equals the OAUTH host, with file on 8003 and image on
     * 8008 instead of the shared 8001 used by _1.
     */
    public static final String _COURT_OAUTH_URL = "203.0.113.10";
    public static final int _COURT_OAUTH_PORT = 9200;
    public static final String _COURT_CPF_URL = _COURT_OAUTH_URL;
    public static final int _COURT_CPF_PORT = 9000;
    public static final String _COURT_WFLOW_URL = _COURT_OAUTH_URL;
    public static final int _COURT_WFLOW_PORT = 9100;
    public static final String _COURT_FILE_SERVICE_URL = _COURT_OAUTH_URL;
    public static final int _COURT_FILE_SERVICE_PORT = 8003;

    public static final String _COURT_IMAGE_SERVICE_URL = _COURT_OAUTH_URL;
    public static final int _COURT_IMAGE_SERVICE_PORT = 8008;
    public static final String _COURT_CHAT_URL = "http://" + _COURT_OAUTH_URL + ":5000";
    public static final String _COURT_CHAT_RECEIVE_ROUTER_SERVER_URL = "http://" + _COURT_OAUTH_URL + ":6666";
    /**
     * No port is given, so requests to this base go to the HTTP default, port 80.
     */
    public static final String _COURT_WEB_BASE_URL = "http://"+_COURT_OAUTH_URL;
    public static final String _COURT_WEB_ENTERPRICE_ACTION = "/classification!getOrgTopClassificationList.action?";
    public static final String _COURT_WEB_INNOVATION_ACTION = "/orgNewsation!initNewIdeas.action?";
    public static final String _COURT_WEB_PROCLAMATION_ACTION = "/proclamation!initApp.action?";
    public static final String _COURT_WEB_NEW_BRIEFING_ACTION = "/orgNewsation!initNewsApp.action?";
    /**
     * This QR-code page uses the same host as _FORMAL_WEB_BASE_URL rather than the _COURT host.
     */
    public static final String _COURT_WEB_MEETING_HD_QR_CODE = "http://org.service.example/meeting!toShowQcode.action?";
    /**
     * Private, and read only by case 4 of setServiceSide, which pairs it with the _FORMAL service
     * addresses.
     */
    private static final String _COURT_DOWNLOAD_ADDRESS_URL = "http://client.service.example/android/partner.apk";

    /**
     * _98 deployment: OAUTH, CPF and WFLOW share the _98 host, while file and image reuse the host
     * and port 8001 of the _1 file and image services.
     */
    public static final String _98_OAUTH_URL = "192.168.254.98";
    public static final int _98_OAUTH_PORT = 9200;
    public static final String _98_CPF_URL = _98_OAUTH_URL;
    public static final int _98_CPF_PORT = 9000;
    public static final String _98_WFLOW_URL = _98_OAUTH_URL;
    public static final int _98_WFLOW_PORT = 9100;
    public static final String _98_FILE_SERVICE_URL = "192.168.254.188";
    public static final int _98_FILE_SERVICE_PORT = 8001;
    public static final String _98_IMAGE_SERVICE_URL = "192.168.254.188";
    public static final int _98_IMAGE_SERVICE_PORT = 8001;
    public static final String _98_CHAT_URL = "http://" + _98_OAUTH_URL + ":5000";
    public static final String _98_CHAT_RECEIVE_ROUTER_SERVER_URL = "http://" + _98_OAUTH_URL + ":6666";

    /**
     * Unlike _1, the _98 web base uses port 8080, while its QR-code page stays on 8888.
     */
    public static final String _98_WEB_BASE_URL = "http://"+_98_OAUTH_URL+":8080/ehome-org1.1";
    public static final String _98_WEB_ENTERPRICE_ACTION = "/classification!getOrgTopClassificationList.action?";
    public static final String _98_WEB_INNOVATION_ACTION = "/orgNewsation!initNewIdeas.action?";
    public static final String _98_WEB_PROCLAMATION_ACTION = "/proclamation!initApp.action?";
    public static final String _98_WEB_NEW_BRIEFING_ACTION = "/orgNewsation!initNewsApp.action?";
    public static final String _98_WEB_MEETING_HD_QR_CODE = "http://"+_98_OAUTH_URL+":8888/ehome-org1.1/meeting!toShowQcode.action?";
    public static final String _98_WEB_MEETING_EXPORT_REPORT = "http://"+_98_OAUTH_URL+":8080/ehome-org1.1/meeting!downloadExcel.action?";

    // switchService 5: every server on this machine (the stand-in servers of stubs/server)
    public static final String _LOCAL_URL = "127.0.0.1";
    /**
     * Local web pages use this port 8080 base, and case 5 also builds its QR, export and APK URLs
     * on it.
     */
    public static final String _LOCAL_WEB_BASE_URL = "http://" + _LOCAL_URL + ":8080";

    /**
     * _FORMAL deployment gives each service its own host name, with ports matching those of _1 and
     * _98; case 5 borrows these ports too.
     */
    public static final String _FORMAL_OAUTH_URL = "oauth.service.example";
    public static final int _FORMAL_OAUTH_PORT = 9200;
    public static final String _FORMAL_CPF_URL = "cpf.service.example";
    public static final int _FORMAL_CPF_PORT = 9000;
    public static final String _FORMAL_WFLOW_URL = "wflow.service.example";
    public static final int _FORMAL_WFLOW_PORT = 9100;
    public static final String _FORMAL_FILE_SERVICE_URL = "img.service.example";
    public static final int _FORMAL_FILE_SERVICE_PORT = 8001;
    public static final String _FORMAL_IMAGE_SERVICE_URL = "img.service.example";
    public static final int _FORMAL_IMAGE_SERVICE_PORT = 8001;
    public static final String _FORMAL_CHAT_URL = "http://im.service.example:5000";
    public static final String _FORMAL_CHAT_RECEIVE_ROUTER_SERVER_URL = "http://im.service.example:6666";
    /**
     * No port, so the HTTP default applies; the QR and export URLs below are derived from this
     * base at class load.
     */
    public static final String _FORMAL_WEB_BASE_URL = "http://org.service.example";
    public static final String _FORMAL_WEB_ENTERPRICE_ACTION = "/classification!getOrgTopClassificationList.action?";
    public static final String _FORMAL_WEB_INNOVATION_ACTION = "/orgNewsation!initNewIdeas.action?";
    public static final String _FORMAL_WEB_PROCLAMATION_ACTION = "/proclamation!initApp.action?";
    public static final String _FORMAL_WEB_NEW_BRIEFING_ACTION = "/orgNewsation!initNewsApp.action?";
    public static final String _FORMAL_WEB_MEETING_HD_QR_CODE = _FORMAL_WEB_BASE_URL+"/meeting!toShowQcode.action?";
    public static final String _FORMAL_WEB_MEETING_EXPORT_REPORT = _FORMAL_WEB_BASE_URL+"/meeting!downloadExcel.action?";
    /**
     * Assigned by cases 0, 1, 2 and 3 of setServiceSide, so most deployments share this download
     * address.
     */
    private static final String _FORMAL_DOWNLOAD_ADDRESS_URL = "http://client.service.example/android/ehome.apk";


    /**
     * _UNICOM deployment uses the same host value as _COURT and the same layout: one host for all
     * services, file on 8003 and image on 8008.
     */
    public static final String _UNICOM_OAUTH_URL = "203.0.113.10";
    public static final int _UNICOM_OAUTH_PORT = 9200;
    public static final String _UNICOM_CPF_URL = _UNICOM_OAUTH_URL;
    public static final int _UNICOM_CPF_PORT = 9000;
    public static final String _UNICOM_WFLOW_URL = _UNICOM_OAUTH_URL;
    public static final int _UNICOM_WFLOW_PORT = 9100;
    public static final String _UNICOM_FILE_SERVICE_URL = _UNICOM_OAUTH_URL;
    public static final int _UNICOM_FILE_SERVICE_PORT = 8003;
    public static final String _UNICOM_IMAGE_SERVICE_URL = _UNICOM_OAUTH_URL;
    public static final int _UNICOM_IMAGE_SERVICE_PORT = 8008;
    public static final String _UNICOM_CHAT_URL = "http://" + _UNICOM_OAUTH_URL + ":5000";
    public static final String _UNICOM_CHAT_RECEIVE_ROUTER_SERVER_URL = "http://" + _UNICOM_OAUTH_URL + ":6666";
    public static final String _UNICOM_WEB_BASE_URL = "http://"+_UNICOM_OAUTH_URL;
    public static final String _UNICOM_WEB_ENTERPRICE_ACTION = "/classification!getOrgTopClassificationList.action?";
    public static final String _UNICOM_WEB_INNOVATION_ACTION = "/orgNewsation!initNewIdeas.action?";
    public static final String _UNICOM_WEB_PROCLAMATION_ACTION = "/proclamation!initApp.action?";
    public static final String _UNICOM_WEB_NEW_BRIEFING_ACTION = "/orgNewsation!initNewsApp.action?";
    public static final String _UNICOM_WEB_MEETING_HD_QR_CODE = "http://org.service.example/meeting!toShowQcode.action?";
     /**
      * Unlike the other download addresses, this one names an explicit port, 9080, on the _UNICOM
      * host.
      */
     private static final String _UNICOM_DOWNLOAD_ADDRESS_URL ="http://" +  _UNICOM_OAUTH_URL+":9080/client/android/ehome.apk";

    /**
     * Active configuration, written in this class only by setServiceSide. Until a case runs, the
     * strings stay null and the ports 0, and the constructor would feed those values straight into
     * HttpUrl.Builder.
     */
    public  static  String CPF_URL;
    public  static  String OAUTH_URL;
    public  static  String WFLOW_URL;
    public  static  String FILE_SERVICE_URL;
    public  static  String IMAGE_SERVICE_URL;
    public  static  int CPF_PORT;
    public  static  int OAUTH_PORT;
    public  static  int WFLOW_PORT;
    public  static  int FILE_SERVICE_PORT;
    public  static  int IMAGE_SERVICE_PORT;

    /**
     * Unlike the host fields, these complete URLs are read from the statics at use time. A later
     * setServiceSide switch therefore reaches their readers at once, even after the singleton is
     * built.
     */
    public static String CHAT_URL;
    public static String CHAT_RECEIVE_ROUTER_SERVER_URL;

    /**
     * Web base, action suffixes and full meeting URLs of the active deployment.
     */
    public static String WEB_BASE_URL;
    public static String WEB_ENTERPRICE_ACTION;
    public static  String WEB_INNOVATION_ACTION;
    public static  String WEB_PROCLAMATION_ACTION;
    public static  String WEB_NEW_BRIEFING_ACTION;
    public static  String WEB_MEETING_HD_QR_CODE;
    public static  String WEB_MEETING_EXPORT_REPORT;
    public static  String DOWNLOAD_ADDRESS_URL = "";

    /**
     * Volatile, so a thread that sees a non-null value in getInstance's unlocked check also sees
     * the fully constructed object.
     */
    private static volatile HttpApiManager httpApiManager;
    /**
     * OAUTH base URL, used by the cached retrofit and by the getService overload that only swaps
     * the converter.
     */
    private HttpUrl httpUrl;
    /**
     * Short-timeout client shared by the cached retrofit and every non-file service.
     */
    private OkHttpClient okHttpClient;
    /**
     * Long-read client for file transfers; each getFileService overload builds on it.
     */
    private OkHttpClient fileOkHttpClient;
    /**
     * The only cached Retrofit; every other getService variant builds a fresh one per call.
     */
    private Retrofit retrofit;

    /**
     * Base URLs for the CPF, WFLOW and file hosts, fixed at construction from the static fields.
     */
    private HttpUrl cpfHttpUrl;
    private HttpUrl wflowHttpUrl;
    private HttpUrl fileHttpUrl;
    /**
     * Private, so instances come only through getInstance. It reads the OAUTH, CPF, WFLOW and
     * FILE_SERVICE host and port from the static fields exactly once.
     */
    private HttpApiManager() {
        // With only scheme, host and port set, the built URL's path is '/', which meets Retrofit's
        // rule that a base URL end in a slash.
        httpUrl = new HttpUrl.Builder() .scheme(SCHEME) .host(OAUTH_URL).port(OAUTH_PORT).build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Network interceptors run around each actual network exchange, so the Stetho inspector
        // and the timing log see each request as it goes on the wire.
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addNetworkInterceptor(getNetWorkInterceptor());
        // 5 s to connect and 3 s of silence allowed between reads; a server that pauses longer
        // than 3 s while sending fails the call with a timeout.
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.readTimeout(3L, TimeUnit.SECONDS);
        okHttpClient = builder.build();

        OkHttpClient.Builder fileBuilder = new OkHttpClient.Builder();
        fileBuilder.addNetworkInterceptor(new StethoInterceptor());
        fileBuilder.addNetworkInterceptor(getNetWorkInterceptor());
        // 10 s to connect but up to 120 minutes between reads, so large downloads on slow links
        // are not cut off by the ordinary client's 3 s limit.
        fileBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        fileBuilder.readTimeout(120L, TimeUnit.MINUTES);
        fileOkHttpClient = fileBuilder.build();
        // Must come after okHttpClient is assigned, because this overload reads that field; built
        // earlier, the retrofit would be handed a null client.
        retrofit = createNewRetrofit(GsonConverterFactory.create(),httpUrl);

        cpfHttpUrl = new HttpUrl.Builder() .scheme(SCHEME) .host(CPF_URL).port(CPF_PORT).build();
        wflowHttpUrl = new HttpUrl.Builder() .scheme(SCHEME) .host(WFLOW_URL).port(WFLOW_PORT).build();
        fileHttpUrl = new HttpUrl.Builder() .scheme(SCHEME) .host(FILE_SERVICE_URL).port(FILE_SERVICE_PORT).build();
    }
    /**
     * Builds a Retrofit from a string base URL for callers that pass a full address; Retrofit
     * rejects a string base whose path does not end in '/'.
     */
    private Retrofit createNewRetrofit(String baseUrl,final OkHttpClient okHttpClient) {
        return new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * Derives a client from okHttpClient with newBuilder, which keeps its timeouts and shares its
     * connection pool. It adds an application interceptor that swaps the response body for a
     * ProgressResponseBody carrying the listener and obj. A new client and Retrofit are created on
     * every call.
     */
    private Retrofit createNewRetrofit(String baseUrl,final OkHttpClient okHttpClient, final DownloadProgressListener progressListener,final  Object obj){
        OkHttpClient client = okHttpClient.newBuilder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(getNetWorkInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // As an application interceptor, proceed runs the whole chain first. The
                        // wrapping therefore happens after redirects and retries and covers only
                        // the final response body.
                        Response originalResponse = chain.proceed(chain.request());
                        // Only the body is replaced; status, headers and request stay those of the
                        // original response.
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressListener,obj))
                                .build();
                    }
                })
                .build();
        return  new Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * Uses the shared short-timeout okHttpClient; the getService, getCPFService and
     * getWFLOWService overloads that take no client go through here.
     */
    private Retrofit createNewRetrofit(HttpUrl httpUrl) {
        return new Retrofit
                .Builder()
                .baseUrl(httpUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * Same as the HttpUrl overload above but with a caller-chosen client; getFileService passes
     * fileOkHttpClient here.
     */
    private Retrofit createNewRetrofit(HttpUrl httpUrl,final OkHttpClient okHttpClient) {
        return new Retrofit
                .Builder()
                .baseUrl(httpUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
    /**
     * HttpUrl twin of the string-based progress builder. getWFLOWService passes the short-timeout
     * client and getFileService the long-read one, and the derived client keeps that base client's
     * timeouts.
     */
    private Retrofit createNewRetrofit(HttpUrl httpUrl,final OkHttpClient okHttpClient, final DownloadProgressListener progressListener,final  Object obj){
        OkHttpClient client = okHttpClient.newBuilder()
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(getNetWorkInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressListener,obj))
                                .build();
                    }
                })
                .build();
        return  new Retrofit
                .Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The only builder whose converter factory comes from the caller. The constructor and the
     * converter-taking getService overloads use it, always with okHttpClient.
     */
    private Retrofit createNewRetrofit(Converter.Factory factory,HttpUrl httpUrl) {
        return new Retrofit
                .Builder()
                .baseUrl(httpUrl)
                .client(okHttpClient)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

    }
    /**
     * Double-checked lazy init: the unlocked null test skips locking once the instance exists.
     * syncInit repeats the test under the class lock, so two racing first calls build only one
     * instance.
     */
    public static HttpApiManager getInstance() {
        if (httpApiManager == null) {
            syncInit();
        }
        return httpApiManager;
    }

    /**
     * 拦截器打印响应日志
     *
     * @return Interceptor
     */
    private Interceptor getNetWorkInterceptor() {
        // Returns a fresh interceptor that only times and logs; the project Logger receives the
        // line, not android.util.Log.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // nanoTime is monotonic, so wall-clock changes do not skew the span. Because this
                // runs as a network interceptor, the span covers only the network exchange.
                long t1 = System.nanoTime();
                Response response = chain.proceed(request);
                long t2 = System.nanoTime();
                // Nanoseconds divided by 1e6 give milliseconds printed with one decimal:
                // 12,345,678 ns logs the URL, then 12.3ms, a line break and the response headers.
                Logger.log(String.format("Received response for %s in %.1fms%n%s",
                        response.request().url(), (t2 - t1) / 1e6d, response.headers()));
                // The response is returned untouched, and only headers are logged, so the body
                // stream is left unread for the caller.
                return response;
            }
        };
    }
    /**
     * 根据配置情况 初始化IP和地址
     * status = 0 :正式环境
     * status = 1 :_98 98环境
     * status = 2 : _1 环境
     * status = 3 : 正式环境的服务地址
     * status = 4 : 正式环境的服务地址, _COURT 下载地址
     * 其他值不改变配置
     */
    public static  synchronized void setServiceSide(int status) {
        // Each numbered case assigns every one of the twenty active fields, so a switch fully
        // replaces the previous deployment. The method is synchronized on the class, the same lock
        // syncInit holds, so a switch cannot interleave with building the singleton.
        switch(status){
            // Case 1 takes the _98 addresses but the _FORMAL download address.
            case 1:
                Log.d("HttpApiManager","_98");
                OAUTH_URL = _98_OAUTH_URL;
                CPF_URL = _98_CPF_URL;
                WFLOW_URL = _98_WFLOW_URL;
                FILE_SERVICE_URL = _98_FILE_SERVICE_URL;
                IMAGE_SERVICE_URL = _98_IMAGE_SERVICE_URL;
                CPF_PORT = _98_CPF_PORT;
                OAUTH_PORT = _98_OAUTH_PORT;
                WFLOW_PORT = _98_WFLOW_PORT;
                FILE_SERVICE_PORT  = _98_FILE_SERVICE_PORT;
                IMAGE_SERVICE_PORT = _98_IMAGE_SERVICE_PORT;
                CHAT_URL = _98_CHAT_URL;
                CHAT_RECEIVE_ROUTER_SERVER_URL = _98_CHAT_RECEIVE_ROUTER_SERVER_URL;
                WEB_BASE_URL =  _98_WEB_BASE_URL;
                WEB_ENTERPRICE_ACTION = _98_WEB_ENTERPRICE_ACTION;
                WEB_INNOVATION_ACTION = _98_WEB_INNOVATION_ACTION;
                WEB_PROCLAMATION_ACTION = _98_WEB_PROCLAMATION_ACTION;
                WEB_NEW_BRIEFING_ACTION = _98_WEB_NEW_BRIEFING_ACTION;
                WEB_MEETING_HD_QR_CODE=_98_WEB_MEETING_HD_QR_CODE ;
                WEB_MEETING_EXPORT_REPORT=_98_WEB_MEETING_EXPORT_REPORT;
                DOWNLOAD_ADDRESS_URL = _FORMAL_DOWNLOAD_ADDRESS_URL;
                break;
            // Case 2 mirrors case 1 with the _1 addresses, again paired with the _FORMAL download
            // address.
            case 2:
                Log.d("HttpApiManager","_1" );
                OAUTH_URL = _1_OAUTH_URL;
                CPF_URL = _1_CPF_URL;
                WFLOW_URL = _1_WFLOW_URL;
                FILE_SERVICE_URL = _1_FILE_SERVICE_URL;
                IMAGE_SERVICE_URL = _1_IMAGE_SERVICE_URL;
                CPF_PORT = _1_CPF_PORT;
                OAUTH_PORT = _1_OAUTH_PORT;
                WFLOW_PORT = _1_WFLOW_PORT;
                FILE_SERVICE_PORT  = _1_FILE_SERVICE_PORT;
                IMAGE_SERVICE_PORT = _1_IMAGE_SERVICE_PORT;
                CHAT_URL = _1_CHAT_URL;
                CHAT_RECEIVE_ROUTER_SERVER_URL = _1_CHAT_RECEIVE_ROUTER_SERVER_URL;
                WEB_BASE_URL =  _1_WEB_BASE_URL;
                WEB_ENTERPRICE_ACTION = _1_WEB_ENTERPRICE_ACTION;
                WEB_INNOVATION_ACTION = _1_WEB_INNOVATION_ACTION;
                WEB_PROCLAMATION_ACTION = _1_WEB_PROCLAMATION_ACTION;
                WEB_NEW_BRIEFING_ACTION = _1_WEB_NEW_BRIEFING_ACTION;
                WEB_MEETING_HD_QR_CODE=_1_WEB_MEETING_HD_QR_CODE ;
                WEB_MEETING_EXPORT_REPORT=_1_WEB_MEETING_EXPORT_REPORT;
                DOWNLOAD_ADDRESS_URL = _FORMAL_DOWNLOAD_ADDRESS_URL;
                break;
            // Case 3 assigns exactly what case 0 does; only the log tag differs.
            case 3:
                Log.d("HttpApiManager","_UNICOM");
                OAUTH_URL = _FORMAL_OAUTH_URL;
                CPF_URL = _FORMAL_CPF_URL;
                WFLOW_URL = _FORMAL_WFLOW_URL;
                FILE_SERVICE_URL = _FORMAL_FILE_SERVICE_URL;
                IMAGE_SERVICE_URL = _FORMAL_IMAGE_SERVICE_URL;
                CPF_PORT = _FORMAL_CPF_PORT;
                OAUTH_PORT = _FORMAL_OAUTH_PORT;
                WFLOW_PORT = _FORMAL_WFLOW_PORT;
                FILE_SERVICE_PORT  = _FORMAL_FILE_SERVICE_PORT;
                IMAGE_SERVICE_PORT = _FORMAL_IMAGE_SERVICE_PORT;
                CHAT_URL = _FORMAL_CHAT_URL;
                CHAT_RECEIVE_ROUTER_SERVER_URL = _FORMAL_CHAT_RECEIVE_ROUTER_SERVER_URL;
                WEB_BASE_URL = _FORMAL_WEB_BASE_URL;
                WEB_ENTERPRICE_ACTION = _FORMAL_WEB_ENTERPRICE_ACTION;
                WEB_INNOVATION_ACTION = _FORMAL_WEB_INNOVATION_ACTION;
                WEB_PROCLAMATION_ACTION = _FORMAL_WEB_PROCLAMATION_ACTION;
                WEB_NEW_BRIEFING_ACTION = _FORMAL_WEB_NEW_BRIEFING_ACTION;
                WEB_MEETING_HD_QR_CODE=_FORMAL_WEB_MEETING_HD_QR_CODE ;
                WEB_MEETING_EXPORT_REPORT=_FORMAL_WEB_MEETING_EXPORT_REPORT;
                DOWNLOAD_ADDRESS_URL = _FORMAL_DOWNLOAD_ADDRESS_URL;
                break;
            // Case 4 is case 3 except for the download address, which comes from the _COURT set.
            case 4:
                Log.d("HttpApiManager","_UNICOM");
                OAUTH_URL = _FORMAL_OAUTH_URL;
                CPF_URL = _FORMAL_CPF_URL;
                WFLOW_URL = _FORMAL_WFLOW_URL;
                FILE_SERVICE_URL = _FORMAL_FILE_SERVICE_URL;
                IMAGE_SERVICE_URL = _FORMAL_IMAGE_SERVICE_URL;
                CPF_PORT = _FORMAL_CPF_PORT;
                OAUTH_PORT = _FORMAL_OAUTH_PORT;
                WFLOW_PORT = _FORMAL_WFLOW_PORT;
                FILE_SERVICE_PORT  = _FORMAL_FILE_SERVICE_PORT;
                IMAGE_SERVICE_PORT = _FORMAL_IMAGE_SERVICE_PORT;
                CHAT_URL = _FORMAL_CHAT_URL;
                CHAT_RECEIVE_ROUTER_SERVER_URL = _FORMAL_CHAT_RECEIVE_ROUTER_SERVER_URL;
                WEB_BASE_URL = _FORMAL_WEB_BASE_URL;
                WEB_ENTERPRICE_ACTION = _FORMAL_WEB_ENTERPRICE_ACTION;
                WEB_INNOVATION_ACTION = _FORMAL_WEB_INNOVATION_ACTION;
                WEB_PROCLAMATION_ACTION = _FORMAL_WEB_PROCLAMATION_ACTION;
                WEB_NEW_BRIEFING_ACTION = _FORMAL_WEB_NEW_BRIEFING_ACTION;
                WEB_MEETING_HD_QR_CODE=_FORMAL_WEB_MEETING_HD_QR_CODE ;
                WEB_MEETING_EXPORT_REPORT=_FORMAL_WEB_MEETING_EXPORT_REPORT;
                DOWNLOAD_ADDRESS_URL = _COURT_DOWNLOAD_ADDRESS_URL;
                break;
            // Case 0 takes every value, download address included, from the _FORMAL set.
            case 0:
                Log.d("HttpApiManager","_FORMAL");
                OAUTH_URL = _FORMAL_OAUTH_URL;
                CPF_URL = _FORMAL_CPF_URL;
                WFLOW_URL = _FORMAL_WFLOW_URL;
                FILE_SERVICE_URL = _FORMAL_FILE_SERVICE_URL;
                IMAGE_SERVICE_URL = _FORMAL_IMAGE_SERVICE_URL;
                CPF_PORT = _FORMAL_CPF_PORT;
                OAUTH_PORT = _FORMAL_OAUTH_PORT;
                WFLOW_PORT = _FORMAL_WFLOW_PORT;
                FILE_SERVICE_PORT  = _FORMAL_FILE_SERVICE_PORT;
                IMAGE_SERVICE_PORT = _FORMAL_IMAGE_SERVICE_PORT;
                CHAT_URL = _FORMAL_CHAT_URL;
                CHAT_RECEIVE_ROUTER_SERVER_URL = _FORMAL_CHAT_RECEIVE_ROUTER_SERVER_URL;
                WEB_BASE_URL = _FORMAL_WEB_BASE_URL;
                WEB_ENTERPRICE_ACTION = _FORMAL_WEB_ENTERPRICE_ACTION;
                WEB_INNOVATION_ACTION = _FORMAL_WEB_INNOVATION_ACTION;
                WEB_PROCLAMATION_ACTION = _FORMAL_WEB_PROCLAMATION_ACTION;
                WEB_NEW_BRIEFING_ACTION = _FORMAL_WEB_NEW_BRIEFING_ACTION;
                WEB_MEETING_HD_QR_CODE=_FORMAL_WEB_MEETING_HD_QR_CODE ;
                WEB_MEETING_EXPORT_REPORT=_FORMAL_WEB_MEETING_EXPORT_REPORT;
                DOWNLOAD_ADDRESS_URL = _FORMAL_DOWNLOAD_ADDRESS_URL;
                break;
            // Case 5 points all five service hosts at the local address but keeps the _FORMAL
            // ports and action suffixes. Chat uses ports 5000 and 6666, and the web, QR, export
            // and APK URLs hang off the local port 8080 base.
            case 5:
                Log.d("HttpApiManager","_LOCAL");
                OAUTH_URL = _LOCAL_URL;
                CPF_URL = _LOCAL_URL;
                WFLOW_URL = _LOCAL_URL;
                FILE_SERVICE_URL = _LOCAL_URL;
                IMAGE_SERVICE_URL = _LOCAL_URL;
                CPF_PORT = _FORMAL_CPF_PORT;
                OAUTH_PORT = _FORMAL_OAUTH_PORT;
                WFLOW_PORT = _FORMAL_WFLOW_PORT;
                FILE_SERVICE_PORT  = _FORMAL_FILE_SERVICE_PORT;
                IMAGE_SERVICE_PORT = _FORMAL_IMAGE_SERVICE_PORT;
                CHAT_URL = "http://" + _LOCAL_URL + ":5000";
                CHAT_RECEIVE_ROUTER_SERVER_URL = "http://" + _LOCAL_URL + ":6666";
                WEB_BASE_URL = _LOCAL_WEB_BASE_URL;
                WEB_ENTERPRICE_ACTION = _FORMAL_WEB_ENTERPRICE_ACTION;
                WEB_INNOVATION_ACTION = _FORMAL_WEB_INNOVATION_ACTION;
                WEB_PROCLAMATION_ACTION = _FORMAL_WEB_PROCLAMATION_ACTION;
                WEB_NEW_BRIEFING_ACTION = _FORMAL_WEB_NEW_BRIEFING_ACTION;
                WEB_MEETING_HD_QR_CODE = _LOCAL_WEB_BASE_URL + "/meeting!toShowQcode.action?";
                WEB_MEETING_EXPORT_REPORT = _LOCAL_WEB_BASE_URL + "/meeting!downloadExcel.action?";
                DOWNLOAD_ADDRESS_URL = _LOCAL_WEB_BASE_URL + "/android/ehome.apk";
                break;
            // Any other status, negative ones included, leaves the current configuration as it
            // was; before any valid call that means null hosts and zero ports.
            default:
                break;

        }
    }

    //同步加锁初始化
    private synchronized static void syncInit() {
        // Rechecked under the lock, so a thread that waited here while another built the instance
        // does not build a second one.
        if (httpApiManager == null) {
            httpApiManager = new HttpApiManager();
        }
    }
    /**
     * 得到service
     *
     * @param clzz Interface class
     * @param <T>  Interface clazz
     * @return Interface entity
     */
    public <T> T getService(Class<T> clzz) {
        // Reuses the cached retrofit on the OAUTH base URL; clzz must be an interface, or
        // Retrofit.create rejects it.
        return retrofit.create(clzz);
    }
    /**
     * Any caller-given base URL with the short-timeout client, on a new Retrofit per call.
     */
    public <T> T getService(Class<T> clzz,HttpUrl httpUrl) {
        Retrofit r =createNewRetrofit(httpUrl);
        return r.create(clzz);
    }
    /**
     * OAUTH base URL with a caller-supplied converter in place of the default one.
     */
    public <T> T getService(Class<T> clzz,Converter.Factory factory) {
        Retrofit r =createNewRetrofit(factory,httpUrl);
        return r.create(clzz);
    }
    public <T> T getService(Class<T> clzz,Converter.Factory factory,HttpUrl httpUrl) {
        Retrofit r =createNewRetrofit(factory,httpUrl);
        return r.create(clzz);
    }
    /**
     * CPF and WFLOW proxies use the base URLs fixed at construction with the short-timeout client.
     */
    public <T> T getCPFService(Class<T> clzz) {
        Retrofit r =createNewRetrofit(cpfHttpUrl);
        return r.create(clzz);
    }
    public <T> T getWFLOWService(Class<T> clzz) {
        Retrofit r =createNewRetrofit(wflowHttpUrl);
        return r.create(clzz);
    }
    /**
     * Progress variant for WFLOW. It derives from the short-timeout client, so a transfer here
     * still fails after 3 s without data.
     */
    public <T> T getWFLOWService(Class<T> clzz,DownloadProgressListener listener,Object obj) {
        Retrofit r =createNewRetrofit(wflowHttpUrl,okHttpClient,listener,obj);
        return r.create(clzz);
    }
    /**
     * File host with the long-read client.
     */
    public <T> T getFileService(Class<T> clzz) {
        Retrofit r =createNewRetrofit(fileHttpUrl,fileOkHttpClient);
        return r.create(clzz);
    }
    public <T> T getFileService(Class<T> clzz,DownloadProgressListener listener,Object obj) {
        Retrofit r =createNewRetrofit(fileHttpUrl,fileOkHttpClient,listener,obj);
        return r.create(clzz);
    }
    /**
     * path is a full base URL string, not a path on the file host, so it can point to any server;
     * it must end in '/'.
     */
    public <T> T getFileService(Class<T> clzz,String path) {
        Retrofit r =createNewRetrofit(path,fileOkHttpClient);
        return r.create(clzz);
    }
    /**
     * String-base variant with progress; like the other progress variants, it builds a new client
     * and Retrofit on every call.
     */
    public <T> T getFileService(Class<T> clzz,DownloadProgressListener listener,Object obj,String path) {
        Retrofit r =createNewRetrofit(path,fileOkHttpClient,listener,obj);
        return r.create(clzz);
    }
}
